/*
 * Opens the About and Contact sections from the drawer and checks their titles and text. On
 * Contact it then taps the phone, mail and web entries and checks the dialog or intent each one
 * produces. Robolectric's activity shadow queues started activities, and each
 * getNextStartedActivity call removes the next one.
 */
package com.alririx.maldives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alririx.maldives.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 12 and 13: the About and Contact screens. */
public class AboutContactTest extends AppTestBase {

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsItsText() {
        // In MainActivity's drawer, position 4 is About and position 5 is Contact.
        MainActivity activity = openSection(4);
        assertEquals("About", text(activity, R.id.toolbar_title));
        assertTrue(text(activity, R.id.textView_about_details).startsWith("The cargo terminal handles"));
    }

    @Test
    public void contactLinksCallMailAndBrowse() {
        MainActivity activity = openSection(5);
        assertEquals("Contact", text(activity, R.id.toolbar_title));
        assertTrue(text(activity, R.id.textView_detils).contains("Phone: +9600000000"));

        activity.findViewById(R.id.textViewPh).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("+9600000000", ((TextView) call.findViewById(R.id.textViewNumber)).getText().toString());
        // Cancel must close the dialog without starting anything, so the queue is still empty
        // afterwards.
        call.findViewById(R.id.liny_calldialogCancel).performClick();
        assertFalse(call.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.textViewPh).performClick();
        // A second tap opens a fresh dialog, whose Call button starts a direct call intent with a
        // tel: URI for the shown number.
        ShadowDialog.getLatestDialog().findViewById(R.id.liny_calldialogCall).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:+9600000000", dial.getDataString());

        activity.findViewById(R.id.textViewMail).performClick();
        // Mail goes through a chooser, and the actual email intent travels in the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("customerservice@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The web entry starts a plain view intent on the site address.
        activity.findViewById(R.id.textViewWebLink).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.company.example/", web.getDataString());
    }
}
