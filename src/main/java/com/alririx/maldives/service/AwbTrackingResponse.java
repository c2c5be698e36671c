package com.alririx.maldives.service;

import com.alririx.maldives.model.AwbTrackingModel;

/**
 * Holds the AwbTrackingModel parsed from an awbTrack reply. getAwbTrackingModel returns that model.
 */
public class AwbTrackingResponse implements ActionResponse {
    private final AwbTrackingModel mAwbTrackingModel;

    public AwbTrackingResponse(AwbTrackingModel pAwbTrackingModel) {
        mAwbTrackingModel = pAwbTrackingModel;
    }

    public AwbTrackingModel getAwbTrackingModel() {
        return mAwbTrackingModel;
    }
}
