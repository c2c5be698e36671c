/*
 * Downloads the flight schedule off the UI thread through the presenter passed to execute. The
 * callback's onAsyncTaskStart is called first, and onAsyncTaskEnd later receives whether the fetch
 * succeeded.
 */
package com.alririx.maldives.task;

import android.os.AsyncTask;

import com.alririx.maldives.presenter.FlightSchedulePresenter;

public class DownLoadFlightSchedule extends AsyncTask<FlightSchedulePresenter, Void, Boolean> {

    private final AsyncTaskActivity mActivity;

    public DownLoadFlightSchedule(AsyncTaskActivity pActivity) {
        mActivity = pActivity;
    }

    @Override
    protected void onPreExecute() {
        mActivity.onAsyncTaskStart();
    }

    @Override
    protected Boolean doInBackground(FlightSchedulePresenter... params) {
        // Only params[0] is read, so execute needs at least one presenter.
        return params[0].fetchFlightSchedule();
    }

    @Override
    protected void onPostExecute(Boolean pResult) {
        mActivity.onAsyncTaskEnd(pResult);
    }
}
