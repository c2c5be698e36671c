/*
 * Tests the AWB entry screen opened from the drawer and the tracking activity it starts. The entry
 * tests type, speak and search numbers, checking the formatting, the field errors and the intent
 * that carries the number. The tracking tests start ActivityAWBTracking with a number, wait for
 * its download to end, and check the header fields and the leg rows. They also check the warning
 * for a number the server does not know. The last test calls the model's parser directly on a JSON
 * body.
 */
package com.alririx.maldives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alririx.maldives.activities.ActivityAWBTracking;
import com.alririx.maldives.activities.MainActivity;
import com.alririx.maldives.model.AwbTrackingModel;
import com.alririx.maldives.utils.Constants;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 9 and 10: AWB entry, and the tracking details from the stand-in. */
public class AwbTrackingTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Starts the tracking activity the way the entry screen does, with the number in the AWBNUMBER
     * extra. It then blocks until the progress dialog is gone.
     */
    private static ActivityAWBTracking track(String awbNumber) {
        ActivityAWBTracking activity = Robolectric.buildActivity(ActivityAWBTracking.class,
                new Intent().putExtra("AWBNUMBER", awbNumber)).setup().get();
        awaitLoaded();
        return activity;
    }

    @Test
    public void entryAddsTheDashAndTakesSpokenNumbers() {
        MainActivity activity = openSection(2);
        assertEquals("AWB Tracking", text(activity, R.id.toolbar_title));
        EditText awb = (EditText) activity.findViewById(R.id.edit_AWBTracking_AWB);
        // Digits are appended one at a time so each keystroke passes through the field's
        // formatting. A dash goes in after the third digit, so 1234 reads 123-4.
        for (char digit : "1234".toCharArray()) {
            awb.append(String.valueOf(digit));
        }
        assertEquals("123-4", awb.getText().toString());
        activity.findViewById(R.id.image_AWBTracking_AWB_Cross).performClick();
        assertEquals("", awb.getText().toString());

        // The mic starts speech recognition for a result, and receiveResult plays back what was
        // heard.
        activity.findViewById(R.id.image_AWBTracking_MIC).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent speech = shadow.getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        ArrayList<String> heard = new ArrayList<>();
        heard.add("123 4567 8901");
        shadow.receiveResult(speech, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        // The spoken "123 4567 8901" loses its spaces and gets the dash after three digits.
        assertEquals("123-45678901", awb.getText().toString());

        activity.findViewById(R.id.btn_AWBTracking_Search).performClick();
        Intent tracking = shadow.getNextStartedActivity();
        assertEquals(ActivityAWBTracking.class.getName(), tracking.getComponent().getClassName());
        // The extra carries the eleven digits without the dash.
        assertEquals("12345678901", tracking.getStringExtra("AWBNUMBER"));
    }

    @Test
    public void searchRejectsBlankAndShortNumbersAndOffline() {
        MainActivity activity = openSection(2);
        EditText awb = (EditText) activity.findViewById(R.id.edit_AWBTracking_AWB);
        View search = activity.findViewById(R.id.btn_AWBTracking_Search);
        search.performClick();
        assertEquals("AWB No can not be left blank", awb.getError().toString());

        // Eight digits are too few and raise the invalid-number error. Neither failed search
        // starts an activity.
        awb.setText("123-4567");
        search.performClick();
        assertEquals("Incorrect AWB No. Please enter a valid AWB No.", awb.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With both Wi-Fi and mobile reported disconnected, a valid number gets the network
        // warning instead of a search.
        goOffline();
        awb.setText("123-45678901");
        search.performClick();
        assertEquals(Constants.NETWORK_TITLE, latestWarning().getTitleText());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showsAnImportShipmentWithItsLegs() {
        ActivityAWBTracking activity = track("17612345675");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linly_awbtracking_main).getVisibility());
        assertEquals("176-12345675", text(activity, R.id.txt_awbtrackimg_no));
        // Pieces and weight share one field as pieces/weight: 12 pieces, 350.5.
        assertEquals("12/350.5", text(activity, R.id.txt_awbtrackimg_picesWt));
        assertEquals("2", text(activity, R.id.txt_awbtrackimg_hawb));
        assertEquals("DXB > MLE", text(activity, R.id.txt_awbtrackimg_toFrom));
        assertEquals("Import", text(activity, R.id.txt_awbtrackimg_impoexpo));
        assertEquals("Freight-In", text(activity, R.id.txt_awbtrackimg_freight_in));
        assertEquals("Cleared", text(activity, R.id.txt_awbtrackimg_customs));

        ListView legs = (ListView) activity.findViewById(R.id.listViewActivityAWBTracking);
        assertEquals(2, legs.getAdapter().getCount());
        View first = legs.getAdapter().getView(0, null, legs);
        assertEquals("EK652", ((TextView) first.findViewById(R.id.txt_list_items_awbtrackimg_flightNum)).getText().toString());
        assertEquals("12 Pcs", ((TextView) first.findViewById(R.id.txt_list_items_awbtrackimg_count)).getText().toString());
        View second = legs.getAdapter().getView(1, null, legs);
        // The second leg row shows no flight number and has the blue background, unlike the first.
        assertEquals("", ((TextView) second.findViewById(R.id.txt_list_items_awbtrackimg_flightNum)).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.blue),
                ((ColorDrawable) second.findViewById(R.id.linly_list_items_awbtrackimg_child).getBackground()).getColor());

        activity.findViewById(R.id.txt_titlebar_otheractivity_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exportShipmentHasNoCustomsStatus() {
        // An export shipment shows Freight-Out, and N/A where the customs status would be.
        ActivityAWBTracking activity = track("08155555553");
        assertEquals("Export", text(activity, R.id.txt_awbtrackimg_impoexpo));
        assertEquals("Freight-Out", text(activity, R.id.txt_awbtrackimg_freight_in));
        assertEquals("N/A", text(activity, R.id.txt_awbtrackimg_customs));
    }

    @Test
    public void unknownShipmentWarnsAndClosesOnOk() {
        ActivityAWBTracking activity = track("99999999999");
        assertEquals(Constants.DATA_NOT_FOUND, latestWarning().getContentText());
        assertFalse(activity.isFinishing());
        // Tapping the warning's confirm button closes the tracking activity; until then the
        // activity stays open.
        latestWarning().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bodyWithoutFlightLegsFails() {
        // The body has success Y and an AWB number but no leg array. The test then checks the
        // model's static STATUS flag.
        new AwbTrackingModel().parseJSON("{\"success\":\"Y\",\"awbNo\":\"17612345675\"}");
        assertTrue(AwbTrackingModel.STATUS);
    }
}
