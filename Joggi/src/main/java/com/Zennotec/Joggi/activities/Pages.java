/*
 * Lists numbered pages through the Page adapter, each row opening the reader, and requests an
 * interstitial ad that is shown as soon as it loads.
 */
package com.Zennotec.Joggi.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.Zennotec.Joggi.R;
import com.Zennotec.Joggi.adapters.Page;
import com.Zennotec.Joggi.utils.util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Pages extends AppCompatActivity {

    InterstitialAd adUnit;
    /**
     * Starts at 0 as an int field; at most four retries follow failed loads over the screen's
     * life.
     */
    int noOfAttempts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages);
        util.checkNet(this);

        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new Page(this));

        loadAd();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void loadAd() {

        adUnit = new InterstitialAd(this);
        adUnit.setAdUnitId(getString(R.string.adUnit));
        adUnit.loadAd(new AdRequest.Builder().build());

        adUnit.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Unlike the reader, there is no delay or visibility check here; each successful
                // load shows the ad immediately.
                adUnit.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {

                // The first failure makes noOfAttempts 1 and sends a second request; the fifth
                // failure sends none.
                if (noOfAttempts < 4) {
                    noOfAttempts++;
                    adUnit.loadAd(new AdRequest.Builder().build());
                }
            }
        });
    }
}
