/*
 * Shows FAQ questions with expandable answers that are loaded in the background. When online,
 * onCreateView binds an FAQPresenter to this fragment and runs an FAQTask with it. The task
 * reports back through the AsyncTaskActivity callbacks: the progress dialog is shown at start, and
 * at the end the ExpandableListView is filled from the static lists in FaqModel. When offline, no
 * task runs and a warning dialog is shown.
 */
package com.alririx.maldives.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alririx.maldives.R;
import com.alririx.maldives.adapter.ExpandableListAdapter;
import com.alririx.maldives.model.FaqModel;
import com.alririx.maldives.presenter.FAQPresenter;
import com.alririx.maldives.task.AsyncTaskActivity;
import com.alririx.maldives.task.FAQTask;
import com.alririx.maldives.utils.ApplContextParameters;
import com.alririx.maldives.utils.Constants;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unused")
public class FragmentFAQ extends Fragment implements AsyncTaskActivity
{
	private InputMethodManager imm;
	private TextView textViewTitle;
	private TextView textView_SettingActivity_title;
	private ProgressDialog progressDialog;

	private ExpandableListView expListView;
	private ExpandableListAdapter listAdapter;
	private List<String> listDataHeader; // header titles
	private HashMap<String, List<String>> listDataChild; // child data in format of
												// header title, child title
	
	private FAQTask faqTask;
	private FAQPresenter faqPresenter;

	public FragmentFAQ()
	{
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.faqactivity, container, false);
		
		// Resets the static flag shared through FragmentHome to "NONE" whenever this screen is
		// built.
		FragmentHome.GETCLASS_FLAG="NONE";
		getUiView(rootView);
		// The progress dialog must exist before the task starts, because onAsyncTaskStart shows
		// it.
		gerProgressDialog();
		
		if(ApplContextParameters.isApplicationOnline())
		{
			// The presenter is bound before the task receives it in execute.
			faqPresenter=new FAQPresenter(this);
			faqPresenter.bind();
			
			faqTask=new FAQTask(this);
			faqTask.execute(faqPresenter);
		}
		else
		{
			ApplContextParameters.startWarningDialog(getActivity(), "No active network","Please connect to a network and try again");
		}
		
		
		// Hides the keyboard; a null current focus throws, and the empty catch ignores it.
		try {
			 imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),0);
		} catch (Exception e) {
			 
		}
		
		return rootView;
	}

	private void gerProgressDialog()
	{
		// Not cancelable, so it stays up until onAsyncTaskEnd cancels it.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("Processing...");
		progressDialog.setCancelable(false);
	}

	private void getUiView(View view)
	{
		textViewTitle = (TextView) getActivity().findViewById(R.id.toolbar_title);
		textViewTitle.setText("FAQ");
		
		expListView=(ExpandableListView)view.findViewById(R.id.lvExp_faqActivity);
		
	}

	@Override
	public void onAsyncTaskProgress()
	{
	}

	@Override
	public boolean onAsyncTaskProcess(int value)
	{
		return false;
	}

	@Override
	public void onAsyncTaskEnd(boolean result)
	{
		// The dialog is cancelled first, so it closes on every outcome, error paths included.
		progressDialog.cancel();
		// Data is shown only when FaqModel.STATUS is false and both the header and child lists are
		// non-null and non-empty; every other case gets the server-message warning.
		if (!FaqModel.STATUS)
		{
			if(FaqModel.listDataHeader!=null && FaqModel.listDataChild!=null && FaqModel.listDataChild.size()>0 && FaqModel.listDataHeader.size()>0)
			{
				// The adapter is built once; a later end callback reattaches the existing adapter
				// rather than building one from the current FaqModel lists.
				if(listAdapter==null)
				{
					listAdapter=new ExpandableListAdapter(getActivity(), FaqModel.listDataHeader, FaqModel.listDataChild,expListView);
					expListView.setAdapter(listAdapter);
				}
				else
				{
					expListView.setAdapter(listAdapter);
				}
		        
			}
			else
			{
				ApplContextParameters.startWarningDialog(getActivity(), "Warning",Constants.SERVERMESSAGE);
			}
		}
		else
		{
			ApplContextParameters.startWarningDialog(getActivity(), "Warning",Constants.SERVERMESSAGE);
		}
	}

	@Override
	public boolean onAsyncTaskStart()
	{
		progressDialog.show();
		return false;
	}

}
