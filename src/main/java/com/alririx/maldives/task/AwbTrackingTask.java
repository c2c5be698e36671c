/*
 * Wraps one presenter fetch in an AsyncTask. onPreExecute tells the callback that work is
 * starting, doInBackground runs the fetch on a worker thread, and onPostExecute passes the Boolean
 * result to onAsyncTaskEnd on the UI thread.
 */
package com.alririx.maldives.task;

import android.os.AsyncTask;

import com.alririx.maldives.presenter.AwbTrackingPresenter;

/**
 * Runs AwbTrackingPresenter.fetchAwbTracking off the UI thread and hands the result to the
 * callback.
 */
public class AwbTrackingTask extends AsyncTask<AwbTrackingPresenter, Void, Boolean> {

    private final AsyncTaskActivity mActivity;

    public AwbTrackingTask(AsyncTaskActivity pActivity) {
        mActivity = pActivity;
    }

    @Override
    protected void onPreExecute() {
        // The boolean that onAsyncTaskStart returns is ignored here.
        mActivity.onAsyncTaskStart();
    }

    @Override
    protected Boolean doInBackground(AwbTrackingPresenter... params) {
        // execute must be given at least one presenter, and only the first is used.
        return params[0].fetchAwbTracking();
    }

    @Override
    protected void onPostExecute(Boolean pResult) {
        mActivity.onAsyncTaskEnd(pResult);
    }
}
