/*
 * Shows the tracking details of one air waybill. onCreate reads the number from the launching
 * intent and, when the app is online, hands a bound AwbTrackingPresenter carrying the path
 * "/"+number to an AwbTrackingTask. The task reports back through the AsyncTaskActivity callbacks.
 * onAsyncTaskStart hides the details panel and shows the progress dialog, and onAsyncTaskEnd
 * closes the dialog and fills the header views and the movement list from static fields of
 * AwbTrackingModel. The dialog must be built before the task runs, and each failure path ends in
 * the same warning dialog showing Constants.SERVERMESSAGE.
 */
package com.alririx.maldives.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alririx.maldives.R;
import com.alririx.maldives.adapter.AwbTrackingAdapter;
import com.alririx.maldives.model.AwbTrackingModel;
import com.alririx.maldives.presenter.AwbTrackingPresenter;
import com.alririx.maldives.task.AsyncTaskActivity;
import com.alririx.maldives.task.AwbTrackingTask;
import com.alririx.maldives.utils.ApplContextParameters;
import com.alririx.maldives.utils.Constants;

import java.util.ArrayList;

public class ActivityAWBTracking extends ActionBarActivity implements AsyncTaskActivity{
	
	private TextView textViewTitle,textViewFreightin;
	private InputMethodManager imm;
	private ListView listView;
	private ArrayList<AwbTrackingModel> arrayList;
	private AwbTrackingAdapter awbTrackingAdapter;
	private AwbTrackingModel awbTrackingModel;
	String[] fltNumbers = {"CX121","CX121","CX121" };
	
	/**
	 * Stays empty when the intent has no extras, which makes the request path a bare "/".
	 */
	private String awbNumber="";
	
	private AwbTrackingPresenter awbTrackingPresenter;
	private AwbTrackingTask awbTrackingTask;
	private ProgressDialog progressDialog;
	
	private LinearLayout linearLayoutMain;
	
	private TextView textViewAwbtrackimgNo ,textViewAwbtrackimgPicesWt,textViewAwbtrackimgHawb,textViewAwbtrackimgToFrom,textViewAwbtrackimgImpoexpo,textViewAwbtrackimgCustoms;
	private ImageView imageViewImpoexpo,imageViewStatus;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_awbtracking);
		arrayList=new ArrayList<AwbTrackingModel>();
		
		loadView();
		
		// getCurrentFocus() can be null while nothing has focus yet, so hiding the keyboard is
		// wrapped and any exception is ignored.
		try{
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
		}catch (Exception e) {
		}
		
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			awbNumber= bundle.getString("AWBNUMBER");
		}else{
			awbNumber="";
		}
		
		// Must be built before the task starts, because onAsyncTaskStart shows this dialog and
		// onAsyncTaskEnd cancels it.
		gerProgressDialog();
		
		if(ApplContextParameters.isApplicationOnline()){
			awbTrackingPresenter= new AwbTrackingPresenter(ActivityAWBTracking.this);
			// The presenter is bound and given its path before execute, since the task receives it
			// as its only argument; for example, AWB 12345678 gives "/12345678".
			awbTrackingPresenter.bind();
			awbTrackingPresenter.setStringBuilder("/"+awbNumber);
			awbTrackingTask= new AwbTrackingTask(this);
			awbTrackingTask.execute(awbTrackingPresenter);
			
		}else{
			ApplContextParameters.startWarningDialogFinish(this, "No active network", "Please connect to a network and try again");
		}
		
	
	}

	public void backButtonToClick(View view){
		finish();
	}
	

	private void loadView() {
		linearLayoutMain=(LinearLayout)findViewById(R.id.linly_awbtracking_main);
		// Hidden until a usable result fills it, so the empty detail views are not shown while
		// loading.
		linearLayoutMain.setVisibility(View.INVISIBLE);
		textViewTitle=(TextView)findViewById(R.id.txt_titlebar_otheractivity_title);
		listView=(ListView)findViewById(R.id.listViewActivityAWBTracking);
		textViewTitle.setText("AWB Tracking");
		textViewFreightin=(TextView)findViewById(R.id.txt_awbtrackimg_freight_in);
		
		textViewAwbtrackimgNo=(TextView)findViewById(R.id.txt_awbtrackimg_no);
		textViewAwbtrackimgToFrom=(TextView)findViewById(R.id.txt_awbtrackimg_toFrom);
		textViewAwbtrackimgImpoexpo=(TextView)findViewById(R.id.txt_awbtrackimg_impoexpo);
		textViewAwbtrackimgPicesWt=(TextView)findViewById(R.id.txt_awbtrackimg_picesWt);
		textViewAwbtrackimgHawb=(TextView)findViewById(R.id.txt_awbtrackimg_hawb);
		textViewAwbtrackimgCustoms=(TextView)findViewById(R.id.txt_awbtrackimg_customs);
		
		imageViewImpoexpo=(ImageView)findViewById(R.id.img_awbtrackimg_impoexpo);
		imageViewStatus=(ImageView)findViewById(R.id.img_awbtrackimg_status);
		
	}
	
	/**
	 * Not cancelable, so the user cannot dismiss it while the request runs; it stays until
	 * onAsyncTaskEnd cancels it.
	 */
	private void gerProgressDialog(){
		progressDialog=new ProgressDialog(this);
		progressDialog.setMessage("Processing...");
		progressDialog.setCancelable(false);
	}
	
	// Fills the list with sample rows
	private void loadData() {
		
		for (int i = 0; i< fltNumbers.length; i++) 
		{
		awbTrackingModel= new AwbTrackingModel();
		awbTrackingModel.setFltNo(fltNumbers[i]);
		awbTrackingModel.setFltDate("22-May-2017");
		awbTrackingModel.setAwbPcs("7");
		awbTrackingModel.setCargoType("7 Pcs");
		
		arrayList.add(awbTrackingModel);			

		}

		
		
	}

	@Override
	public void onAsyncTaskProgress() {
		
		
	}

	@Override
	public boolean onAsyncTaskProcess(int input) 
	{
		return false;
	}

	@Override
	public void onAsyncTaskEnd(boolean success) 
	{
		progressDialog.cancel();
		
		// A false STATUS marks a usable response; the outcome is read from the static model
		// fields, not from the success argument.
		if(AwbTrackingModel.STATUS==false)
		{	
			try
			{
				linearLayoutMain.setVisibility(View.VISIBLE);
				textViewAwbtrackimgNo.setText(AwbTrackingModel.awbNo);
				// Shown as pieces/weight; for example, pcs 7 and weight 120 give "7/120".
				textViewAwbtrackimgPicesWt.setText(AwbTrackingModel.pcs+"/"+AwbTrackingModel.weight);
				textViewAwbtrackimgHawb.setText(AwbTrackingModel.hawbCount);
				textViewAwbtrackimgToFrom.setText(AwbTrackingModel.source+" > "+AwbTrackingModel.destination);
				// Only "Y", in any case, counts as cleared and any other value reads Not Cleared;
				// a null value throws and is handled by the catch below.
				if(AwbTrackingModel.custStatus.equalsIgnoreCase("Y"))
					textViewAwbtrackimgCustoms.setText("Cleared");
				else
					textViewAwbtrackimgCustoms.setText("Not Cleared");
				// Any flag other than "I" is treated as export, and exports show N/A for customs,
				// replacing the text set just above.
				if(AwbTrackingModel.impExpFlag.equalsIgnoreCase("I"))
				{
					textViewAwbtrackimgImpoexpo.setText("Import");
					textViewFreightin.setText("Freight-In");
				}
				else
				{
					textViewAwbtrackimgImpoexpo.setText("Export");
					textViewFreightin.setText("Freight-Out");
					textViewAwbtrackimgCustoms.setText("N/A");
				}
				
				 if(AwbTrackingModel.arrayListAwbTracking!=null && AwbTrackingModel.arrayListAwbTracking.size()>0)
				 {
					// The adapter is created once and reused if this callback runs again; it holds
					// the static list itself, as the constructor keeps the reference.
					if(awbTrackingAdapter==null)
					{
						awbTrackingAdapter = new AwbTrackingAdapter(getApplicationContext(), AwbTrackingModel.arrayListAwbTracking, listView);
						listView.setAdapter(awbTrackingAdapter);
					}else{
						listView.setAdapter(awbTrackingAdapter);
					}
				 }
				 else
				 {
						// With no movement rows the warning is shown even though the header views
						// were already filled.
						ApplContextParameters.startWarningDialogFinish(this, "Warning", Constants.SERVERMESSAGE);
			
				 }
				
				
			}catch (Exception e) {
				// Any failure while filling the views, such as a null field, hides the panel again
				// before warning.
				linearLayoutMain.setVisibility(View.INVISIBLE);
				ApplContextParameters.startWarningDialogFinish(this, "Warning", Constants.SERVERMESSAGE);
			
			}
		}
		else
		{
			linearLayoutMain.setVisibility(View.INVISIBLE);
			ApplContextParameters.startWarningDialogFinish(this, "Warning", Constants.SERVERMESSAGE);
			
		}
	
	}
	
	@Override
	public boolean onAsyncTaskStart() 
	{
		// Runs before the request starts: it hides the panel and blocks the screen with the dialog
		// until onAsyncTaskEnd.
		linearLayoutMain.setVisibility(View.INVISIBLE);
		progressDialog.show();
		return false;
	}
	
	
	
	

}
