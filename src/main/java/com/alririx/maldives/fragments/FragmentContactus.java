/*
 * Shows the Contact screen: details text rendered from what AiUtils.parseHTMLData returns for
 * contactus.html, plus tappable phone, mail and web entries. onCreateView sets the window to
 * resize for the keyboard, resets FragmentHome.GETCLASS_FLAG and hides the keyboard, then binds
 * views in loadView. Taps reach onClick, which opens a call dialog for the phone entry and hands
 * the mail and web entries to ApplContextParameters.
 */
package com.alririx.maldives.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alririx.maldives.R;
import com.alririx.maldives.utils.AiUtils;
import com.alririx.maldives.utils.ApplContextParameters;

@SuppressWarnings({ "unused", "deprecation" })
public class FragmentContactus extends Fragment implements OnTouchListener,OnClickListener
{
	private InputMethodManager imm;
	private TextView textViewTitle; 
	private TextView txtPnNo;
	private TextView txtFax;
	private TextView txtWeebAddress;
	private TextView txtMail;

	public FragmentContactus()
	{
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragmentcontactus, container, false);
		

		// ADJUST_RESIZE makes the activity window shrink to fit when the soft keyboard opens.
		getActivity().getWindow().setSoftInputMode(
			    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		FragmentHome.GETCLASS_FLAG="NONE";
		
		
		try {
			 imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),0);
		} catch (Exception e) {
			 
		}
		
		loadView(rootView);
		return rootView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// Any touch-down on a view that uses this listener hides the keyboard; returning true
		// consumes the whole touch.
		switch (event.getAction() ) 
		{
	        case MotionEvent.ACTION_DOWN:
	        
	        	try {
	        		 imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	        		 imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),0);
	        		} catch (Exception e) {
	        		}
	        	
	             break;
		}
		return true;
	}
	
	
	private void loadView(View view)
	{
		// The title view belongs to the activity toolbar, so it is found through getActivity()
		// rather than in this layout.
		textViewTitle=(TextView)getActivity().findViewById(R.id.toolbar_title);
		TextView textViewDetails=(TextView)view.findViewById(R.id.textView_detils);
		
		txtPnNo=(TextView)view.findViewById(R.id.textViewPh);
		txtFax=(TextView)view.findViewById(R.id.textViewFax);
		txtWeebAddress=(TextView)view.findViewById(R.id.textViewMail);
		txtMail=(TextView)view.findViewById(R.id.textViewWebLink);
	
		txtPnNo.setOnClickListener(this);
		txtFax.setOnClickListener(this);
		txtWeebAddress.setOnClickListener(this);
		txtMail.setOnClickListener(this);
		
		StringBuffer stringBufferDetails=AiUtils.parseHTMLData(getActivity().getApplicationContext(), "contactus.html");
		String sDetails=new String(stringBufferDetails);
		
		textViewDetails.setText(Html.fromHtml(sDetails));
		
		textViewTitle.setText("Contact");
	}

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			// The number shown and dialled is fixed here, not read from the tapped view.
			case R.id.textViewPh:
				customDialog("+9600000000");
				break;
			case R.id.textViewMail:
				ApplContextParameters.sendMail(getActivity());
				break;
			case R.id.textViewWebLink:
				ApplContextParameters.openWebAddress(getActivity());
				break;
		}
	}
	
	// Builds a dialog from R.layout.calldialog that shows the number with call and cancel areas;
	// tapping either one closes it.
	private void customDialog(String mString)
	{
		
		final Dialog dialog = new Dialog(getActivity());
		dialog.setContentView(R.layout.calldialog);

		TextView text = (TextView) dialog.findViewById(R.id.textViewNumber);
		LinearLayout layCall = (LinearLayout) dialog.findViewById(R.id.liny_calldialogCall);
		LinearLayout layCancel = (LinearLayout) dialog.findViewById(R.id.liny_calldialogCancel);

		text.setText(mString);

		// Call the shown number, then close the dialog
		layCall.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The call goes ahead only when the shown text is non-empty, and the number
				// dialled is mString itself. ACTION_CALL places the call directly instead of
				// opening the dialer.
				String sData = text.getText().toString();
				if (sData != null && !sData.equalsIgnoreCase(""))
				{
					Intent intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:" + mString));
					startActivity(intent);
				}
				dialog.dismiss();
			}
		});

		layCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});

		dialog.show();
	}

}
