/*
 * Parses an air waybill tracking response into shared static fields: header values such as piece
 * count, weight, origin and destination, and one AwbTrackingModel row per flight leg in
 * arrayListAwbTracking. Callers run parseJSON on any instance and then read the statics. Each call
 * replaces the row list and overwrites the header values that the response carries. STATUS ends
 * false only when the JSON parses and its success flag is not N. In every other path it stays
 * true, and Constants.SERVERMESSAGE may carry the reason.
 */
package com.alririx.maldives.model;

import android.util.Log;

import com.alririx.maldives.utils.AiUtils;
import com.alririx.maldives.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AwbTrackingModel {

    /**
     * True means the last parse produced nothing to show; parseJSON sets it true first and clears
     * it only at the end of a successful parse.
     */
    public static boolean STATUS = true;
    /**
     * Header values start as "--" and are overwritten only when the response holds the key, so a
     * key missing from a later response leaves the earlier value in place.
     */
    public static String awbNo = "--", pcs = "--", weight = "--", hawbCount = "--", custStatus = "--", impExpFlag = "--", source = "--", destination = "--";

    private JSONObject jsonObject;
    /**
     * Holds the response's success flag; empty text or the text null becomes N, and N makes
     * parseJSON report Data not Found.
     */
    public static String success="N";
    /**
     * Rebuilt as a new list at the start of every parseJSON call, so a rejected or unreadable
     * response leaves it empty rather than holding rows from an earlier call.
     */
    public static ArrayList<AwbTrackingModel> arrayListAwbTracking;
    /**
     * The per-leg fields below are filled only on instances created by parseJSON, one per entry of
     * fltDetails.
     */
    private String fltNo;
    private String fltDate;
    private String awbPcs;
    private String status;
    private String cargoType;

    public String getCargoType() {
        return cargoType;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getAwbPcs() {
        return awbPcs;
    }

    public void setAwbPcs(String awbPcs) {
        this.awbPcs = awbPcs;
    }


    public String getFltDate() {
        return fltDate;
    }

    public void setFltDate(String fltDate) {
        this.fltDate = fltDate;
    }


    public String getFltNo() {
        return fltNo;
    }

    public void setFltNo(String fltNo) {
        this.fltNo = fltNo;
    }

    public void parseJSON(String responseData) {
        STATUS = true;
        Log.d("AWBTracking", "AWBTracking"+responseData);

        arrayListAwbTracking = new ArrayList<>();

        // A null body, or an HTML page in place of JSON, skips parsing and leaves STATUS true
        // without setting a server message.
        if (responseData != null && !responseData.contains("<HTML>"))
        {
        try {


            JSONObject jsonObj = new JSONObject(responseData);
            if (jsonObj != null) {
                if (jsonObj.has("success")) {
                    success = jsonObj.getString("success");
                    // The text null is matched as well, since a JSON null read through getString
                    // comes back as that word.
                    if (success == null || success.equalsIgnoreCase("null") || success.equalsIgnoreCase("")) {
                        success = "N";
                    }
                }

                if (jsonObj.has("awbNo")) {
                    awbNo = jsonObj.getString("awbNo");
                    // Empty or null-text numbers fall back to "--"; only a real number is passed
                    // through AiUtils.addDeshinString.
                    if (awbNo == null || awbNo.equalsIgnoreCase("null") || awbNo.equalsIgnoreCase("")) {
                        awbNo = "--";    }
                    else
                        awbNo=AiUtils.addDeshinString(awbNo);
                }

                if (jsonObj.has("pcs")) {
                    pcs = jsonObj.getString("pcs");
                    if (pcs == null || pcs.equalsIgnoreCase("null") || pcs.equalsIgnoreCase("")) {
                        pcs = "--";       }
                }

                if (jsonObj.has("weight")) {
                    weight = jsonObj.getString("weight");
                    if (weight == null || weight.equalsIgnoreCase("null") || weight.equalsIgnoreCase("")) {
                        weight = "--";      }
                }

                if (jsonObj.has("hawbCount")) {
                    hawbCount = jsonObj.getString("hawbCount");
                    if (hawbCount == null || hawbCount.equalsIgnoreCase("null") || hawbCount.equalsIgnoreCase("")) {
                        hawbCount = "--"; }
                }

                if (jsonObj.has("custStatus")) {
                    custStatus = jsonObj.getString("custStatus");
                    if (custStatus == null || custStatus.equalsIgnoreCase("null") || custStatus.equalsIgnoreCase("")) {
                        custStatus = "--";      }
                }

                if (jsonObj.has("impExpFlag")) {
                    impExpFlag = jsonObj.getString("impExpFlag");
                    if (impExpFlag == null || impExpFlag.equalsIgnoreCase("null") || impExpFlag.equalsIgnoreCase("")) {
                        impExpFlag = "--";    }
                }

                // The response keys ori and des feed the source and destination fields.
                if (jsonObj.has("ori")) {
                    source = jsonObj.getString("ori");
                    if (source == null || source.equalsIgnoreCase("null") || source.equalsIgnoreCase("")) {
                         source = "--";    }
                }

                if (jsonObj.has("des")) {
                    destination = jsonObj.getString("des");
                    if (destination == null || destination.equalsIgnoreCase("null") || destination.equalsIgnoreCase("")) {
                         destination = "--";    }
                }



                // get throws when fltDetails is absent, and the catch below turns that into STATUS
                // true with the exception message, even though the header fields were already
                // filled.
                Object objectArray = jsonObj.get("fltDetails");




                // A fltDetails value that is not an array, such as a single object or a JSON null,
                // yields no rows but does not fail the parse.
                if (objectArray instanceof JSONArray) {

                    JSONArray jsonArray = jsonObj.getJSONArray("fltDetails");

                    if (jsonArray != null && jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            // Each leg must carry all five keys; getString throws on a missing
                            // one, which ends the loop with the rows added so far and sets STATUS
                            // true.
                            String aFltNo = jsonArray.getJSONObject(i).getString("fltNo");
                            String aFltDate = jsonArray.getJSONObject(i).getString("fltDate");
                            String aAwbPcs = jsonArray.getJSONObject(i).getString("awbPcs");
                            String aStatus = jsonArray.getJSONObject(i).getString("status");
                            String aCargoType = jsonArray.getJSONObject(i).getString("cargoType");





                            if (aFltNo == null || aFltNo.equalsIgnoreCase("null") || aFltNo.equalsIgnoreCase("")) {
                                aFltNo = "--";
                            }

                            if (aFltDate == null || aFltDate.equalsIgnoreCase("null") || aFltDate.equalsIgnoreCase("")) {
                                aFltDate = "--";
                            }

                            if (aAwbPcs == null || aAwbPcs.equalsIgnoreCase("null") || aAwbPcs.equalsIgnoreCase("")) {
                                aAwbPcs = "--";
                            }

                            if (aStatus == null || aStatus.equalsIgnoreCase("null") || aStatus.equalsIgnoreCase("")) {
                                aStatus = "--";
                            }

                            if (aCargoType == null || aCargoType.equalsIgnoreCase("null") || aCargoType.equalsIgnoreCase("")) {
                                aCargoType = "--";
                            }


                            // Each leg becomes its own model instance, and only its five per-leg
                            // fields are filled.
                            AwbTrackingModel awbTrackingModel=new AwbTrackingModel();

                            awbTrackingModel.setFltNo(aFltNo);
                            awbTrackingModel.setFltDate(aFltDate);
                            awbTrackingModel.setAwbPcs(aAwbPcs);
                            awbTrackingModel.setStatus(aStatus);
                            awbTrackingModel.setCargoType(aCargoType);

                            arrayListAwbTracking.add(awbTrackingModel) ;


                        }

                    }

                }


                // Rows are built even when success is N, so STATUS can be true with SERVERMESSAGE
                // set to Data not Found while the list holds rows. For example, success Y gives
                // STATUS false, while an empty success becomes N and gives STATUS true.
                STATUS = false;
                if(success.equalsIgnoreCase("N"))
                {
                    STATUS=true;
                    Constants.SERVERMESSAGE="Data not Found";
                }


            } else
                STATUS=true;





        } catch (Exception e) {
            // Malformed JSON, a missing key or a wrong type all land here; the exception message
            // becomes the server message and may be null.
            STATUS = true;
            Constants.SERVERMESSAGE=e.getMessage();
        }
        }
        else {
            STATUS = true;
        }
    }

}
