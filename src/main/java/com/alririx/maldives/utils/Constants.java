/*
 * Shared string and number constants: screen tags with display titles, preference and key names,
 * user-facing messages, history choices, timing values and a request code.
 */
package com.alririx.maldives.utils;

public class Constants {

    /**
     * Most tags come in pairs, where the plain name holds a short key and the name ending in an
     * underscore holds a readable title. The FAQ pair and the EDO Status pair have equal values.
     */
    public static final String TAG_HOME = "HOME";
    public static final String TAG_HOME_ = "Home";
    public static final String TAG_AWBTRACKING = "TRACKING";
    public static final String TAG_AWBTRACKING_ = "AWB Tracking";
    /**
     * Key names, used as plain strings rather than as the values themselves.
     */
    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String SESSION_TOKEN = "SESSION_TOKEN";
    public static final String TAG_ABOUT = "ABOUT";
    public static final String TAG_ABOUT_ = "About";
    public static final String TAG_FAQ = "FAQ";
    public static final String TAG_FAQ_ = "FAQ";
    public static final String TAG_EDOSTATUS = "EDO Status";
    public static final String TAG_EDOSTATUS_ = "EDO Status";
    /**
     * Placeholder text for a missing value.
     */
    public static final String NA = "--";
    public static final String NETWORK_TITLE = "No active network";
    public static final String NETWORK_MSG = "Please connect to a network and try again";
    public static final String AAT_PREFERENCE = "AAT_PREFERENCE";
    public static final String TAG_FLIGHTSCHEDULE = "SCHEDULE";
    public static final String TAG_FLIGHTSCHEDULE_ = "Flight Schedule";
    public static final String ERROR_NOFLIGHT = "No flight information is available. Please try again later.";
    public static final String PROCESSING = "Processing...";
    public static final String TAG_CONTACT = "Contact";
    public static final String TITLE_WARNING = "Warning";
    public static final String DATA_NOT_FOUND = "Data not Found";
    public static final String ERROR = "The application encountered an error." +
        "Please try again.";
    /**
     * Starts equal to ERROR but is not final, so code can overwrite it with a message at runtime.
     */
    public static String SERVERMESSAGE = "The application encountered an error." +
        "Please try again.";

    /**
     * Seven choices in display order. The first six are day counts and the last turns automatic
     * clearance off.
     */
    public static final String[] mHistory = new String[]{
        "1 Day", "2 Days", "5 Days", "7 Days", "14 Days", "30 Days",
        "No Auto Clearance of Record"};

    /**
     * Four seconds.
     */
    public static final int INT_COMPLETE_SILENCE_LENGTH_MILLIS = 4000;

    public static final int INT_POSSIBLY_COMPLETE_SILENCE_LENGTH = 2000;
    public static final int INT_INPUT_MINIMUM_LENGTH = 1000;

    /**
     * Fixed request code value of 100.
     */
    public static final int REQ_CODE_SPEECH_INPUT = 100;


}
