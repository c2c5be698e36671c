/*
 * Lists legend entries from a string array, each row from list_view_legent holding an icon and a
 * label. Count and items come from the array kept here rather than from ArrayAdapter's own
 * storage, and getView inflates a row only when none is recycled. A null entry is returned without
 * any binding.
 */
package com.alririx.maldives.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alririx.maldives.R;
import com.alririx.maldives.fragments.FragmentFragmentFlightScheduleImpl;

public class LegentAdapter extends ArrayAdapter<String> {
	
	private final Context mContext;
	private final String[] mLegents;
	private ImageView mImage;
	private TextView mName;
	private LayoutInflater mLayoutInflater;
	private FragmentFragmentFlightScheduleImpl mFragmentFlightScheduleImpl;
	
	public LegentAdapter(final Context context, final int textViewResourceId,
			String[] legentDetails,FragmentFragmentFlightScheduleImpl fragmentFlightScheduleImple) {
		super(context, textViewResourceId, legentDetails);

		this.mContext = context;
		this.mLegents =legentDetails;
		this.mFragmentFlightScheduleImpl = fragmentFlightScheduleImple;

	}

	/**
	 * Counts from the array kept here, so the size is fixed at construction.
	 */
	@Override
	public int getCount() {
		return this.mLegents.length;
	}

	@Override
	public String getItem(int position) {
		return this.mLegents[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {

		View row = convertView;
		if (row == null) {
			mLayoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so no layout parameters are taken from the list.
			row = mLayoutInflater.inflate(R.layout.list_view_legent, null);
		}

		if (mLegents[position] != null) {
			 mName = (TextView) row.findViewById(R.id.textView_legendtext);
			 mImage = (ImageView) row.findViewById(R.id.imageView_legendicon);
			 // Only the first position gets the manifest icon and its label; rows at other
			 // positions are returned as inflated or recycled.
			 if(position==0){
				 mImage.setImageResource(R.drawable.ic_manifest);
				 mName.setText(mLegents[position]);
			 }
		}
		return row;
	}

}
