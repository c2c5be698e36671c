/*
 * Application subclass that stores itself as a process-wide context and picks a user agent value
 * from the app name when the process starts. Static helpers then use that context for connectivity
 * checks, and show SweetAlert progress and warning dialogs along with mail and browser intents.
 * onCreate must have run before getAppContext, isApplicationOnline or getAppuserAgent is used,
 * since they read the statics it sets. The progress dialog lives in one static field, so
 * startProgressDialog, stopProgressDialog and getInstance all act on the same dialog across
 * screens.
 */
package com.alririx.maldives.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alririx.maldives.R;

public class ApplContextParameters extends Application {

    /**
     * These are set in onCreate and stay for the life of the process.
     */
    private static Context sAppContext;
    private static String sAppUserAgent;
    private static boolean sAATPlus;
    /**
     * This is null until startProgressDialog first runs, and afterwards it holds the dialog built
     * for the last activity that differed from the previous owner.
     */
    private static SweetAlertDialog pDialog;
    private static SweetAlertDialog alertDialog;

    @Override
    public void onCreate() {
        try {
            // Loads the AsyncTask class on the main thread during startup, so its static state is
            // set up from this thread. A missing class is ignored.
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
        }
        super.onCreate();
        // The context must be assigned before setUpDetails, which reads the app name string
        // through it.
        sAppContext = this;
        setUpDetails();
    }

    private static void setUpDetails() {

        // An app name of exactly "AAT Mobile" means not plus. Any other name means plus.
        if (sAppContext.getString(R.string.app_name).contentEquals("AAT Mobile")) {
            sAATPlus = false;
        } else {
            sAATPlus = true;
        }
        if (sAATPlus) {
            // Plus builds get "0|1|0" and the other build gets "0|1|1". Only the last field
            // differs.
            sAppUserAgent = "0|1|0";
        } else {
            sAppUserAgent = "0|1|1";
        }
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /**
     * @return true if Wi-Fi or mobile data is connected
     */
    public static boolean isApplicationOnline() {
        boolean networkOnline = false;
        // A null ConnectivityManager leaves the result false.
        ConnectivityManager cm = (ConnectivityManager) sAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo networkInfo2 = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Only the Wi-Fi and mobile types are checked. Either one being connected is enough,
            // and any other network type counts as offline.
            if ((networkInfo != null && networkInfo.isConnected())
                    || (networkInfo2 != null && networkInfo2.isConnected())) {
                networkOnline = true;
            } else {
                networkOnline = false;
            }

        }
        return networkOnline;

    }

    /**
     * @return the user agent string
     */
    public static String getAppuserAgent() {
        return sAppUserAgent;
    }

    /**
     * @return the shared progress dialog
     */
    public static SweetAlertDialog getInstance() {
        // Returns null before the first startProgressDialog call.
        return pDialog;
    }

    public static void startProgressDialog(Activity mActivity) {


        // The dialog is built for the activity passed in. Later calls from that activity only
        // show it again; another activity gets a dialog of its own.
        if (pDialog == null || pDialog.getOwnerActivity() != mActivity) {
            pDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setOwnerActivity(mActivity);
            pDialog.getProgressHelper().setBarColor(Color.parseColor
                ("#E3010F"));
            pDialog.setTitleText(Constants.PROCESSING);
            pDialog.setCancelable(false);
            pDialog.show();

        } else {
            pDialog.show();
        }

    }

    /**
     * cancel closes the dialog but keeps the field, so the next start from the same activity
     * reuses and reshows it.
     */
    public static void stopProgressDialog() {

        if (null != pDialog) {
            pDialog.cancel();
        }

    }


    public static void startWarningDialog(Activity mActivity, String mTitle, String mWarning) {


        // Each call replaces alertDialog. The confirm listener dismisses the dialog whose OK was
        // clicked.
        alertDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        // The dialog is not cancelable by default settings here, and only the OK button closes it
        // through the listener.
        alertDialog
            .setTitleText(mTitle)
            .setContentText(mWarning)
            .setCustomImage(R.drawable.appicon)
            .setConfirmText("OK")
            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                }
            })
            .show();
    }


    /**
     * Shows a warning dialog and finishes the activity on confirm.
     */
    public static void startWarningDialogFinish(Activity mActivity, String mTitle, String mWarning) {


        // Same dialog as startWarningDialog, except that OK also finishes the activity passed in.
        alertDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        alertDialog
            .setTitleText(mTitle)
            .setContentText(mWarning)
            .setCustomImage(R.drawable.appicon)
            .setConfirmText("OK")
            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                    // The listener captures mActivity, so the parameter must stay effectively
                    // final.
                    mActivity.finish();
                }
            })
            .show();
    }

    public static void sendMail(Activity mActivity) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"customerservice@company.example"});
        // This second setType replaces "text/plain", so the intent is sent as message/rfc822,
        // which limits the chooser to mail-capable apps.
        emailIntent.setType("message/rfc822");

        try {
            // The chooser lets the user pick an app. If none can be started, the catch shows a
            // short toast instead of letting the exception escape.
            mActivity.startActivity(Intent.createChooser(emailIntent, "Send email using..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(mActivity, "No email clients installed.", Toast.LENGTH_SHORT)
                .show();

        }
    }


    public static void openWebAddress(Activity mActivity) {
        try {
            // Opens the site in any app that handles ACTION_VIEW for the URI. If there is none, a
            // long toast is shown and the stack trace is printed.
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/"));
            mActivity.startActivity(myIntent);
        } catch (final ActivityNotFoundException e) {
            Toast.makeText(mActivity, "No application can handle this request."
                + " Please install a webbrowser", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }
}
