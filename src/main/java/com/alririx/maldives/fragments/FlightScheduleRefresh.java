package com.alririx.maldives.fragments;

/**
 * Callback that receives a boolean refresh status through refreshStatus.
 */
public interface FlightScheduleRefresh
{
	void refreshStatus(boolean status);
}
