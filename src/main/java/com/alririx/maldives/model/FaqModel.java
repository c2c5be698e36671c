/*
 * Parses an FAQ response into shared static collections for a two-level question and answer list.
 * listDataHeader holds the questions in response order, and listDataChild maps each question to a
 * one-element list holding its answer. Every parseJSON call replaces all three collections before
 * reading, and callers read them after it returns. STATUS ends false only when at least one FAQ
 * entry was read.
 */
package com.alririx.maldives.model;

import android.util.Log;

import com.alririx.maldives.R;
import com.alririx.maldives.utils.ApplContextParameters;
import com.alririx.maldives.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaqModel {

    public  static List<String> listDataHeader;
    public  static HashMap<String, List<String>> listDataChild;
    public static List<String> childArray;
    private JSONObject jsonObject;
    /**
     * True reports a failed parse; it is false before any parse has run.
     */
    public static boolean STATUS=false;

    public void parseJSON(String responseData) {

        Log.d("FAQ-SERVICES", "FAQ-SERVICES" + responseData);
        listDataHeader = new ArrayList<String>();
        childArray = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        if (responseData != null && !responseData.contains("<HTML>")) {
            try {


                JSONObject jsonObj = new JSONObject(responseData);
                if (jsonObj != null) {
                    // getString throws when msgType is absent, and the catch turns that into
                    // STATUS true; a type other than FAQ, in any letter case, sets STATUS true
                    // without touching the server message.
                    String lMessageType = jsonObj.getString("msgType");
                    if (lMessageType != null && lMessageType.equalsIgnoreCase("FAQ")) {

                        Object objectArray = jsonObj.get("faqList");

                        if (objectArray instanceof JSONArray) {

                            JSONArray jsonArray = jsonObj.getJSONArray("faqList");

                            if (jsonArray != null && jsonArray.length() > 0) {

                                for (int index = 0; index < jsonArray.length(); index++) {


                                    String mFaqQsn = jsonArray.getJSONObject(index).getString("mobFaq");
                                    String mFaqAns = jsonArray.getJSONObject(index).getString("mobAns");

                                    // Empty text or the word null becomes "--", so every question
                                    // and answer has visible text.
                                    if (mFaqQsn == null || mFaqQsn.equalsIgnoreCase("null") || mFaqQsn.equalsIgnoreCase("")) {
                                        mFaqQsn = "--";
                                    }
                                    if (mFaqAns == null || mFaqAns.equalsIgnoreCase("null") || mFaqAns.equalsIgnoreCase("")) {
                                        mFaqAns = "--";
                                    }

                                    listDataHeader.add(mFaqQsn);
                                    // A fresh list per entry keeps each answer in its own child
                                    // list; reusing one list would attach every answer to every
                                    // question.
                                    childArray = new ArrayList<String>();
                                    childArray.add(mFaqAns);
                                    // listDataHeader.get(index) is the question just added,
                                    // because each pass of the loop adds exactly one header. A
                                    // repeated question keeps two header entries but only one map
                                    // key, so both map to the later answer.
                                    listDataChild.put(listDataHeader.get(index), childArray);

                                }

                                STATUS = false;

                            } else {
                                // An empty faqList array is reported as Data not Found.
                                STATUS = true;
                                Constants.SERVERMESSAGE = "Data not Found";
                            }
                        } else
                            STATUS = true;

                    } else
                        STATUS = true;

                } else {
                    STATUS = true;
                }


            } catch (Exception e) {
                STATUS = true;
                Constants.SERVERMESSAGE = e.getMessage();
            }
        } else {
            STATUS = true;
            // Only a null or HTML body takes its message from the application's error string
            // resource.
            Constants.SERVERMESSAGE = ApplContextParameters.getAppContext().getString(R.string.lbl_application_encountered_error);
        }
    }
}
