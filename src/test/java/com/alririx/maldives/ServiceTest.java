/*
 * Calls the service layer directly with request objects through one AlririxService and checks the
 * static model fields each reply fills. It also checks the base-URL fallback. Port 1 on the
 * loopback address serves as an unreachable base. When API.AISATS_API fails, the
 * useGlobalSecondaryUrl flag is set and the FAQ still loads. When AISATS_API2 fails as well,
 * execute returns null and the shared server message is set.
 */
package com.alririx.maldives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alririx.maldives.model.AwbTrackingModel;
import com.alririx.maldives.model.FaqModel;
import com.alririx.maldives.model.FlightSchedule;
import com.alririx.maldives.service.AlririxService;
import com.alririx.maldives.service.AlririxServicePostImpl;
import com.alririx.maldives.service.AwbTrackingResponse;
import com.alririx.maldives.service.AwbTrackingService;
import com.alririx.maldives.service.FAQService;
import com.alririx.maldives.service.GetFlightSchedule;
import com.alririx.maldives.service.GetFlightScheduleResponse;
import com.alririx.maldives.utils.API;
import com.alririx.maldives.utils.Constants;

import org.junit.Test;

/** The service layer against the MOBILEWEB stand-in, as the jobs call it. */
public class ServiceTest extends AppTestBase {

    private final AlririxService service = AlririxServicePostImpl.provideDeshBoardService();

    @Test
    public void eachServiceIsParsedIntoItsModel() {
        GetFlightScheduleResponse flights = (GetFlightScheduleResponse) service.execute(
                new GetFlightSchedule("", "", "", "DEVICE_ID", "SESSION_TOKEN"));
        assertFalse(flights.getFlightSchedule().isError());
        // Six timetable arrivals repeated over three days gives 18.
        assertEquals(18, FlightSchedule.getArrivalFlightSchedule().size());
        // sSetDateDep holds one entry per day served.
        assertEquals(3, FlightSchedule.sSetDateDep.size());

        // The AWB path keeps its leading slash. The model stores the number with a hyphen after
        // the first three digits, and STATUS false marks a found shipment.
        AwbTrackingResponse awb = (AwbTrackingResponse) service.execute(new AwbTrackingService("/17612345675"));
        assertFalse(AwbTrackingModel.STATUS);
        assertEquals("176-12345675", AwbTrackingModel.awbNo);
        assertEquals("EK652", AwbTrackingModel.arrayListAwbTracking.get(0).getFltNo());

        service.execute(new FAQService(""));
        assertFalse(FaqModel.STATUS);
        // STATUS false means the reply was accepted, and the four questions are loaded.
        assertEquals(4, FaqModel.listDataHeader.size());
    }

    @Test
    public void failedPrimaryBaseSwitchesToSecondary() {
        API.AISATS_API = "http://127.0.0.1:1/MOBILEWEB/";
        service.execute(new FAQService(""));
        // The request reached the FAQ through the secondary base, since STATUS is false after the
        // switch.
        assertTrue(AlririxServicePostImpl.useGlobalSecondaryUrl);
        assertFalse(FaqModel.STATUS);
    }

    @Test
    public void bothBasesFailingGiveNull() {
        API.AISATS_API = "http://127.0.0.1:1/MOBILEWEB/";
        API.AISATS_API2 = "http://localhost:1/MOBILEWEB/";
        // With both bases refusing connections, execute yields null rather than a response object.
        assertNull(service.execute(new FAQService("")));
        assertEquals("Internal server error", Constants.SERVERMESSAGE);
    }
}
