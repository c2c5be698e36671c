/*
 * Builds the main screen: a drawer of six sections, a menu button that opens the drawer, and a
 * refresh icon in the title bar. Picking a drawer entry goes through displayView, which maps the
 * entry's position to a new fragment and replaces the one in frame_container. The refresh icon and
 * Back both act on that fragment. Back reads the static FragmentHome.GETCLASS_FLAG, which the
 * fragments set, to tell a section from Home.
 */
package com.alririx.maldives.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alririx.maldives.R;
import com.alririx.maldives.adapter.DrawerAdapter;
import com.alririx.maldives.fragments.FlightScheduleRefresh;
import com.alririx.maldives.fragments.FragmentAbout;
import com.alririx.maldives.fragments.FragmentAwbTracking;
import com.alririx.maldives.fragments.FragmentContactus;
import com.alririx.maldives.fragments.FragmentFAQ;
import com.alririx.maldives.fragments.FragmentFragmentFlightScheduleImpl;
import com.alririx.maldives.fragments.FragmentHome;
import com.alririx.maldives.model.Items;
import com.alririx.maldives.utils.Constants;

import java.util.ArrayList;

/**
 * Main screen: a title bar, a drawer of the app's sections and a container that shows one
 * section's fragment at a time.
 */
public class MainActivity extends ActionBarActivity
{
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	/**
	 * Title-bar refresh icon; displayView hides it on each section change, and a fragment may show
	 * it again by looking it up on the activity.
	 */
	private View imageViewRefresh;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		imageViewRefresh = findViewById(R.id.img_main_refresh);

		// The order here fixes the positions displayView switches on: 0 Home, 1 Flight Schedule, 2
		// AWB Tracking, 3 FAQ, 4 About, 5 Contact. Adding or moving an entry means changing both
		// places.
		ArrayList<Items> navDrawerItems = new ArrayList<Items>();
		navDrawerItems.add(new Items(Constants.TAG_HOME_, R.drawable.ic_home));
		navDrawerItems.add(new Items(Constants.TAG_FLIGHTSCHEDULE_, R.drawable.ic_flight_schedule));
		navDrawerItems.add(new Items(Constants.TAG_AWBTRACKING_, R.drawable.ic_awb_tracking));
		navDrawerItems.add(new Items(Constants.TAG_FAQ_, R.drawable.ic_faq));
		navDrawerItems.add(new Items(Constants.TAG_ABOUT_, R.drawable.ic_about));
		navDrawerItems.add(new Items(Constants.TAG_CONTACT, R.drawable.ic_contact));
		mDrawerList.setAdapter(new DrawerAdapter(getApplicationContext(), navDrawerItems));
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				displayView(position);
			}
		});

		findViewById(R.id.txt_main_menu).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mDrawerLayout.openDrawer(GravityCompat.START);
			}
		});

		// The refresh icon reloads the section in view when that section can refresh.
		imageViewRefresh.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// This is the fragment that displayView last committed, or the one the fragment
				// manager restored after recreation.
				Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
				if (fragment instanceof FlightScheduleRefresh)
				{
					((FlightScheduleRefresh) fragment).refreshStatus(true);
				}
			}
		});

		// After recreation the fragment manager restores the shown fragment itself; calling
		// displayView here would replace it with Home.
		if (savedInstanceState == null)
		{
			displayView(0);
		}
	}

	/**
	 * Shows the fragment of drawer entry position and closes the drawer. A section that refreshes
	 * shows the refresh icon again itself.
	 */
	private void displayView(int position)
	{
		Fragment fragment;
		switch (position)
		{
			case 1:
				fragment = new FragmentFragmentFlightScheduleImpl();
				break;
			case 2:
				fragment = new FragmentAwbTracking();
				break;
			case 3:
				fragment = new FragmentFAQ();
				break;
			case 4:
				fragment = new FragmentAbout();
				break;
			case 5:
				fragment = new FragmentContactus();
				break;
			// Position 0 and any position outside 1 to 5 fall back to Home.
			default:
				fragment = new FragmentHome();
				break;
		}
		// The icon is hidden before the commit because replace().commit() runs later on the main
		// looper. The new fragment's onCreateView therefore runs after this line and can show the
		// icon again.
		imageViewRefresh.setVisibility(View.INVISIBLE);
		getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
		mDrawerList.setItemChecked(position, true);
		mDrawerLayout.closeDrawer(mDrawerList);
	}

	/**
	 * Back from a section returns to Home; Back on Home leaves the app.
	 */
	@Override
	public void onBackPressed()
	{
		// A section sets the flag to NONE in onCreateView and FragmentHome sets it back. So the
		// first Back from a section lands on Home, and the second finishes the activity.
		if ("NONE".equals(FragmentHome.GETCLASS_FLAG))
		{
			displayView(0);
		}
		else
		{
			super.onBackPressed();
		}
	}
}
