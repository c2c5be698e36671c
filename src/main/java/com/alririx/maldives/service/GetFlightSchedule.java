/*
 * Describes the flightInfo request for a date range plus language, device and session values, all
 * fixed at construction. parseResponse lets a new FlightSchedule parse the reply and wraps it in a
 * GetFlightScheduleResponse.
 */
package com.alririx.maldives.service;

import com.alririx.maldives.model.FlightSchedule;

public class GetFlightSchedule implements Action<GetFlightScheduleResponse> {

    /**
     * Exposed only through the static getService; getWebServiceName returns flightInfo instead.
     */
    private static final String sService = "FLTSCH";
    private static final String WEB_SERVICE_NAME = "flightInfo";

    private final String mDateFrom;
    private final String mDateTo;
    private final String mLanguageId;
    private final String mSessionToken;


    private final String mUId;

    /*
     * Constructor to prepare data structure to get Flight Schedule
     */
    public GetFlightSchedule(String pDateFrom, String pDateTo, String pLanguageId, String pUId, String pSessionToken) {
        mDateFrom = pDateFrom;
        mDateTo = pDateTo;
        mLanguageId = pLanguageId;
        this.mUId = pUId;
        this.mSessionToken = pSessionToken;
    }

    @Override
    public String getRequestData() {
        // Nothing is appended, so the request data is the same whatever dates and identifiers were
        // given.
        StringBuffer query = new StringBuffer("");

        return query.toString();
    }

    @Override
    public GetFlightScheduleResponse parseResponse(String pResult) {
        FlightSchedule lFlightSchedule = new FlightSchedule();
        lFlightSchedule.parseJSON(pResult);
        // The raw reply is also printed to standard output.
        System.out.println("Response : " + pResult);
        return new GetFlightScheduleResponse(lFlightSchedule);
    }

    @Override
    public String getWebServiceName() {
        return WEB_SERVICE_NAME;
    }

    public static String getService() {
        return sService;
    }

    public String getDateFrom() {
        return mDateFrom;
    }

    public String getDateTo() {
        return mDateTo;
    }

    public String getLanguageId() {
        return mLanguageId;
    }

    public String getUId() {
        return mUId;
    }

}
