/*
 * Adapts a list of FlightSchedule entries for a ListView that mixes date header rows with flight
 * rows, and lets the list's fast scroller jump by hour or by date. getItemViewType sorts each
 * entry by isHeader(), and getView builds or reuses a row of that kind, keeping its child views in
 * a ViewHolder stored as the row's tag. Header text comes from getDateView, which matches the
 * entry's cargo date against today, the previous day and the next day from Utility. Flight rows
 * show the carrier code plus number, a logo chosen from the carrier code, and time labels picked
 * by the fragment's getFlightType(). SectionIndexer support and the scroll helpers read shared
 * static state on FragmentFragmentFlightScheduleImpl (spinner date fields, cur_day, mFlightList)
 * and also write this class's own static lists. When a background task ends, onAsyncTaskEnd
 * redraws the list from the current contents of the shared entry list.
 */
package com.alririx.maldives.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alririx.maldives.R;
import com.alririx.maldives.fragments.FragmentFragmentFlightScheduleImpl;
import com.alririx.maldives.model.FlightSchedule;
import com.alririx.maldives.task.AsyncTaskActivity;
import com.alririx.maldives.utils.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Row data is read from mFlightSchedule, the same List object handed to the ArrayAdapter
 * constructor, so the base class and these overrides see the same entries in the same order.
 */
public class FlightScheduleArrayAdapter extends ArrayAdapter<FlightSchedule> implements AsyncTaskActivity,
		SectionIndexer {
	private SharedPreferences mSharedPreferences;
	/**
	 * Fetched again from the context each time a new row is inflated, so it carries no state from
	 * one getView call to the next.
	 */
	private LayoutInflater mLayoutInflater;
	private final Context mContext;
	/**
	 * Supplies getFlightType(), which getView reads on every flight row to choose between the two
	 * sets of time labels.
	 */
	private FragmentFragmentFlightScheduleImpl mFragmentFlightScheduleImpl;

	/**
	 * May be null only as far as getCount is concerned; getItem, getItemViewType, getView and the
	 * scroll helpers index into it directly and need a non-null list with the position in range.
	 */
	private List<FlightSchedule> mFlightSchedule;

	/**
	 * ListView needs view type values from 0 up to getViewTypeCount() - 1, so flight rows use 0,
	 * headers use 1 and the count is 2.
	 */
	private static final int mListViewType = 0;
	private static final int mSectionViewType = 1;
	private static final int mViewTypeCount = 2;

	/**
	 * Written by getCurrentDate with the two-digit year produced by the "yy" pattern;
	 * getCurrentDate's return value does not depend on it.
	 */
	String formattedDate;

	/**
	 * Static, so every adapter instance shares it; each matching branch of getDateView sets it to
	 * the two characters at index 3 and 4 of the Utility date string that matched.
	 */
	static String month;

	/**
	 * Reused by every getDateView branch, which calls setTime before reading the day of week, so
	 * no value from an earlier row carries into a later header.
	 */
	public Calendar cal = Calendar.getInstance();

	/**
	 * The resource id goes only to the base class; getView inflates its own header and row layouts
	 * and does not use it.
	 */
	public FlightScheduleArrayAdapter(Context aContext, int aResource, List<FlightSchedule> aListFlightSchedule,
			FragmentFragmentFlightScheduleImpl aFragmentFlightScheduleImpl) {
		super(aContext, aResource, aListFlightSchedule);
		mContext = aContext;
		mFlightSchedule = aListFlightSchedule;
		mFragmentFlightScheduleImpl = aFragmentFlightScheduleImpl;
	}

	/**
	 * A null list reports zero rows, so the ListView draws nothing and never calls the other
	 * methods that would index into the list.
	 */
	public int getCount() {

		return (null == mFlightSchedule) ? 0 : mFlightSchedule.size();

	}

	/**
	 * The ListView hands getView only recycled views of the same type, which keeps a header view,
	 * whose holder fills in only textView, from being rebound as a flight row.
	 */
	@Override
	public int getItemViewType(int position) {

		FlightSchedule lFlightSchedule = mFlightSchedule.get(position);

		return lFlightSchedule.isHeader() ? mSectionViewType : mListViewType;

	}

	public int getViewTypeCount() {

		return mViewTypeCount;

	}

	public FlightSchedule getItem(int position) {

		return mFlightSchedule.get(position);

	}

	/**
	 * The id is the position itself, so an entry's id changes whenever entries before it are added
	 * or removed.
	 */
	public long getItemId(int position) {

		return position;

	}

	/**
	 * Builds a row in two steps: inflate a new view and cache its children in a ViewHolder, or
	 * reuse the holder from the recycled view's tag; then bind the entry's data. Every field that
	 * can vary between entries is written on each bind, so a recycled row shows nothing of its
	 * previous entry.
	 */
	@Override

	public View getView(int aPosition, View aConvertView, ViewGroup aParentViewgroup) {

		int rowViewType = getItemViewType(aPosition);
		View rowView = aConvertView;

		if (rowViewType == mSectionViewType) {

			ViewHolder holder;
			// A recycled view is reused only when the ListView supplies one; otherwise a header
			// layout is inflated with the parent for layout params but without attaching, since
			// the ListView adds the row itself.
			if (rowView == null) {

				holder = new ViewHolder();

				mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = mLayoutInflater.inflate(R.layout.flight_schedule_list_header, aParentViewgroup, false);

				holder.textView = (TextView) rowView.findViewById(R.id.date_text);
				rowView.setTag(holder);

			} else {

				holder = (ViewHolder) rowView.getTag();
			}

			// getDateView returns null for dates other than today, the previous day or the next
			// day, which leaves the header's TextView empty.
			holder.textView.setText(getDateView(aPosition));

			// While the static click_flag is false, every header bind invalidates the fragment's
			// static list view, which asks it to redraw.
			if (!click_flag) {
				FragmentFragmentFlightScheduleImpl.mFlightList.invalidate();
			}

		}

		else if (rowViewType == mListViewType) {

			ViewHolder flightScheduleListViewHolder;

			if (rowView == null) {

				flightScheduleListViewHolder = new ViewHolder();

				mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				// Inflated with no parent, so the layout params on the row layout's root element
				// are not applied.
				rowView = mLayoutInflater.inflate(R.layout.flight_schedule_list_row, null);

				flightScheduleListViewHolder.dep_ch = (LinearLayout) rowView.findViewById(R.id.flight_code_bg);
				flightScheduleListViewHolder.dep_ch_two = (LinearLayout) rowView
						.findViewById(R.id.flight_code_bg_last);
				flightScheduleListViewHolder.mArrow = (ImageView) rowView.findViewById(R.id.img_plane_arr);

				flightScheduleListViewHolder.mFlightCode = (TextView) rowView.findViewById(R.id.flight_code);
				flightScheduleListViewHolder.carrier_name = (TextView) rowView.findViewById(R.id.carrier_name);
				// The carrier name text stays hidden unless the carrier code matches none of the
				// logo branches below.
				flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
				flightScheduleListViewHolder.mImageLogo = (ImageView) rowView.findViewById(R.id.flight_logo_image);
				flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);

				flightScheduleListViewHolder.mLblScheduleTime = (TextView) rowView.findViewById(R.id.lbl_scheduleTime);
				flightScheduleListViewHolder.mLblEstimatedTime = (TextView) rowView.findViewById(R.id.lbl_estimatedTime);
				flightScheduleListViewHolder.mLblActualTime = (TextView) rowView.findViewById(R.id.lbl_actualTime);

				flightScheduleListViewHolder.mScheduleTime = (TextView) rowView.findViewById(R.id.scheduleTime);
				flightScheduleListViewHolder.mEstimatedTime = (TextView) rowView.findViewById(R.id.estimatedTime);
				flightScheduleListViewHolder.mActualTime = (TextView) rowView.findViewById(R.id.actualTime);
				flightScheduleListViewHolder.mOrigin = (TextView) rowView.findViewById(R.id.origin);
				flightScheduleListViewHolder.mDestination = (TextView) rowView.findViewById(R.id.destination);

				rowView.setTag(flightScheduleListViewHolder);

			} else {
				flightScheduleListViewHolder = (ViewHolder) rowView.getTag();
				// A recycled row may have shown the carrier text last time, so it is hidden again
				// before the logo chain sets visibility for this entry.
				flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
			}

			// A null entry skips all binding, so the row keeps whatever a recycled view last
			// displayed.
			if (mFlightSchedule.get(aPosition) != null) {

				// Carrier and number are joined with no separator: carrier "XY" with number "123"
				// shows "XY123".
				String lFlightCode = mFlightSchedule.get(aPosition).getFlightCarrier()
						+ mFlightSchedule.get(aPosition).getFlightNumber();
				flightScheduleListViewHolder.mFlightCode.setText(lFlightCode);
				// getFlightCarrier() must be non-null here. Because each comparison below ignores
				// case, lowercasing first changes nothing, and "ai", "AI" and "Ai" all pick the
				// same branch.
				String lImageLogo = mFlightSchedule.get(aPosition).getFlightCarrier().toLowerCase();

				// Each branch compares the whole code and stops at the first match: it shows the
				// logo view, hides the carrier text and sets that carrier's drawable. Codes that
				// are longer or shorter match only their exact strings.
				if (lImageLogo.equalsIgnoreCase("AI")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ai);
				} else if (lImageLogo.equalsIgnoreCase("IX")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ix);
				} else if (lImageLogo.equalsIgnoreCase("QQ")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.qq);
				}

				else if (lImageLogo.equalsIgnoreCase("AK")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.fc_ak);
				} else if (lImageLogo.equalsIgnoreCase("LB")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.lb);
				} else if (lImageLogo.equalsIgnoreCase("G9")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.g9);
				}

				else if (lImageLogo.equalsIgnoreCase("G9")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.g9);
				}

				else if (lImageLogo.equalsIgnoreCase("NH")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.fc_nh);
				}

				else if (lImageLogo.equalsIgnoreCase("OZ")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.fc_oz);
				} else if (lImageLogo.equalsIgnoreCase("BZ")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.bz);
				} else if (lImageLogo.equalsIgnoreCase("CX")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.cx);
				} else if (lImageLogo.equalsIgnoreCase("KA")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ka);
				} else if (lImageLogo.equalsIgnoreCase("EK")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ek);
				} else if (lImageLogo.equalsIgnoreCase("EY")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.fc_ey);
				} else if (lImageLogo.equalsIgnoreCase("FX")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.fc_fx);
				} else if (lImageLogo.equalsIgnoreCase("FZ")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.fz);
				} else if (lImageLogo.equalsIgnoreCase("9W")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.fc_9w);
				} else if (lImageLogo.equalsIgnoreCase("KU")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ku);
				} else if (lImageLogo.equalsIgnoreCase("W5")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.w5);
				} else if (lImageLogo.equalsIgnoreCase("MH")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.mh);
				} else if (lImageLogo.equalsIgnoreCase("Q2")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.q2);
				}

				else if (lImageLogo.equalsIgnoreCase("PK")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.fc_pk);
				} else if (lImageLogo.equalsIgnoreCase("QR")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.qr);
				} else if (lImageLogo.equalsIgnoreCase("SV")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.sv);
				} else if (lImageLogo.equalsIgnoreCase("MI")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.mi);
				} else if (lImageLogo.equalsIgnoreCase("SQ")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.sq);
				}

				else if (lImageLogo.equalsIgnoreCase("UL")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ul);
				} else if (lImageLogo.equalsIgnoreCase("TG")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.fc_tg);
				} else if (lImageLogo.equalsIgnoreCase("TR")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.fc_tr);
				} else if (lImageLogo.equalsIgnoreCase("UK")) {

					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.uk);
				}

				else if (lImageLogo.equalsIgnoreCase("WE")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.we);

				} else if (lImageLogo.equalsIgnoreCase("MD")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.md);
				} else if (lImageLogo.equalsIgnoreCase("CA")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ca);
				} else if (lImageLogo.equalsIgnoreCase("AF")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.af);
				} else if (lImageLogo.equalsIgnoreCase("PG")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.pg);
				} else if (lImageLogo.equalsIgnoreCase("MU")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.mu);
				} else if (lImageLogo.equalsIgnoreCase("DL")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.dl);
				} else if (lImageLogo.equalsIgnoreCase("WK")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.wk);
				} else if (lImageLogo.equalsIgnoreCase("HX")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.fc_hx);
				} else if (lImageLogo.equalsIgnoreCase("6E")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.e6);
				}

				else if (lImageLogo.equalsIgnoreCase("KL")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.kl);
				} else if (lImageLogo.equalsIgnoreCase("RA")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ra);
				} else if (lImageLogo.equalsIgnoreCase("PR")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.pr);
				} else if (lImageLogo.equalsIgnoreCase("BI")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.fc_bi);
				} else if (lImageLogo.equalsIgnoreCase("SA")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.sa);
				} else if (lImageLogo.equalsIgnoreCase("BY")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.by);
				} else if (lImageLogo.equalsIgnoreCase("TK")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.fc_tk);
				} else if (lImageLogo.equalsIgnoreCase("PS")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ps);
				} else if (lImageLogo.equalsIgnoreCase("VS-")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.vs);
				} else if (lImageLogo.equalsIgnoreCase("S2")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.s2);
				} else if (lImageLogo.equalsIgnoreCase("MH")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.mh);
				} else if (lImageLogo.equalsIgnoreCase("EY")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ey);
				} else if (lImageLogo.equalsIgnoreCase("KA")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ka);
				} else if (lImageLogo.equalsIgnoreCase("MK") || lImageLogo.equalsIgnoreCase("mk")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.mk);
				} else if (lImageLogo.equalsIgnoreCase("LH")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.fc_lh);
				} else if (lImageLogo.equalsIgnoreCase("9I")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.i9);
				}

				else if (lImageLogo.equalsIgnoreCase("OS")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.os);
				}

				else if (lImageLogo.equalsIgnoreCase("ST")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.st);
				}

				else if (lImageLogo.equalsIgnoreCase("WY")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.wy);
				}

				else if (lImageLogo.equalsIgnoreCase("3U")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.threeu);
				}

				else if (lImageLogo.equalsIgnoreCase("8D")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.eightd);
				}

				else if (lImageLogo.equalsIgnoreCase("BA")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ba);
				}

				else if (lImageLogo.equalsIgnoreCase("CA")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ca);
				}

				else if (lImageLogo.equalsIgnoreCase("CZ")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.cz);
				}

				else if (lImageLogo.equalsIgnoreCase("DE")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.de);
				}

				else if (lImageLogo.equalsIgnoreCase("EY")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ey);
				}

				else if (lImageLogo.equalsIgnoreCase("FZ")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.fz);
				}

				else if (lImageLogo.equalsIgnoreCase("IG")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ig);
				}

				else if (lImageLogo.equalsIgnoreCase("JD")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.jd);
				}

				else if (lImageLogo.equalsIgnoreCase("KE")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ke);
				}

				else if (lImageLogo.equalsIgnoreCase("LH")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.lh);
				}

				else if (lImageLogo.equalsIgnoreCase("MI")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.mi);
				}

				else if (lImageLogo.equalsIgnoreCase("MJ")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.mj);
				}

				else if (lImageLogo.equalsIgnoreCase("MU")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.mu);
				}

				else if (lImageLogo.equalsIgnoreCase("NO")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.no);
				}

				else if (lImageLogo.equalsIgnoreCase("OS")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.os);
				}

				else if (lImageLogo.equalsIgnoreCase("PG")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.pg);
				}

				else if (lImageLogo.equalsIgnoreCase("QR")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.qr);
				}

				else if (lImageLogo.equalsIgnoreCase("SG")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.sg);
				}

				else if (lImageLogo.equalsIgnoreCase("SU")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.su);
				}

				else if (lImageLogo.equalsIgnoreCase("TK")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.tk);
				}

				else if (lImageLogo.equalsIgnoreCase("TR")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.tr);
				}

				else if (lImageLogo.equalsIgnoreCase("UN")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.un);
				}

				else if (lImageLogo.equalsIgnoreCase("VP")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.vp);
				}

				else if (lImageLogo.equalsIgnoreCase("WK")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.wk);
				}else if (lImageLogo.equalsIgnoreCase("meg")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.meg);
				}else if (lImageLogo.equalsIgnoreCase("ic")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ic);
				}else if (lImageLogo.equalsIgnoreCase("dub")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.dub);
				}else if (lImageLogo.equalsIgnoreCase("ei")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.ei);
				}else if (lImageLogo.equalsIgnoreCase("TT") || lImageLogo.equalsIgnoreCase("TL")) {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.GONE);
					flightScheduleListViewHolder.mImageLogo.setImageResource(R.drawable.tt);
				}

				else {
					flightScheduleListViewHolder.mImageLogo.setVisibility(View.GONE);
					flightScheduleListViewHolder.carrier_name.setVisibility(View.VISIBLE);
					flightScheduleListViewHolder.carrier_name.setText(mFlightSchedule.get(aPosition).getFlightCarrier());
				}

				// Flight type 0 selects the lbl_sta, lbl_eta and lbl_ata strings; every other
				// value selects lbl_std, lbl_etd and lbl_atd.
				if (mFragmentFlightScheduleImpl.getFlightType() == 0) {
					flightScheduleListViewHolder.mLblScheduleTime.setText(R.string.lbl_sta);
					flightScheduleListViewHolder.mLblEstimatedTime.setText(R.string.lbl_eta);
					flightScheduleListViewHolder.mLblActualTime.setText(R.string.lbl_ata);
				} else {
					flightScheduleListViewHolder.mLblScheduleTime.setText(R.string.lbl_std);
					flightScheduleListViewHolder.mLblEstimatedTime.setText(R.string.lbl_etd);
					flightScheduleListViewHolder.mLblActualTime.setText(R.string.lbl_atd);
				}

				String sTime = mFlightSchedule.get(aPosition).getScheduleTime();
				String eTime = mFlightSchedule.get(aPosition).getEstimatedTime();
				String aTime = mFlightSchedule.get(aPosition).getActualTime();

				// A present time gets a leading space, so "10:30" shows as " 10:30"; a null or
				// empty time shows a single space. Both branches set the text, so a recycled row
				// never keeps an old time.
				if (sTime != null && !(sTime.equalsIgnoreCase(""))) {
					flightScheduleListViewHolder.mScheduleTime.setText(" " + sTime);
				} else {
					flightScheduleListViewHolder.mScheduleTime.setText(" ");
				}
				if (eTime != null && !(eTime.equalsIgnoreCase(""))) {
					flightScheduleListViewHolder.mEstimatedTime.setText(" " + eTime);
				} else {
					flightScheduleListViewHolder.mEstimatedTime.setText(" ");
				}
				if (aTime != null && !(aTime.equalsIgnoreCase(""))) {
					flightScheduleListViewHolder.mActualTime.setText(" " + aTime);
				} else {
					flightScheduleListViewHolder.mActualTime.setText(" ");
				}
				flightScheduleListViewHolder.mOrigin.setText(mFlightSchedule.get(aPosition).getOrigin());
				flightScheduleListViewHolder.mDestination.setText(mFlightSchedule.get(aPosition).getDestination());

			}
		}
		return rowView;
	}

	/**
	 * Returns header text with the day name for an entry whose cargo date is today, the previous
	 * day or the next day, as given by Utility. It returns null for any other date or an empty
	 * list, and throws when the position is out of range.
	 */
	public String getDateView(int aPosition) {
		Utility lUtility = new Utility();
		String lDateText = null;
		if (mFlightSchedule != null && !mFlightSchedule.isEmpty()) {
			String dateOfCargo = mFlightSchedule.get(aPosition).getDateOfCargo();
			// The cargo date must have at least two characters. The century of Utility.getYear()
			// goes before its own two-digit year, so each date keeps its year when it is compared
			// with the slash-free current, previous or next day.
			dateOfCargo = dateOfCargo.substring(0, dateOfCargo.length() - 2) + lUtility.getYear() / 100 + dateOfCargo.substring(dateOfCargo.length() - 2);

			String timeOfCargo = mFlightSchedule.get(aPosition).getTimeOfCargo();

			// Each Utility date has its '/' removed so it can be compared character for character
			// with the rebuilt cargo date; the first of the three branches to match supplies the
			// text.
			if (dateOfCargo.contentEquals(lUtility.removeChar(lUtility.getCurrentDate(), '/'))) {
				// month_conv reformats the Utility date, and that text goes to the Date(String)
				// constructor, which throws IllegalArgumentException if it cannot parse the
				// result.
				lDateText = Utility.month_conv(lUtility.getCurrentDate());
				month = lUtility.getCurrentDate().substring(3, 5);
				cal.setTime(new Date(lDateText));
				// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and nameOfTheDay receives
				// it as a string; the name is then appended as "( name )".
				String day = Utility.nameOfTheDay("" + cal.get(Calendar.DAY_OF_WEEK));
				lDateText += "( " + day + " )";
			}

			else if (dateOfCargo.contentEquals(lUtility.removeChar(lUtility.getPreviousDay(), '/'))) {

				// Same steps as the today branch, but for the previous day; month is set first
				// here, which has no effect on the text.
				month = lUtility.getPreviousDay().substring(3, 5);
				lDateText = Utility.month_conv(lUtility.getPreviousDay());
				cal.setTime(new Date(lDateText));
				String day = Utility.nameOfTheDay("" + cal.get(Calendar.DAY_OF_WEEK));
				lDateText += "( " + day + " )";
			}

			else if (dateOfCargo.contentEquals(lUtility.removeChar(lUtility.getNextDay(), '/'))) {

				// Same steps again, for the next day.
				month = lUtility.getNextDay().substring(3, 5);
				lDateText = Utility.month_conv(lUtility.getNextDay());
				cal.setTime(new Date(lDateText));
				String day = Utility.nameOfTheDay("" + cal.get(Calendar.DAY_OF_WEEK));
				lDateText += "( " + day + " )";
			}

		}
		// Stays null when no branch matched.
		return lDateText;

	}

	/**
	 * Base64.decode throws IllegalArgumentException on malformed input, and
	 * BitmapFactory.decodeByteArray returns null when the bytes are not an image it can decode.
	 */
	private Bitmap getImageFromString(String encodedImage) {
		byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
	}

	/**
	 * This returns aPosition only for a non-header row dated today whose schedule time is given and
	 * at or after the current time. In every other case it returns 0, so a match at position 0 looks the
	 * same as no match.
	 */
	public int getScrollPosition(int aPosition) {
		Utility lUtility = new Utility();
		int scrollFlag = 0;
		if (!mFlightSchedule.get(aPosition).isHeader() && !TextUtils.isEmpty(mFlightSchedule.get(aPosition).getScheduleTime())) {

			String dateOfCargo = mFlightSchedule.get(aPosition).getDateOfCargo();
			// The last two characters are replaced by the full value of getYear() before this is
			// compared with today's slash-free date.
			dateOfCargo = dateOfCargo.substring(0, dateOfCargo.length() - 2) + lUtility.getYear();

			// Both times are split on ':' and their first two parts are parsed as numbers, so each
			// must look like "HH:mm"; anything else throws a NumberFormatException or an index
			// exception.
			String[] lScheduleTime = mFlightSchedule.get(aPosition).getScheduleTime().split(":");
			String[] lCurrentTime = lUtility.getCurrentTime().split(":");

			if (dateOfCargo.contentEquals(lUtility.removeChar(lUtility.getCurrentDate(), '/'))) {

				int stHour = Integer.parseInt(lScheduleTime[0]);
				int ctHour = Integer.parseInt(lCurrentTime[0]);

				// Hours are compared first, and minutes only break a tie: a 14:05 schedule against
				// a current time of 14:05 matches because of >=, 14:04 does not, and any 15:xx
				// matches while the current hour is 14.
				if (stHour == ctHour) {

					int stMinute = Integer.parseInt(lScheduleTime[1]);
					int ctMinute = Integer.parseInt(lCurrentTime[1]);

					if (stMinute >= ctMinute) {
						scrollFlag = 1;
					}
				} else if (stHour > ctHour) {
					scrollFlag = 1;
				}

			}

			if (scrollFlag == 1) {

				return aPosition;

			}

		}
		return 0;
	}

	/**
	 * Takes the first 19 characters of Date.toString(), which are the day name, month, day of
	 * month and time of day, drops the time zone, appends the four-digit year, and hands that text
	 * to Utility.requestDateFormat.
	 */
	public String getCurrentDate() {
		// Only feeds formattedDate; the returned string comes from mCalendar below.
		DateFormat df = new SimpleDateFormat("yy");
		formattedDate = df.format(Calendar.getInstance().getTime());
		Calendar mCalendar = Calendar.getInstance(Locale.US);
		String dateText = mCalendar.getTime().toString().substring(0, 19) + " " + mCalendar.get(Calendar.YEAR);

		return Utility.requestDateFormat(dateText);

	}

	/**
	 * Returns the position just before a non-header entry whose cargo date equals the fragment's
	 * selected day, cur_day, and 0 otherwise. A matching entry at position 0 yields -1.
	 */
	public int getScrollPosition_cuur_date(int aPosition) {
		Utility lUtility = new Utility();

		String todaysDate = getCurrentDate();
		if (!mFlightSchedule.get(aPosition).isHeader()) {

			String dateOfCargo = mFlightSchedule.get(aPosition).getDateOfCargo();

			// cargo dates carry a two-digit year, so the century of the selected day is dropped
			String _yearformate = lUtility.removeChar(FragmentFragmentFlightScheduleImpl.cur_day, '/');
			// With the slashes gone, the two characters at index 4 and 5 are cut out: an
			// eight-character "ddMMccyy" becomes "ddMMyy".
			_yearformate = _yearformate.substring(0, 4) + _yearformate.substring(6);

			if (dateOfCargo.equalsIgnoreCase(_yearformate)) {
				// One row earlier so the list can land on the line just above the matched flight,
				// such as that day's header row.
				return aPosition - 1;

			}

		}
		return 0;
	}

	/**
	 * Redraws the list whatever the task's result, so rows reflect whatever the shared entry list
	 * now holds.
	 */
	@Override
	public void onAsyncTaskEnd(boolean aResult) {
		notifyDataSetChanged();
	}

	/**
	 * Returns false without doing any work.
	 */
	@Override
	public boolean onAsyncTaskStart() {
		return false;
	}

	@Override
	public boolean onAsyncTaskProcess(int value) {
		return false;
	}

	/**
	 * Progress updates are ignored.
	 */
	@Override
	public void onAsyncTaskProgress() {

	}

	/**
	 * One label per hour, "00" to "23", 24 entries, indexed by hour.
	 */
	private static String[] sections = { "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",
			"13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23" };
	/**
	 * Static and shared by all adapters: getSections clears it and refills it with the hour part
	 * of every schedule time, with repeats.
	 */
	public static List<String> as = new ArrayList<>();
	/**
	 * Static list of the hour indexes that at least one row's schedule time uses, rebuilt by each
	 * getSections call.
	 */
	public static List<Integer> check = new ArrayList<>();

	/**
	 * The section argument is ignored. This returns the first header whose date equals the
	 * spinner's date, or is after it. It returns 0 if none matches.
	 */
	@Override
	public int getPositionForSection(int section) {
		// Log tag "ListView" marks these calls in logcat.
		Log.d("ListView", "Get position for section");

		for (int i = 0; i < getCount(); i++) {
			if (mFlightSchedule.get(i).isHeader()) {
				// String.valueOf turns a null header text into "null", so this split cannot throw
				// a NullPointerException.
				String date[] = String.valueOf(getDateView(i)).split(":");
				String dates[] = date[0].split(" ");

				// The header's cargo date is read as two characters each of day, month and year;
				// fewer than six characters throws StringIndexOutOfBoundsException.
				String temp = mFlightSchedule.get(i).getDateOfCargo();
				String temp_month = temp.substring(2, 4);
				String temp_year = temp.substring(4, 6);

				temp = temp.substring(0, 2);

				// An exact match with the spinner's day, month and year, joined in the same order,
				// returns this header at once.
				if ((temp + temp_month + temp_year).contentEquals(FragmentFragmentFlightScheduleImpl.spin_focus_date
						+ FragmentFragmentFlightScheduleImpl.spin_month + FragmentFragmentFlightScheduleImpl.spin_year)) {
					return i;
				} else {
					// Year, month and day are compared as one yyMMdd number, so a header in a
					// later month or year counts as later too.
					int temp_date_cargo = Integer.parseInt(temp_year + temp_month + temp);
					// Example: a header with day 03 and month 02 against a spinner with day 28 and
					// month 01 of the same year gives 0203 against 0128, so the header counts as
					// later even though its day is smaller. parseInt throws if any part is not
					// numeric.
					int temp_spin_sel = Integer.parseInt(FragmentFragmentFlightScheduleImpl.spin_year
							+ FragmentFragmentFlightScheduleImpl.spin_month + FragmentFragmentFlightScheduleImpl.spin_focus_date);
					if (temp_date_cargo >= temp_spin_sel) {
						return i;
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Every position maps to section 0.
	 */
	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	/**
	 * Static and shared by every adapter; getView skips its list invalidate while this is true.
	 */
	public static boolean click_flag = false;

	/**
	 * Both branches below store the same label, so the returned array always holds all 24 hour
	 * labels; what changes between calls is as and check.
	 */
	@Override
	public Object[] getSections() {
		as.clear();
		check.clear();
		String[] sectionsArr = new String[sections.length];
		for (int i = 0; i < getCount(); i++) {
			FlightSchedule item = getItem(i);
			String s1 = item.getScheduleTime();
			// Rows with a null or empty schedule time, headers among them when they have none, add
			// nothing; otherwise the text before the first ':' is taken as the hour.
			if (s1 != null && !s1.equals("")) {
				String[] s = item.getScheduleTime().split(":");
				as.add(s[0]);
			}

		}
		for (int i = 0; i < sections.length; i++) {
			String temp = null;
			// Builds the same two-digit form as sections[i]: 7 becomes "07", and 10 to 23 stay as
			// they are.
			if (i > 9) {
				temp = String.valueOf(i);
			} else {
				temp = "0" + String.valueOf(i);
			}

			if (as.contains(temp)) {
				sectionsArr[i] = "" + sections[i];
				check.add(i);
			} else {
				sectionsArr[i] = "" + sections[i];
			}
		}
		return sectionsArr;
	}

	/**
	 * One holder class serves both row kinds: header rows fill only textView, flight rows fill the
	 * other fields, and each row keeps its holder as its tag.
	 */
	public static class ViewHolder {
		public ImageView mArrow;
		public TextView mFlightCode;
		public TextView carrier_name;
		public TextView mLblScheduleTime;
		public TextView mLblEstimatedTime;
		public TextView mLblActualTime;
		public TextView mScheduleTime;
		public TextView mEstimatedTime;
		public TextView mActualTime;
		public TextView mOrigin;
		public TextView mDestination;
		public LinearLayout dep_ch;
		public LinearLayout dep_ch_two;
		public ImageView mImageLogo;
		public TextView textView;
	}
}
