/*
 * Runs the presenter's FAQ fetch on a worker thread. The callback is told when the task starts,
 * and gets the fetch's Boolean result when it finishes.
 */
package com.alririx.maldives.task;

import android.os.AsyncTask;

import com.alririx.maldives.presenter.FAQPresenter;

public class FAQTask extends AsyncTask<FAQPresenter, Void, Boolean> {

	private final AsyncTaskActivity mActivity;

	public FAQTask(AsyncTaskActivity pActivity) {
		mActivity = pActivity;
	}

	@Override
	protected void onPreExecute() {
		mActivity.onAsyncTaskStart();
	}

	@Override
	protected Boolean doInBackground(FAQPresenter... params) {
		// Only the first presenter given to execute is used.
		return params[0].fetchFaq();
	}

	@Override
	protected void onPostExecute(Boolean pResult) {
		mActivity.onAsyncTaskEnd(pResult);
	}
}
