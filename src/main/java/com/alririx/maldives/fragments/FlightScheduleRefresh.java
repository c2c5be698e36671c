package com.alririx.maldives.fragments;

/**
 * Callback that receives a boolean refresh status through rEfreshStatus.
 */
public interface FlightScheduleRefresh
{
	void rEfreshStatus(boolean status);
}
