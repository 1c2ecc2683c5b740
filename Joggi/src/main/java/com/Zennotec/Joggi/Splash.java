/*
 * Shows the splash layout and checks for a network, then after a fixed delay initializes the
 * Mobile Ads SDK with the app ID and opens Main in place of itself.
 */
package com.Zennotec.Joggi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.Zennotec.Joggi.activities.Main;
import com.Zennotec.Joggi.utils.util;
import com.google.android.gms.ads.MobileAds;

public class Splash extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        util.checkNet(this);

        // The delay is unconditional: after 3000 ms Main opens whether or not the no-network
        // dialog is still up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                MobileAds.initialize(Splash.this, getString(R.string.appID));
                Intent i = new Intent(Splash.this, Main.class);
                startActivity(i);
                finish();
            }
        }, 3000);
    }
}
