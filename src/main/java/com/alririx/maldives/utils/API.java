/*
 * Holds the base URLs of two web service hosts and the file names of HTML pages stored in the
 * app's assets.
 */
package com.alririx.maldives.utils;

public class API {

	/**
	 * The two base URLs are not final, so code can reassign them at runtime.
	 */
	public static String AISATS_API = "http://203.0.113.1:9503/MOBILEWEB/";
	public static String AISATS_API2 = "http://203.0.113.2:9503/MOBILEWEB/";

	public static final String ASSET_FILE_PATH_ABOUT_MORE = "read_more.html";
	public static final String ASSET_FILE_PATH_CONTACTUS_ADDRESS = "contactus_address.html";
	public static final String ASSET_FILE_PATH_CONTACTUS_DETAILS = "contactus.html";
	public static final String ASSET_FILE_PATH_DISCLAIMER = "terms_condition.html";

}
