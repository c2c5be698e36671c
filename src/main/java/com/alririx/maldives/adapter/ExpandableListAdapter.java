/*
 * Feeds an ExpandableListView from a list of header strings and a map from each header to its
 * child strings. A group is found by its index into the header list, and a child by its index into
 * that header's mapped list. Both row kinds are bare TextViews bound through one helper, which
 * reuses a recycled view when one is passed in.
 */
package com.alririx.maldives.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alririx.maldives.R;

import java.util.HashMap;
import java.util.List;

/**
 * FAQ list: each group is a question and its children are that question's answers.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<String> listDataHeader;
	/**
	 * Keyed by header text, so every header in listDataHeader needs an entry here, or the child
	 * lookups get a null list. Two equal headers share one child list.
	 */
	private HashMap<String, List<String>> listDataChild;

	public ExpandableListAdapter(Context context, List<String> listDataHeader,
			HashMap<String, List<String>> listDataChild, ExpandableListView expandableListView) {
		this.context = context;
		this.listDataHeader = listDataHeader;
		this.listDataChild = listDataChild;
	}

	@Override
	public int getGroupCount() {
		return listDataHeader.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return listDataChild.get(listDataHeader.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return listDataHeader.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions and change when data changes, which is why hasStableIds reports
		// false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return bind(R.layout.list_group, (String) getGroup(groupPosition), convertView, parent);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		return bind(R.layout.list_item, (String) getChild(groupPosition, childPosition), convertView, parent);
	}

	// Both row layouts are a single TextView.
	private View bind(int layout, String text, View convertView, ViewGroup parent) {
		// Inflation happens only when no recycled row is offered. A recycled row just gets new
		// text, so both layouts must stay a bare TextView for the cast below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		}
		((TextView) convertView).setText(text);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
