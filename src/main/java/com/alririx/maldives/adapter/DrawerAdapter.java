/*
 * Supplies the navigation drawer rows from a list of Items, each showing its icon resource and
 * title. getView inflates drawer_list_item only when no row is recycled and caches the child views
 * in a ViewHolder kept in the row's tag, so recycled rows skip the lookups. The row's position
 * doubles as its ID.
 */
package com.alririx.maldives.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alririx.maldives.R;
import com.alririx.maldives.model.Items;

import java.util.ArrayList;

public class DrawerAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Items> navDrawerItems;
	
	public DrawerAdapter(Context context, ArrayList<Items> navDrawerItems) {
		this.context = context;
		this.navDrawerItems = navDrawerItems;
	}

	@Override
	public int getCount() {
		return navDrawerItems.size();
	}

	@Override
	public Object getItem(int position) {
		return navDrawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A recycled row already carries its holder in its tag; a new one is inflated with parent
		// but not attached, so the ListView can add it.
		ViewHolder viewHolder =null;
		if(convertView==null){
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.drawer_list_item, parent,false);
			viewHolder= new ViewHolder();
			viewHolder.imageView_icon=(ImageView) convertView.findViewById(R.id.item_icon);
			viewHolder.textView_items=(TextView) convertView.findViewById(R.id.item_text);
			viewHolder.view_list=convertView.findViewById(R.id.view_list_drawer);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder= (ViewHolder) convertView.getTag();
		}
		
		// Icon and title are set on every call, because a recycled row still shows the item it
		// held before.
		viewHolder.imageView_icon.setImageResource(navDrawerItems.get(position).getIcon());        
        viewHolder.textView_items.setText(navDrawerItems.get(position).getTitle());
       		
        return convertView;
	}

	
	/**
	 * Caches the row's child views so findViewById runs only once per inflated row.
	 */
	private class ViewHolder{
		ImageView imageView_icon;
		TextView textView_items,textView_badges;
		View view_list;
	}
	

	private void updateView(int position, int count,final boolean isTablet ,TextView textView_badges) {
		 final Resources res = context.getResources();

		    switch (position) {
		    case 0:
		    	res.getQuantityString(R.plurals.numberOfNewArticles,
		                count, count);
		        break;
		    case 1:
		    	res.getQuantityString(R.plurals.numberOfNewArticles,
		                count, count);
		        break;
		    case 2:
		    	res.getQuantityString(R.plurals.numberOfNewArticles,
		                count, count);
		        break;
		    case 3:
		    	res.getQuantityString(R.plurals.numberOfNewArticles,
		               count, count);
		        break;
		    case 4:
		    	res.getQuantityString(R.plurals.numberOfNewArticles,
		                count, count);
		        break;
		    default:
		        break;
		    }
		    
		  
	}
}
