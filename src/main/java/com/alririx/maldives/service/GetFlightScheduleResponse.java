/*
 * Carries the FlightSchedule parsed by GetFlightSchedule, which FlightSchedulePresenter checks
 * with isError and reads the server message from.
 */
package com.alririx.maldives.service;

import com.alririx.maldives.model.FlightSchedule;

public class GetFlightScheduleResponse implements ActionResponse {
    private final FlightSchedule mFlightSchedule;

    public GetFlightScheduleResponse(FlightSchedule pFlightSchedule) {
        mFlightSchedule = pFlightSchedule;
    }

    public FlightSchedule getFlightSchedule() {
        return mFlightSchedule;
    }
}
