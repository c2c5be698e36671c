/*
 * Splash screen that shows the welcome layout and, after SPLASH_TIME_OUT milliseconds (1000, one
 * second), opens MainActivity.
 */
package com.alririx.maldives.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;

import com.alririx.maldives.R;

public class WelcomActivity extends ActionBarActivity{

    private static int SPLASH_TIME_OUT = 1000;



    boolean handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcomactivity);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

            	
                Intent i = new Intent(WelcomActivity.this, MainActivity.class);
                startActivity(i);
                // Finishing takes the splash off the back stack, so Back from MainActivity does
                // not return here.
                finish();

            }
        }, SPLASH_TIME_OUT);


    }





}
