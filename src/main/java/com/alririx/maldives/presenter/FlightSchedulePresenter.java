/*
 * Loads the flight schedule for a window from yesterday to tomorrow and prepares arrival or
 * departure lists for the fragment, with a header row before each run of flights sharing a date.
 * fetchFlightSchedule calls the flightInfo service and only reports success or stores an error
 * text for getErrorNoResults. getFlightSchedule takes its list from static FlightSchedule methods,
 * optionally filters it by search text, and inserts header entries into that list in place.
 */
package com.alririx.maldives.presenter;

import android.util.Log;

import com.alririx.maldives.R;
import com.alririx.maldives.fragments.FragmentFragmentFlightScheduleImpl;
import com.alririx.maldives.model.FlightSchedule;
import com.alririx.maldives.service.GetFlightSchedule;
import com.alririx.maldives.service.GetFlightScheduleResponse;
import com.alririx.maldives.service.AlririxService;
import com.alririx.maldives.service.AlririxServicePostImpl;
import com.alririx.maldives.utils.ApplContextParameters;
import com.alririx.maldives.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class FlightSchedulePresenter implements BasePresenter {
    /**
     * Static, so every presenter shares it; each date change in getsearch_list sets it back to 0.
     */
    private static int hour_counter = 0;
    /**
     * Public and static, so it holds the choice of the latest getFlightSchedule call on any
     * instance: 0 for arrivals, 1 for departures.
     */
    public static int flight_mode = 0;
    private final FragmentFragmentFlightScheduleImpl mActivity;
    private final AlririxService mService;
    private final String mErrorMessage;
    Boolean header_flag = false;
    private String mErrorNoResults;
    boolean checkdate = true;
    private List<FlightSchedule> mFlightSchedule;
    private Set<String> mFlightScheduleToCheckHeader;
    /**
     * Both stay 0 unless getsearch_list meets an empty list, which sets them to 0 and 1.
     */
    private int mCurrentDatePosition = 0;
    private int mNextDayPosition = 0;


    public FlightSchedulePresenter(FragmentFragmentFlightScheduleImpl activity) {
        this.mActivity = activity;
        mService = AlririxServicePostImpl.provideDeshBoardService();
        mErrorMessage = ApplContextParameters.getAppContext().getString(
                R.string.lbl_application_encountered_error);
    }

    @Override
    public void bind() {


    }

    public int getCurrentDatePosition() {
        return mCurrentDatePosition;
    }

    public int getNextDayPosition() {
        return mNextDayPosition;
    }

    public boolean fetchFlightSchedule() {
        Utility lUtility = new Utility();
        // Both bounds have their slash characters removed before they are sent; Utility decides
        // the date format.
        String fPreviousDay = lUtility.getPreviousDay();
        fPreviousDay = lUtility.removeChar(fPreviousDay, '/');
        String fNextDay = lUtility.getNextDay();
        fNextDay = lUtility.removeChar(fNextDay, '/');

        boolean lDataAvailable = true;
        if (ApplContextParameters.isApplicationOnline()) {
            String languageId = "";
            String uid = "DEVICE_ID";
            GetFlightSchedule lGetFlightSchedule = new GetFlightSchedule(fPreviousDay, fNextDay, languageId, uid, "SESSION_TOKEN");
            GetFlightScheduleResponse lResponse = (GetFlightScheduleResponse) mService.execute(lGetFlightSchedule);
            if (lResponse == null) {
                // Connectivity is checked again, so a connection lost during the call yields the
                // internet-required message instead of the generic error.
                if (!ApplContextParameters.isApplicationOnline()) {
                    mErrorNoResults = ApplContextParameters.getAppContext().getString(
                            R.string.lbl_internet_required_functionality);
                } else {
                    mErrorNoResults = mErrorMessage;
                }
                lDataAvailable = false;
            } else {
                FlightSchedule lFlightSchedule = lResponse.getFlightSchedule();
                // A reply that parsed but carries an error flag fails with the server's own
                // message.
                if (lFlightSchedule.isError()) {
                    mErrorNoResults = lFlightSchedule.getMessage();
                    lDataAvailable = false;
                }
            }
        } else {
            mErrorNoResults = ApplContextParameters.getAppContext().getString(
                    R.string.lbl_internet_required_functionality);
            lDataAvailable = false;
        }

        return lDataAvailable;
    }

    public String getErrorNoResults() {
        return mErrorNoResults;
    }

    /**
     * pType 0 selects arrivals and any other value departures. A null list from FlightSchedule
     * passes through getsearch_list unchanged.
     */
    public List<FlightSchedule> getFlightSchedule(int pType, String pSearchText) {
        mFlightSchedule = new ArrayList<FlightSchedule>();
        mFlightScheduleToCheckHeader = new TreeSet<String>();
        if (pType == 0) {
            flight_mode = 0;
            mFlightSchedule.clear();
            mFlightSchedule = FlightSchedule.getArrivalFlightSchedule();
            if (mFlightSchedule != null) {
                Log.d("FlightData---Arrival", "FlightDataArrayListSize" + mFlightSchedule.size());

            }
        } else {
            flight_mode = 1;
            mFlightSchedule.clear();
            mFlightSchedule = FlightSchedule.getDepartureFlightSchedule();
            if (mFlightSchedule != null) {
                Log.d("FlightDataA---Departure", "FlightDataArrayListSize" + mFlightSchedule.size());

            }
        }

        // Null or empty text skips filtering; headers are inserted only after any filtering, so
        // they follow the filtered flights.
        if (pSearchText != null && !pSearchText.contentEquals("")) {
            mFlightSchedule = FlightSchedule.getFlightScheduleWithSearch(pSearchText,
                    mFlightSchedule);
            getsearch_list();

        } else {
            getsearch_list();
        }
        return mFlightSchedule;

    }

    // Inserts a header row before the first flight of each date.
    private void getsearch_list() {
        header_flag = false;
        String last_date = null;
        String hour_disp = "";
        if (mFlightSchedule != null && !mFlightSchedule.isEmpty()) {
            // The size is re-read on each pass because inserted headers lengthen the list; after a
            // header goes in at i, index i+1 holds the flight that was at i.
            for (int i = 0; i < mFlightSchedule.size(); i++) {
                // Meeting an existing header ends the scan, so a list that already begins with a
                // header gets no new ones.
                if (mFlightSchedule.get(i).isHeader()) {
                    break;
                }
                String DateOfCargo = mFlightSchedule.get(i).getDateOfCargo();

                // A header is added only when the date differs from the previous flight's date.
                // Example: dates A, A, B become header A, A, A, header B, B; unsorted dates A, B,
                // A get three headers.
                if (last_date == null) {
                    hour_counter = 0;
                    last_date = DateOfCargo;
                    getNewFlightScheduleWithHeader(i,
                            mFlightSchedule.get(i).getDateOfCargo(),
                            hour_disp);
                } else if (!DateOfCargo.contentEquals(last_date)) {
                    hour_counter = 0;
                    last_date = DateOfCargo;
                    getNewFlightScheduleWithHeader(i,
                            mFlightSchedule.get(i).getDateOfCargo(),
                            hour_disp);
                }
            }

        } else {
            // Applies only to an empty list; a null list changes nothing.
            if ((mFlightSchedule != null) && mFlightSchedule.isEmpty()) {
                mCurrentDatePosition = 0;
                mNextDayPosition = 1;
            }
        }

    }

    /**
     * position must be a valid index; unless a header is already there, a header carrying pDate is
     * inserted before that flight, shifting the flight one place to the right.
     */
    private void getNewFlightScheduleWithHeader(int position, String pDate,
                                                String time_cargo) {
        FlightSchedule local_flight_schedule = mFlightSchedule.get(position);
        if (!local_flight_schedule.isHeader()) {
            FlightSchedule fFlightSchedule = new FlightSchedule();
            fFlightSchedule.setHeader(true);
            fFlightSchedule.setDateOfCargo(pDate);
            mFlightSchedule.add(position, fFlightSchedule);
            Log.d("HEADER---", "HEADER" + position);

        }
    }
}
