/*
 * Holds one flight schedule row and parses a schedule response into shared static lists.
 * sFlightSchedule gets every flight, and the same objects are also split by ad_status into an
 * arrival list and a departure list. Two sorted sets hold the distinct arrival and departure dates
 * in calendar order. parseJSON runs on a scratch instance that records only its own error flag and
 * message, while callers read the static lists afterward. getFlightScheduleWithSearch filters a
 * given list by carrier and flight number first, and by destination or origin only when nothing
 * matched.
 */
package com.alririx.maldives.model;

import com.alririx.maldives.presenter.FlightSchedulePresenter;
import com.alririx.maldives.utils.Constants;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Natural ordering compares flight numbers only, so two rows with the same number from different
 * carriers compare as equal.
 */
public class FlightSchedule implements Comparable<FlightSchedule> {

    private String mFlightNumber;
    private String mFlightCarrier;
    /**
     * Not filled by parseJSON; it stays null unless a caller sets it.
     */
    private String mOffldInd;
    /**
     * Raw ad_status value; parseJSON routes arr rows to the arrival list and dep rows to the
     * departure list.
     */
    private String mArrivalDeparture;
    private String mDateOfCargo;
    /**
     * Not filled by parseJSON; it stays null unless set through setTimeCargo.
     */
    private String mTimeOfCargo;
    private  String mScheduleTime;
    private String mActualTime;
    private String mEstimatedTime;
    private String mOrigin;
    private String mDestination;
    private String mFlightStatus;
    /**
     * mError and mMessage describe parse calls on this instance only, and they are never reset, so
     * a second parse on the same instance keeps an earlier error.
     */
    private boolean mError;
    private String mMessage;

    /**
     * Raw text of the last response passed to parseJSON, stored before any checks, including null
     * or HTML bodies.
     */
    public static String jsonstr;

    /**
     * Rows flagged as headers are skipped by the search; parseJSON never sets this flag.
     */
    private boolean mHeader = false;

    /**
     * Distinct dates of arrival rows and of departure rows, rebuilt with sDateOrder on each parse
     * that finds a flightDetails array.
     */
    public static TreeSet<String> sSetDateArr;
    public static TreeSet<String> sSetDateDep;
    // ddMMyy dates are ordered as yyMMdd, so they keep calendar order across a month or year end.
    private static final Comparator<String> sDateOrder = Comparator.comparing(pDate -> pDate.substring(4) + pDate.substring(2, 4) + pDate.substring(0, 2));

    /**
     * Replaced with new lists only when a res_type 0 response has a flightDetails array; any
     * outcome that stops before that point leaves the previous lists in place.
     */
    public static List<FlightSchedule> sFlightSchedule;
    public  static List<FlightSchedule> sArrivalFlightSchedule;
    public  static List<FlightSchedule> sDepartureFlightSchedule;


    /**
     * Set during the search to the lower-case destination when flight_mode is 1 and to the origin
     * otherwise; it is static, so every call writes the same field.
     */
    static String lFlight_orgin_depa;

    public FlightSchedule() {

    }

    public String getFlightNumber() {
        return mFlightNumber;
    }

    public void setFlightNumber(String pFlightNumber) {
        this.mFlightNumber = pFlightNumber;
    }

    public String getFlightCarrier() {
        return mFlightCarrier;
    }

    public void setFlightCarrier(String pFlightCarrier) {
        this.mFlightCarrier= pFlightCarrier;
    }

    public String getmOffldInd() {
        return mOffldInd;
    }

    public void setmOffldInd(String pOffldInd) {this.mOffldInd= pOffldInd; }

    public String getArrivalDeparture() {
        return mArrivalDeparture;
    }

    public void setArrivalDeparture(String pArrivalDeparture) {
        this.mArrivalDeparture= pArrivalDeparture;
    }

    public String getDateOfCargo() {
        return mDateOfCargo;
    }

    public void setDateOfCargo(String pDateOfCargo) {
        this.mDateOfCargo = pDateOfCargo;
    }

    public void setTimeCargo(String pTimeOfCargo) { this.mTimeOfCargo = pTimeOfCargo; }

    public String getTimeOfCargo() {
        return mTimeOfCargo;
    }

    public String getScheduleTime() {
        return mScheduleTime;
    }

    public void setScheduleTime(String pScheduleTime) {
        this.mScheduleTime = pScheduleTime;
    }

    public String getActualTime() {
        return mActualTime;
    }

    public void setActualTime(String pActualTime) {
        this.mActualTime= pActualTime;
    }

    public String getEstimatedTime() {
        return mEstimatedTime;
    }

    public void setEstimatedTime(String pEstimatedTime) {
        this.mEstimatedTime = pEstimatedTime;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public void setOrigin(String pOrigin) {
        this.mOrigin = pOrigin;
    }

    public String getDestination() {
        return mDestination;
    }

    public void setDestination(String pDestination) {
        this.mDestination = pDestination;
    }

    public String getFlightStatus() {
        return mFlightStatus;
    }

    public void setFlightStatus(String pFlightStatus) {
        this.mFlightStatus = pFlightStatus;
    }


    public static List<FlightSchedule> getFlightSchedule() {
        return sFlightSchedule;
    }

    public static void setFlightSchedule(List<FlightSchedule> pFlightSchedule) {
        FlightSchedule.sFlightSchedule = pFlightSchedule;
    }

    public static List<FlightSchedule> getArrivalFlightSchedule() {
        return sArrivalFlightSchedule;
    }

    public static void setArrivalFlightSchedule(List<FlightSchedule> pArrivalFlightSchedule) {
        FlightSchedule.sArrivalFlightSchedule = pArrivalFlightSchedule;
    }

    public static List<FlightSchedule> getDepartureFlightSchedule() {
        return sDepartureFlightSchedule;
    }

    public static void setDepartureFlightSchedule(List<FlightSchedule> pDepartureFlightSchedule) {
        FlightSchedule.sDepartureFlightSchedule = pDepartureFlightSchedule;
    }

    public boolean isHeader() {
        return mHeader;
    }

    public void setHeader(boolean pHeader) {
        this.mHeader = pHeader;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isError() {
        return mError;
    }

    //Parsing in Flight Schedule response
    public  void parseJSON(String pJsondata) {
        jsonstr = pJsondata;
        // A null or HTML body marks this instance as failed and uses whatever
        // Constants.SERVERMESSAGE already holds as the message.
        if ((pJsondata == null) || (pJsondata.contains("<HTML>"))) {

            mError = true;
            mMessage = Constants.SERVERMESSAGE;
        } else {
            try {

                JSONObject jsonObj = new JSONObject(pJsondata);
                // res_type 0 means rows follow and 1 means none; any other value changes nothing
                // and sets no error, and a missing res_type throws into the catch.
                String lMessageType = jsonObj.getString("res_type");
                if (lMessageType.contentEquals("0")) {
                    Object objectArray = jsonObj.get("flightDetails");
                    if (objectArray instanceof JSONArray) {
                        JSONArray jArray = jsonObj.getJSONArray("flightDetails");
                        int cnt = jArray.length();
                        sFlightSchedule = new ArrayList<FlightSchedule>();
                        sArrivalFlightSchedule = new ArrayList<FlightSchedule>();
                        sDepartureFlightSchedule = new ArrayList<FlightSchedule>();
                        sSetDateArr = new TreeSet<String>(sDateOrder);
                        sSetDateDep = new TreeSet<String>(sDateOrder);
                        // Every key read below must be present, or getString throws JSONException,
                        // leaving the new lists holding only the rows before the bad entry.
                        for (int i = 0; i < cnt; i++) {
                            FlightSchedule lFlightSchedule = new FlightSchedule();
                            lFlightSchedule.setArrivalDeparture(jArray.getJSONObject(i).getString("ad_status"));
                            lFlightSchedule.setFlightCarrier(jArray.getJSONObject(i).getString("carr"));
                            lFlightSchedule.setFlightNumber(jArray.getJSONObject(i).getString("fltNum"));
                            lFlightSchedule.setDateOfCargo(jArray.getJSONObject(i).getString("dates"));
                            lFlightSchedule.setScheduleTime(jArray.getJSONObject(i).getString("st"));
                            lFlightSchedule.setActualTime(jArray.getJSONObject(i).getString("at"));
                            lFlightSchedule.setEstimatedTime(jArray.getJSONObject(i).getString("et"));
                            lFlightSchedule.setOrigin(jArray.getJSONObject(i).getString("ori"));
                            lFlightSchedule.setDestination(jArray.getJSONObject(i).getString("des"));
                            // Status is always blank after parsing, because no status key is read
                            // from the response.
                            lFlightSchedule.setFlightStatus("");
                            sFlightSchedule.add(lFlightSchedule);
                            // The match is case-sensitive and exact, so a row with ARR or any
                            // other value stays in sFlightSchedule but joins neither direction
                            // list nor date set.
                            if(jArray.getJSONObject(i).getString("ad_status").contentEquals("arr")){
                                sArrivalFlightSchedule.add(lFlightSchedule);
                                // The TreeSet drops repeated dates and keeps them in calendar order,
                                // for example "311226" before "010127".
                                sSetDateArr.add(jArray.getJSONObject(i).getString("dates"));
                            }
                            else if(jArray.getJSONObject(i).getString("ad_status").contentEquals("dep")){
                                sDepartureFlightSchedule.add(lFlightSchedule);
                                sSetDateDep.add(jArray.getJSONObject(i).getString("dates"));
                            }


                        }
                    } else {
                        // A flightDetails value that is not an array sets the error and Data not
                        // Found; an absent key instead throws from get and takes the catch path.
                        mError = true;
                        Constants.SERVERMESSAGE = "Data not Found";
                        mMessage = Constants.SERVERMESSAGE;

                    }

                } else if (lMessageType.contentEquals("1")) {
                    // Only the server message changes here: mError stays false and the static
                    // lists keep their previous contents.
                    Constants.SERVERMESSAGE = "Data not Found";
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mError = true;
                // Any JSON failure ends parsing with the generic Constants.ERROR message,
                // replacing the server message read for null bodies.
                mMessage = Constants.ERROR;
            }

        }

    }


    /**
     * Returns a new list and leaves the given one unchanged, and a null list gives an empty
     * result. For carrier AB and number 123 the name is ab123, so the search text B12 matches it.
     * An empty search text matches every non-header row in the first pass.
     */
    public static List<FlightSchedule> getFlightScheduleWithSearch(String pSearchText, List<FlightSchedule> pFlightSchedule) {
        List<FlightSchedule> lFlightSchedule = new ArrayList<FlightSchedule>();
        String lFlightName;

        if (pFlightSchedule != null && pFlightSchedule.size() > 0) {
            for (int i = 0; i < pFlightSchedule.size(); i++) {
                if (!pFlightSchedule.get(i).isHeader()) {
                    // Carrier and number are joined without a space, and both sides are
                    // lower-cased, so the match ignores case.
                    lFlightName = pFlightSchedule.get(i).getFlightCarrier().toLowerCase() + pFlightSchedule.get(i).getFlightNumber().toLowerCase();

                    if (FlightSchedulePresenter.flight_mode == 1) {
                        lFlight_orgin_depa = pFlightSchedule.get(i).mDestination.toLowerCase();
                    } else {
                        lFlight_orgin_depa = pFlightSchedule.get(i).getOrigin().toLowerCase();
                    }
                    if (lFlightName.contains(pSearchText.toLowerCase())) {
                        lFlightSchedule.add(pFlightSchedule.get(i));
                    }
                }
            }
        }

        // No flight name matched: fall back to matching on origin/destination
        if (lFlightSchedule.size() == 0 && pFlightSchedule != null) {
            for (int i = 0; i < pFlightSchedule.size(); i++) {
                if (!pFlightSchedule.get(i).isHeader()) {
                    lFlightName = pFlightSchedule.get(i).getFlightCarrier().toLowerCase() + pFlightSchedule.get(i).getFlightNumber().toLowerCase();

                    // flight_mode 1 matches on destination and any other value matches on origin;
                    // the mode is read from the presenter at call time, so the same text can
                    // return different rows after the mode changes.
                    if (FlightSchedulePresenter.flight_mode == 1) {
                        lFlight_orgin_depa = pFlightSchedule.get(i).mDestination.toLowerCase();
                    } else {
                        lFlight_orgin_depa = pFlightSchedule.get(i).getOrigin().toLowerCase();
                    }
                    // This is a substring match, so a single letter can return many rows.
                    if (lFlight_orgin_depa.contains(pSearchText.toLowerCase())) {
                        lFlightSchedule.add(pFlightSchedule.get(i));
                    }
                }
            }
        }
        return lFlightSchedule;
    }

    @Override
    public int compareTo(FlightSchedule pFlightSchedule) {
            // Orders by flight number, ignoring case.
            return this.getFlightNumber().compareToIgnoreCase(pFlightSchedule.getFlightNumber());

    }
}
