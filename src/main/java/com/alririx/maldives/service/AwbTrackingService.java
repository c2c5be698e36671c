/*
 * Describes the awbTrack request: the constructor text is sent unchanged as the request data, and
 * parseResponse turns the reply into an AwbTrackingModel wrapped in an AwbTrackingResponse.
 */
package com.alririx.maldives.service;

import com.alririx.maldives.model.AwbTrackingModel;

public class AwbTrackingService implements Action<AwbTrackingResponse> {
    private static final String sService = "awbTrack";
    private String stringBuilder;

    public AwbTrackingService(String stringBuilder) {

        setString(stringBuilder);
    }

    @Override
    public String getRequestData() {
        StringBuffer query = new StringBuffer("");
        // StringBuffer.append writes a null text as the four characters null, so a null query is
        // sent as that word.
        query.append(getStringBuilder());


        return query.toString();
    }

    @Override
    public AwbTrackingResponse parseResponse(String pResult) {
        AwbTrackingModel lAwbTrackingModel = new AwbTrackingModel();
        lAwbTrackingModel.parseJSON(pResult);
        return new AwbTrackingResponse(lAwbTrackingModel);
    }

    public String getStringBuilder() {
        return stringBuilder;
    }

    public void setString(String stringBuilder) {
        this.stringBuilder = stringBuilder;
    }

    @Override
    public String getWebServiceName() {
        return sService;
    }

}
