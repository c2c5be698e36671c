/*
 * Shows the About screen: it resets FragmentHome.GETCLASS_FLAG, sets the activity toolbar title,
 * renders the text AiUtils.parseHTMLData returns for read_more.html through Html.fromHtml, then
 * hides the soft keyboard.
 */
package com.alririx.maldives.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alririx.maldives.R;
import com.alririx.maldives.utils.AiUtils;

public class FragmentAbout extends Fragment
{
	private InputMethodManager imm;

	private TextView textViewTitle;
	private TextView textView_FeedBackActivity_title;
	private TextView textViewAboutDetails;

	public FragmentAbout()
	{
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragmentabout, container, false);
		
		// Resets the static flag shared through FragmentHome to "NONE" each time this screen's
		// view is built.
		FragmentHome.GETCLASS_FLAG="NONE";
		loadView(rootView);
		
		// getCurrentFocus() returns null when no view has focus; the empty catch swallows the
		// resulting exception so the screen still opens.
		try {
			 imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),0);
		} catch (Exception e) {
			 
		}
		return rootView;
	}


	private void loadView(View view) 
	{
		// The title view lives in the hosting activity's toolbar, not in this fragment's layout,
		// so it is looked up through getActivity().
		textViewTitle=(TextView)getActivity().findViewById(R.id.toolbar_title);
		textView_FeedBackActivity_title=(TextView)view.findViewById(R.id.txt_titlebar_otheractivity_title);
		textViewAboutDetails=(TextView)view.findViewById(R.id.textView_about_details);
		
		textViewTitle.setText("About");
		StringBuffer stringBuffer=AiUtils.parseHTMLData(getActivity().getApplicationContext(), "read_more.html");
		String sDate=new String(stringBuffer);
		textViewAboutDetails.setText(Html.fromHtml(sDate));
	}

}
