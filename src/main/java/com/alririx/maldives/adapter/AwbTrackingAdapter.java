/*
 * Binds a list of AwbTrackingModel rows, one per flight movement, to list_items_awbtracking rows.
 * getView reuses recycled rows through a ViewHolder kept in the view's tag, alternates two
 * background colours by position, and shows flight number, date, pieces and status, turning the
 * "--" placeholder into an empty field.
 */
package com.alririx.maldives.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alririx.maldives.R;
import com.alririx.maldives.model.AwbTrackingModel;

import java.util.ArrayList;

public class AwbTrackingAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater layoutInflater;
	private ArrayList<AwbTrackingModel> arrayList;
	private int selectedIndex;
	private boolean flag = false;
	private boolean clickedCheck = false;
	private ListView listView;
	/**
	 * Colour resource IDs picked in turn by row position, so the rows alternate dark blue and
	 * blue.
	 */
	private int[] colors = new int[] { R.color.dark_blue, R.color.blue };

	public AwbTrackingAdapter(Context context,
			ArrayList<AwbTrackingModel> arrayList,ListView listView) {
		this.context = context;
		this.arrayList = arrayList;
		layoutInflater = LayoutInflater.from(this.context);
		this.listView = listView;
		flag = false;

	}
	/**
	 * Stores the index and asks the list to redraw every visible row.
	 */
	public void setSelectedIndex(int ind) 
	{
		selectedIndex = ind;
		notifyDataSetChanged(); 

	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated only when nothing is recycled; its child views are looked up once
		// and kept in the tag for later reuse.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_items_awbtracking, parent, false);

			viewHolder = new ViewHolder();

			viewHolder.linearList = (LinearLayout) convertView.findViewById(R.id.linly_list_items_awbtrackimg_child);
			viewHolder.textFltNumber = (TextView) convertView.findViewById(R.id.txt_list_items_awbtrackimg_flightNum);
			viewHolder.textStatus = (TextView) convertView.findViewById(R.id.txt_list_items_awbtrackimg_status);
			viewHolder.textDate = (TextView) convertView.findViewById(R.id.txt_list_items_awbtrackimg_date);
			viewHolder.textPcs = (TextView) convertView.findViewById(R.id.txt_list_items_awbtrackimg_count);
			
			
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// With two colours, position 0 gives dark_blue, 1 gives blue and 3 gives 3 % 2 = 1, blue
		// again.
		int colorPos = position % colors.length;
		
		viewHolder.linearList.setBackgroundResource(colors[colorPos]);
		
	

		String flightNo = arrayList.get(position).getFltNo();
		String flightDate = arrayList.get(position).getFltDate();
		String awbPcs = arrayList.get(position).getAwbPcs();
		String flightStatus = arrayList.get(position).getStatus();
		
		
		
		// "--" marks a missing value and is shown blank; any other value, null included, goes to
		// the else branch.
		if(flightNo!=null  && flightNo.equalsIgnoreCase("--")){
			viewHolder.textFltNumber.setText("");
		}else{
			viewHolder.textFltNumber.setText(flightNo);
		}
		
		if(flightDate!=null &&  flightDate.equalsIgnoreCase("--")){
			viewHolder.textDate.setText("");
		}else{
			viewHolder.textDate.setText(flightDate);
		}
		if(awbPcs!=null && awbPcs.equalsIgnoreCase("--")){
			viewHolder.textPcs.setText("");
		}else{
			// The count gets a " Pcs" suffix, so "7" is shown as "7 Pcs".
			viewHolder.textPcs.setText(awbPcs+" Pcs");
		}
		if(flightStatus!=null && flightStatus.equalsIgnoreCase("--")){
			viewHolder.textStatus.setText("");
		}else{
			viewHolder.textStatus.setText(flightStatus);
		}
		
		return convertView;

	}

	private class ViewHolder {
		LinearLayout linearList;
		TextView textFltNumber, textStatus,textDate,textPcs;
	
	}

}
