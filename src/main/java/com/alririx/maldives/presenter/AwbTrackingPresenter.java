/*
 * Runs the awbTrack request for the activity, using the query text held in stringBuilder, and
 * reports only whether a reply came back. fetchAwbTracking reads that text when it builds the
 * request, so setStringBuilder has to be called before it.
 */
package com.alririx.maldives.presenter;

import com.alririx.maldives.activities.ActivityAWBTracking;
import com.alririx.maldives.service.AwbTrackingResponse;
import com.alririx.maldives.service.AwbTrackingService;
import com.alririx.maldives.service.AlririxService;
import com.alririx.maldives.service.AlririxServicePostImpl;

public class AwbTrackingPresenter implements BasePresenter {
    private final AlririxService mService;
    /**
     * Query text sent as the awbTrack request data; it is an empty string until setStringBuilder
     * replaces it.
     */
    String stringBuilder = new String();
    private final String mErrorMessage;
    ActivityAWBTracking activityAWBTracking;
    private String mErrorNoResults;

    public AwbTrackingPresenter(ActivityAWBTracking pActivityAWBTracking) {
        this.activityAWBTracking = pActivityAWBTracking;
        mService = AlririxServicePostImpl.provideDeshBoardService();
        mErrorMessage = "Error";
    }


    @Override
    public void bind() {

    }

    public Boolean fetchAwbTracking() {
        boolean lDataAvailable = true;
        AwbTrackingService lAwbTrackingService = new AwbTrackingService(getStringBuilder());
        AwbTrackingResponse lResponse = (AwbTrackingResponse) mService.execute(lAwbTrackingService);
        // Only a null reply counts as failure, and it stores the fixed text Error through
        // setmErrorNoResults; a non-null reply returns true without its AwbTrackingModel being
        // read.
        if (lResponse == null) {
            setmErrorNoResults(mErrorMessage);
            lDataAvailable = false;

        }
        return lDataAvailable;
    }

    public void setmErrorNoResults(String mErrorNoResults) {
        this.mErrorNoResults = mErrorNoResults;
    }


    public String getStringBuilder() {
        return stringBuilder;
    }

    public void setStringBuilder(String stringBuilder) {
        this.stringBuilder = stringBuilder;
    }
}
