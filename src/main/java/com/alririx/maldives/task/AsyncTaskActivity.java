/*
 * Callbacks a screen implements so background tasks can report progress.
 */
package com.alririx.maldives.task;

public interface AsyncTaskActivity {
	boolean onAsyncTaskStart();

	void onAsyncTaskEnd(boolean pSuccess);

	boolean onAsyncTaskProcess(int pNum);

	void onAsyncTaskProgress();
}
