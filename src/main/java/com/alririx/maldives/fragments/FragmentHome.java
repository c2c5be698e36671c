package com.alririx.maldives.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alririx.maldives.R;
import com.alririx.maldives.utils.Constants;

/**
 * The first screen of MainActivity.
 */
public class FragmentHome extends Fragment
{
	/**
	 * The screen in view: Constants.TAG_HOME here, "NONE" in every section. MainActivity's Back
	 * reads it.
	 */
	public static String GETCLASS_FLAG = Constants.TAG_HOME;

	public FragmentHome()
	{
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragmenthome, container, false);
		GETCLASS_FLAG = Constants.TAG_HOME;
		((TextView) getActivity().findViewById(R.id.toolbar_title)).setText(Constants.TAG_HOME_);
		return rootView;
	}
}
