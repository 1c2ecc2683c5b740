/*
 * Shows the splash layout and runs the network check. After a 3000 ms delay it initializes mobile
 * ads with the appID string, opens Main and finishes itself.
 */
package com.Zennotec.KankarUrduNovel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.Zennotec.KankarUrduNovel.R;
import com.Zennotec.KankarUrduNovel.activities.Main;
import com.Zennotec.KankarUrduNovel.utils.util;
import com.google.android.gms.ads.MobileAds;

public class Splash extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        util.checkNet(this);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                MobileAds.initialize(Splash.this,getString(R.string.appID));

                Intent intent = new Intent(Splash.this, Main.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so pressing back in Main does
                // not come back here.
                finish();


            }
        }, 3000);
    }


}
