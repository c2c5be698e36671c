/*
 * Date and text helpers. An instance captures the current moment in a US-locale Calendar when it
 * is constructed, and formats that moment, or the day before or after, as strings and weekday
 * names. The static methods reformat date strings, map month and weekday numbers to English names,
 * and pull text out of an XML wrapper. The date strings are built by cutting the first 19
 * characters of Date.toString, adding the year, and reparsing the result with the deprecated
 * Date(String) constructor. returnSetDateValue fills the shared static menuDate list, so each call
 * replaces the previous contents for every holder of that list.
 */
package com.alririx.maldives.utils;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Utility {

  private String[] mLanguages;
  /**
   * A ddMMyy pattern with a two-digit year, which SimpleDateFormat places within 80 years before
   * and 20 years after the present. Both formats are static and shared.
   */
  private static SimpleDateFormat format_1 = new SimpleDateFormat("ddMMyy");
  private static SimpleDateFormat format_2 = new SimpleDateFormat("dd/MM/yyyy");
  public static ArrayList<String> menuDate = new ArrayList<String>();
  private Calendar mCalendar;

  private static Integer mNoOfDays;

  public Utility() {
    // Nothing resets mCalendar later, so every getter reports the moment of construction.
    mCalendar = Calendar.getInstance(Locale.US);
  }

  public String getCurrentDate() {
    // The first 19 characters of Date.toString are the weekday, month, day and hh:mm:ss, which
    // drops the zone and year. The year is appended again, then the text is reparsed and printed
    // as dd/MM/yyyy.
    return requestDateFormat(mCalendar.getTime().toString().substring(0, 19) + " " + mCalendar.get
            (Calendar.YEAR));
  }

  public String getCurrentTime() {
    return mCalendar.get(Calendar.HOUR_OF_DAY) + ":" + mCalendar.get(Calendar.MINUTE);
  }

  public String getCurrentDateAndTime() {
    // Same parsing as getCurrentDate; the hour is printed in 24-hour form.
    return requestDateFormatWithTime(mCalendar.getTime().toString().substring(0, 19) + " " + mCalendar.get
        (Calendar.YEAR));
  }

  public long getTimeInMilliSeconds() {
    return mCalendar.getTimeInMillis();
  }

  public String getPreviousDay() {
    /**
     * To get the current date -1
     */

    Calendar lPreviousDay = (Calendar) mCalendar.clone();
    // Works on a clone so mCalendar keeps its moment. add normalizes the fields, so the previous
    // day crosses month and year boundaries correctly.
    lPreviousDay.add(Calendar.DAY_OF_YEAR, -1);
    return requestDateFormat(lPreviousDay.getTime().toString().substring(0, 19) + " " + lPreviousDay.get
        (Calendar.YEAR));
  }

  public String getNextDay() {

    Calendar lNextDay = (Calendar) mCalendar.clone();
    lNextDay.add(Calendar.DAY_OF_YEAR, +1);
    System.out.print("lNextDay Day" + lNextDay.get(Calendar.DAY_OF_WEEK));
    return requestDateFormat(lNextDay.getTime().toString().substring(0, 19) + " " + lNextDay.get(Calendar
        .YEAR));
  }

  public String getCurrentDayName() {
    /**
     * For getting the name of the current day
     */
    String day = "";
    if (mCalendar != null) {
      // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. It is turned into text here, and
      // nameOfTheDay parses it back.
      day = mCalendar.get(Calendar.DAY_OF_WEEK) + "";
    }
    return nameOfTheDay(day);
  }

  public String getPreviousDayName() {
    /**
     * For getting the name of the previous day
     */

    Calendar lPreviousDay = (Calendar) mCalendar.clone();
    lPreviousDay.add(Calendar.DAY_OF_YEAR, -1);
    return nameOfTheDay(lPreviousDay.get(Calendar.DAY_OF_WEEK) + "");
  }

  public String getNextDayName() {

    /**
     * For getting the name of the next day
     */

    Calendar lNextDay = (Calendar) mCalendar.clone();
    lNextDay.add(Calendar.DAY_OF_YEAR, 1);
    return nameOfTheDay(lNextDay.get(Calendar.DAY_OF_WEEK) + "");
  }

  public static String remove_substr(String sta, int start, int end) {
    String convrtd;
    if (sta == null) {
      convrtd = "";
    } else {
      // Out-of-range indexes throw StringIndexOutOfBoundsException, and a null input gives "".
      convrtd = sta.substring(start, end);
    }
    return convrtd;
  }

  public String inttostring_hour_conversion(int hr) {
    String hour_disp;

    // Hours below 10 get a leading zero, so 7 gives "07:00" and 13 gives "13:00".
    if (hr < 10) {
      hour_disp = "0" + String.valueOf(hr) + ":00";
    } else {
      hour_disp = String.valueOf(hr) + ":00";
    }
    return hour_disp;
  }

  /**
   * Expects dd/MM/yyyy text, where characters 3 to 5 are the month, 0 to 2 the day and 6 to 10 the
   * year. A month of "03" gives "dd Mar yyyy". A month outside 1 to 12 keeps its digits, and a
   * null input throws NumberFormatException because the empty month can't be parsed.
   */
  public static String month_conv(String dat) {
    String convrtd1 = remove_substr(dat, 3, 5);
    int mont = Integer.parseInt(convrtd1);

    switch (mont) {
      case 1:
        convrtd1 = "Jan";
        break;
      case 2:
        convrtd1 = "Feb";
        break;
      case 3:
        convrtd1 = "Mar";
        break;
      case 4:
        convrtd1 = "Apr";
        break;
      case 5:
        convrtd1 = "May";
        break;
      case 6:
        convrtd1 = "Jun";
        break;
      case 7:
        convrtd1 = "Jul";
        break;
      case 8:
        convrtd1 = "Aug";
        break;
      case 9:
        convrtd1 = "Sep";
        break;
      case 10:
        convrtd1 = "Oct";
        break;
      case 11:
        convrtd1 = "Nov";
        break;
      case 12:
        convrtd1 = "Dec";
        break;

    }
    String convrtd = remove_substr(dat, 0, 2);
    String convrtd2 = remove_substr(dat, 6, 10);
    return convrtd + " " + convrtd1 + " " + convrtd2;
  }

  public static String requestDateFormat(String dateString) {
    String formattedDate = dateString;  //Existing date format

    // Date(String) parses the text in the default time zone and throws IllegalArgumentException if
    // it can't.
    Date date = new Date(formattedDate); //Converting string to Date to implement
    // SimpleDateFormat on it

    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH); //Specifying my desired
    // format
    formattedDate = format.format(date);
    return formattedDate;
  }

  public static String requestDateFormatWithTime(String dateString) {
    String formattedDate = dateString;  //Existing date format

    Date date = new Date(formattedDate); //Converting string to Date to implement
    // SimpleDateFormat on it

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //Specifying my desired
    // format
    formattedDate = format.format(date);
    return formattedDate;
  }




  public String removeChar(String pDayText, char c) {
    String lDayText = "";

    for (int i = 0; i < pDayText.length(); i++) {

      if (pDayText.charAt(i) != c) {
        // Drops every occurrence of c, so "1,2,3" with ',' gives "123".
        lDayText = lDayText + pDayText.charAt(i);
      }
    }

    return lDayText;
  }


  public int getYear() {
    return mCalendar.get(Calendar.YEAR);
  }

  public static String convert(String input) {
    String s = "";
    try {

      // The input is wrapped in a data element so that plain text or a fragment parses as one
      // document.
      byte[] sample_bytes = ("<data>" + input + "</data>").getBytes("UTF-8");
      DocumentBuilderFactory Document_builder_factory = DocumentBuilderFactory
          .newInstance();
      Document_builder_factory.setIgnoringElementContentWhitespace(true);
      Document_builder_factory.setExpandEntityReferences(false);
      DocumentBuilder Doc_builder = Document_builder_factory
          .newDocumentBuilder();
      Document document = Doc_builder.parse(new ByteArrayInputStream(
          sample_bytes));
      Element xml_data = document.getDocumentElement();

      // Only the value of the first child node is returned. An element child has a null value, and
      // empty input has no child, which throws into the catch and leaves "".
      s = xml_data.getFirstChild().getNodeValue();
    } catch (Exception e) {
    }
    ;

    return s;

  }

  public static String nameOfTheDay(String day) {
    // Non-numeric text throws NumberFormatException. Numbers outside 1 to 7 give "".
    int mont = Integer.parseInt(day);
    String convrtDay;
    switch (mont) {

      case 1:
        convrtDay = "Sunday";
        break;
      case 2:
        convrtDay = "Monday";
        break;
      case 3:
        convrtDay = "Tuesday";
        break;
      case 4:
        convrtDay = "Wednesday";
        break;
      case 5:
        convrtDay = "Thursday";
        break;
      case 6:
        convrtDay = "Friday";
        break;
      case 7:
        convrtDay = "Saturday";
        break;
      default:
        convrtDay = "";
        break;
    }

    return convrtDay;
  }

  public static ArrayList<String> returnSetDateValue(Set<String> setDate) {
    // The shared list is cleared first, so it holds only this call's results.
    if (menuDate != null) menuDate.clear();

    try {
      for (Iterator<String> it = setDate.iterator(); it.hasNext(); ) {
        String dateValue = it.next();
        // Each entry must be ddMMyy text. The first one that fails to parse ends the loop, and the
        // entries already added are kept.
        Date date = format_1.parse(dateValue);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

        dateValue = month_conv(format_2.format(date));
        // Each entry becomes "dd Mon yyyy(Weekday)". Entries are added in the iteration order of
        // the set.
        menuDate.add(dateValue + "(" + nameOfTheDay("" + dayOfWeek) + ")");
      }
    } catch (Exception e) {
    }
    return menuDate;

  }

}
