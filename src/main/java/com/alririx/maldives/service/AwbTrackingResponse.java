package com.alririx.maldives.service;

import com.alririx.maldives.model.AwbTrackingModel;

/**
 * Holds the AwbTrackingModel parsed from an awbTrack reply. getEDOStatusModel returns that model.
 */
public class AwbTrackingResponse implements ActionResponse {
    private final AwbTrackingModel mAwbTrackingModel;

    public AwbTrackingResponse(AwbTrackingModel pEDOStatusModel) {
        mAwbTrackingModel = pEDOStatusModel;
    }

    public AwbTrackingModel getEDOStatusModel() {
        return mAwbTrackingModel;
    }
}
