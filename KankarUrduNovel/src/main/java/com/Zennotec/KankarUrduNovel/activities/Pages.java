/*
 * Lists the novel's pages through the Page adapter and shows an interstitial ad as soon as one
 * loads. The network check runs once, on creation. When a load fails, up to four new requests are
 * sent, counted in noOfAttempts, which starts at 0.
 */
package com.Zennotec.KankarUrduNovel.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.Zennotec.KankarUrduNovel.R;
import com.Zennotec.KankarUrduNovel.adapters.Page;
import com.Zennotec.KankarUrduNovel.utils.util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Pages extends AppCompatActivity {

    InterstitialAd adUnit;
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


    public void loadAd(){
        // Each call creates a new ad object, and the listener is attached after the first request
        // within the same call.
        adUnit = new InterstitialAd(this);
        adUnit.setAdUnitId(getString(R.string.adUnit));
        adUnit.loadAd(new AdRequest.Builder().build());



        adUnit.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Each loaded ad shows at once. Nothing requests another ad after a close, so at
                // most one ad appears per onCreate unless failures lead to retries.
                adUnit.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                if(noOfAttempts < 4) {
                    noOfAttempts++;
                    adUnit.loadAd(new AdRequest.Builder().build());
                }

            }
        });
    }
}
