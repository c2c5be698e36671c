/*
 * Checks the splash screen's timing and its hand-off to MainActivity. It then checks the drawer's
 * six labels, navigation to a section, and the two-step Back: first to Home, then out of the app.
 * The main looper only advances when a test idles it, so delayed work and fragment commits run
 * only at those points.
 */
package com.alririx.maldives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alririx.maldives.activities.MainActivity;
import com.alririx.maldives.activities.WelcomActivity;
import com.alririx.maldives.fragments.FragmentAbout;
import com.alririx.maldives.fragments.FragmentHome;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 1 and 2: the splash, and the drawer's navigation. */
public class AppTest extends AppTestBase {

    @Test
    public void splashOpensMainScreenAfterOneSecond() {
        WelcomActivity splash = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        // After 900 ms the splash is still up, and after 1100 ms it has started MainActivity and
        // finished. So its delay falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Home", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void drawerShowsSectionsAndBackReturnsHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = (ListView) main.findViewById(R.id.list_slidermenu);
        String[] labels = { "Home", "Flight Schedule", "AWB Tracking", "FAQ", "About", "Contact" };
        assertEquals(labels.length, drawer.getAdapter().getCount());
        for (int i = 0; i < labels.length; i++) {
            // Each drawer row is built through the adapter directly; its item_text view holds the
            // label.
            TextView row = (TextView) drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.item_text);
            assertEquals(labels[i], row.getText().toString());
        }

        // Position 4 is About. idle then runs the fragment commit, which is queued on the main
        // looper.
        drawer.performItemClick(null, 4, 4);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof FragmentAbout);
        assertEquals("About", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());

        // The first Back from a section shows Home and keeps the activity; the second, on Home,
        // finishes it.
        main.onBackPressed();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof FragmentHome);
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
