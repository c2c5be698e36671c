package com.alririx.maldives;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alririx.maldives.activities.MainActivity;
import com.alririx.maldives.service.AlririxServicePostImpl;
import com.alririx.maldives.utils.API;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Points the app at the MOBILEWEB stand-in, whose port the stub.port system property names, and
 * drives MainActivity the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void pointAtStandIn() {
        String port = System.getProperty("stub.port", "18080");
        // Two different bases, or a failing call would retry forever.
        API.AISATS_API = "http://127.0.0.1:" + port + "/MOBILEWEB/";
        API.AISATS_API2 = "http://localhost:" + port + "/MOBILEWEB/";
        AlririxServicePostImpl.useGlobalSecondaryUrl = false;
    }

    /** MainActivity with the drawer entry at position picked. */
    protected static MainActivity openSection(int position) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = (ListView) activity.findViewById(R.id.list_slidermenu);
        drawer.performItemClick(null, position, position);
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Waits until a screen's download has ended: its progress dialog is gone. */
    protected static void awaitLoaded() {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && (!dialog.isShowing() || dialog instanceof SweetAlertDialog
                    && ((SweetAlertDialog) dialog).getAlerType() != SweetAlertDialog.PROGRESS_TYPE);
        });
    }

    /** The warning shown last, or null. */
    protected static SweetAlertDialog latestWarning() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SweetAlertDialog && dialog.isShowing()
                && ((SweetAlertDialog) dialog).getAlerType() == SweetAlertDialog.CUSTOM_IMAGE_TYPE
                ? (SweetAlertDialog) dialog : null;
    }

    protected static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE }) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }
}
