/*
 * Static helpers for debug logging, short toasts, reading a text asset into one buffer, and
 * splitting or reshaping small strings. The date and time helpers split a value at its first
 * space. When input is malformed, they return the input unchanged instead of throwing.
 */
package com.alririx.maldives.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AiUtils {
	/**
	 * The one-argument form always logs under one fixed tag.
	 */
	public static void Log(String msg) {
		Log.d("JousterDatingApp", msg);
	}

	public static void Log(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void TostMsg(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

	}

	/**
	 * Strips every hyphen, so "12-34-5" becomes "12345".
	 */
	public static String removeExtraChar(String string) {
		return string.replaceAll("-", "");

	}

	/** Reading text from asset folder **/
	public static StringBuffer parseHTMLData(Context mContext, String sPath) {
		// Lines are joined with no separator because readLine drops line breaks; null is returned
		// if the asset cannot be opened or read. The asset is closed either way.
		StringBuffer buf;
		try (InputStream is = mContext.getAssets().open(sPath)) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			buf = new StringBuffer();
			String str;
			while ((str = reader.readLine()) != null) {
				buf.append(str);
			}

		} catch (Exception e) {
			e.printStackTrace();
			buf = null;
		}
		return buf;

	}

	/**
	 * Inserts one hyphen right after the third character. "ABC12345" becomes "ABC-12345", a
	 * three-character input ends with a hyphen, and empty input gives "". A null input throws
	 * inside the try, and the catch returns it as is.
	 */
	public static String addDeshinString(String str) {

		String strFinalStr = "";
		StringBuffer stringBuffer = new StringBuffer();
		try {

			if (str.length() > 0) {

				char[] strCar = str.toCharArray();

				for (int i = 0; i < strCar.length; i++) {

					stringBuffer.append(strCar[i]);
					// The check only matches once, because after the hyphen is appended the buffer
					// is already longer than 3.
					if (stringBuffer.length() == 3) {
						stringBuffer.append("-");
					}

				}

			}
			strFinalStr = stringBuffer.toString();

		} catch (Exception e) {
			strFinalStr = str;
		}
		return strFinalStr;
	}

	public static String getDateFromString(String strDateTime) {
		String date = "";
		try {
			// A null input throws NullPointerException on the first call in this line, and the
			// catch returns null.
			if (!strDateTime.equalsIgnoreCase("") && strDateTime != null) {
				// Keeps the text before the first space, so "ab cd" gives "ab". With no space,
				// indexOf is -1, substring throws, and the catch returns the whole input.
				date = strDateTime.substring(0, strDateTime.indexOf(" "));

			}
		} catch (Exception e) {
			date = strDateTime;
		}
		return date;
	}

	public static String getTimeFromString(String strDateTime) {
		String date = "";
		try {
			if (!strDateTime.equalsIgnoreCase("") && strDateTime != null) {
				String temp = strDateTime.substring(0, strDateTime.indexOf(" "));
				// Keeps the text after the first space, trimmed, so "ab  cd" gives "cd". An input
				// with no space is returned whole through the catch.
				date = strDateTime.substring(temp.length()).trim();

			}
		} catch (Exception e) {
			date = strDateTime;
		}
		return date;
	}
}
