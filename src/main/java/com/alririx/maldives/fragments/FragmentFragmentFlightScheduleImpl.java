/*
 * Downloads the flight schedule in the background through a presenter. It then lists arrivals or
 * departures that match the search text, scrolls to the first row the adapter gives a scroll
 * position for, and fills a date picker with that list's dates. Picking a date rewrites the static
 * focus-date fields and asks the adapter for the matching position. The Arrival and Departure
 * buttons and the search box lead to showFlightSchedule. refreshStatus starts a new download, and
 * the download's end callback calls showFlightSchedule again.
 */
package com.alririx.maldives.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alririx.maldives.R;
import com.alririx.maldives.adapter.FlightScheduleArrayAdapter;
import com.alririx.maldives.adapter.LegentAdapter;
import com.alririx.maldives.model.FlightSchedule;
import com.alririx.maldives.presenter.FlightSchedulePresenter;
import com.alririx.maldives.task.AsyncTaskActivity;
import com.alririx.maldives.task.DownLoadFlightSchedule;
import com.alririx.maldives.utils.ApplContextParameters;
import com.alririx.maldives.utils.Constants;
import com.alririx.maldives.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Flight schedule of yesterday, today and tomorrow: arrivals or departures, searchable, with a
 * date picker that moves the list to that date's header.
 */
public class FragmentFragmentFlightScheduleImpl extends Fragment implements AsyncTaskActivity, FlightScheduleRefresh,
		OnClickListener
{
	/**
	 * Read by FlightScheduleArrayAdapter: the list in view, the picked day as dd/MM/yyyy and its
	 * day, month and year as two digits each.
	 */
	public static ListView mFlightList;
	public static String cur_day;
	public static String spin_focus_date;
	public static String spin_month;
	public static String spin_year;

	/**
	 * 0 means arrivals and 1 departures. It picks both the presenter's list and which date set
	 * fills the picker.
	 */
	private int mFlightType = 0;
	/**
	 * The spinner position last acted on. It is reset to 0 whenever the picker is refilled, so the
	 * spinner's automatic first selection is ignored.
	 */
	private int mDatePosition = 0;
	private FlightSchedulePresenter mFlightSchedulePresenter;
	private FlightScheduleArrayAdapter mFlightScheduleArrayAdapter;
	private EditText mSearch;
	private Spinner mDateSpinner;
	private View mArrival, mDeparture;

	public FragmentFragmentFlightScheduleImpl()
	{
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragmentflightschedule, container, false);

		// Marks a section as shown, so MainActivity's Back goes to Home instead of leaving the
		// app.
		FragmentHome.GETCLASS_FLAG = "NONE";
		((TextView) getActivity().findViewById(R.id.toolbar_title)).setText(Constants.TAG_FLIGHTSCHEDULE_);
		// MainActivity hid the icon before committing this fragment; showing it here makes refresh
		// available on this screen.
		getActivity().findViewById(R.id.img_main_refresh).setVisibility(View.VISIBLE);

		// The list's fast scroller asks for the focused date's header from the start: today.
		setFocusDate(new Date());
		mFlightList = (ListView) rootView.findViewById(R.id.list_flight_schedule);
		mSearch = (EditText) rootView.findViewById(R.id.edit_flight_search);
		mDateSpinner = (Spinner) rootView.findViewById(R.id.spin_flight_date);
		mArrival = rootView.findViewById(R.id.btn_flight_arrival);
		mDeparture = rootView.findViewById(R.id.btn_flight_departure);
		mArrival.setOnClickListener(this);
		mDeparture.setOnClickListener(this);

		((ListView) rootView.findViewById(R.id.list_flight_legend)).setAdapter(new LegentAdapter(getActivity(),
				R.layout.list_view_legent, new String[] { "Manifest" }, this));

		// Every change to the search text rebuilds the adapter and the picker, which also resets
		// the picker to its first entry.
		mSearch.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void afterTextChanged(Editable s)
			{
				showFlightSchedule();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}
		});

		mDateSpinner.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// The spinner reports its first entry when it is filled; only a picked one moves.
				if (position != mDatePosition)
				{
					mDatePosition = position;
					jumpToDate((String) parent.getItemAtPosition(position));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});

		// Starts the first download. Until it ends, no presenter data has been shown.
		refreshStatus(true);
		return rootView;
	}

	public int getFlightType()
	{
		return mFlightType;
	}

	@Override
	public void refreshStatus(boolean status)
	{
		if (status)
		{
			// A new presenter is made for each refresh, so a later showFlightSchedule reads the
			// newest download's data.
			mFlightSchedulePresenter = new FlightSchedulePresenter(this);
			new DownLoadFlightSchedule(this).execute(mFlightSchedulePresenter);
		}
	}

	@Override
	public void onClick(View v)
	{
		// Any view other than the Departure button, such as the Arrival button, selects arrivals.
		mFlightType = v.getId() == R.id.btn_flight_departure ? 1 : 0;
		showFlightSchedule();
	}

	/**
	 * Shows the arrivals or departures that match the search text, with a header row per date,
	 * and fills the date picker with that list's dates.
	 */
	private List<FlightSchedule> showFlightSchedule()
	{
		// The button for the type in view is disabled. With arrivals shown, Arrival is disabled
		// and Departure enabled.
		mArrival.setEnabled(mFlightType != 0);
		mDeparture.setEnabled(mFlightType == 0);
		// Null before the first refreshStatus. The caller then gets null and no list is built,
		// though the buttons are already updated.
		if (mFlightSchedulePresenter == null)
		{
			return null;
		}
		List<FlightSchedule> flights = mFlightSchedulePresenter.getFlightSchedule(mFlightType,
				mSearch.getText().toString());
		mFlightScheduleArrayAdapter = new FlightScheduleArrayAdapter(getActivity(), R.layout.flight_schedule_list_row,
				flights, this);
		mFlightList.setAdapter(mFlightScheduleArrayAdapter);
		mFlightList.setFastScrollEnabled(true);

		// Open at today's next flight.
		for (int i = 0; i < mFlightScheduleArrayAdapter.getCount(); i++)
		{
			int position = mFlightScheduleArrayAdapter.getScrollPosition(i);
			if (position > 0)
			{
				mFlightList.setSelection(position);
				break;
			}
		}

		mDatePosition = 0;
		mDateSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
				Utility.returnSetDateValue(mFlightType == 0 ? FlightSchedule.sSetDateArr : FlightSchedule.sSetDateDep)));
		return flights;
	}

	/**
	 * pDate is a picker entry such as "17 Dec 2026(Thursday)".
	 */
	private void jumpToDate(String pDate)
	{
		try
		{
			// For "17 Dec 2026(Thursday)" the text before '(' is "17 Dec 2026", parsed with
			// English month names. An entry without '(' makes substring throw, and the catch
			// leaves the list where it was.
			setFocusDate(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).parse(pDate.substring(0, pDate.indexOf('('))));
			// The focus fields are set first because the adapter reads them when asked for the
			// position.
			mFlightList.setSelection(mFlightScheduleArrayAdapter.getPositionForSection(0));
		}
		catch (Exception e)
		{
		}
	}

	private static void setFocusDate(Date date)
	{
		// For 17 December 2026, cur_day is "17/12/2026". That gives day "17", month "12", and year
		// "26", the last two digits of the year.
		cur_day = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);
		spin_focus_date = cur_day.substring(0, 2);
		spin_month = cur_day.substring(3, 5);
		spin_year = cur_day.substring(8, 10);
	}

	@Override
	public boolean onAsyncTaskStart()
	{
		ApplContextParameters.startProgressDialog(getActivity());
		return false;
	}

	@Override
	public void onAsyncTaskEnd(boolean pSuccess)
	{
		ApplContextParameters.stopProgressDialog();
		// On failure the presenter's message is shown and the list is left as it was. On success,
		// a null or empty list gets the no-flight warning instead.
		if (!pSuccess)
		{
			ApplContextParameters.startWarningDialog(getActivity(), Constants.TITLE_WARNING,
					mFlightSchedulePresenter.getErrorNoResults());
			return;
		}
		List<FlightSchedule> flights = showFlightSchedule();
		if (flights == null || flights.isEmpty())
		{
			ApplContextParameters.startWarningDialog(getActivity(), Constants.TITLE_WARNING, Constants.ERROR_NOFLIGHT);
		}
	}

	@Override
	public boolean onAsyncTaskProcess(int pNum)
	{
		return false;
	}

	@Override
	public void onAsyncTaskProgress()
	{
	}
}
