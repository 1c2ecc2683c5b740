/*
 * Shows the bundled file.pdf asset as a horizontally swiping reader that opens at the page index
 * sent by the caller. The viewer's page-change and load callbacks keep pageNo and totalPages
 * current, and updateNavigation uses them to hide the previous or next button at either end. An
 * interstitial ad is requested in onCreate and again after each close. The listener set in loadAd
 * decides when each ad shows, using a static visibility flag that onResume and onPause set for all
 * instances of this screen.
 */
package com.Zennotec.Joggi.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.Zennotec.Joggi.R;
import com.Zennotec.Joggi.utils.util;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PDF extends AppCompatActivity implements View.OnClickListener, OnPageChangeListener, OnLoadCompleteListener {

    PDFView pdfView;
    /**
     * Holds the 0-based index from the intent until the first onPageChanged, then the 1-based
     * number of the page on screen.
     */
    int pageNo;
    TextView currentPage, previous, next;
    /**
     * Stays 0 until loadComplete, so before the document loads the last-page check in
     * updateNavigation cannot match.
     */
    int totalPages;
    /**
     * Set by onAdOpened; once true, later loaded ads are delayed instead of shown at once.
     */
    boolean isShowed = false;
    /**
     * Counts reload retries after failures and is never reset, so this screen makes at most four
     * retries in its lifetime, closes included.
     */
    int noOfAttempts = 0;

    private static boolean activityVisible = true;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        pageNo = getIntent().getIntExtra("page", 0);
        int pageNoPrint = pageNo + 1;

        currentPage = findViewById(R.id.currentPage);
        currentPage.setText("Page " + pageNoPrint);

        pdfView = findViewById(R.id.pdfViewer);
        pdfView.fromAsset("file.pdf")
                .defaultPage(pageNo)
                .swipeHorizontal(true)
                .pageSnap(true)
                .autoSpacing(true)
                .pageFling(true)
                .autoSpacing(true)
                .onPageChange(this)
                .onLoad(this)
                .load();

        pdfView.setOnClickListener(this);

        previous = findViewById(R.id.previous);
        next = findViewById(R.id.next);
        previous.setOnClickListener(this);
        next.setOnClickListener(this);

        adUnit = new InterstitialAd(this);
        adUnit.setAdUnitId(getString(R.string.adUnit));
        adUnit.loadAd(new AdRequest.Builder().build());
        loadAd();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPageChanged(int page, int pageCount) {
        // The viewer reports 0-based pages, so index 4 gives pageNo 5 and the label Page 5.
        pageNo = page + 1;
        currentPage.setText("Page " + pageNo);
        updateNavigation();
    }

    public void updateNavigation() {
        previous.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);

        // Both buttons are made visible first and then hidden per end, so leaving an end restores
        // them; a one-page document hides both.
        if (pageNo == 1) {
            previous.setVisibility(View.INVISIBLE);
        }

        if (pageNo == totalPages) {
            next.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void loadComplete(int nbPages) {
        totalPages = pdfView.getPageCount();
        updateNavigation();
    }

    private InterstitialAd adUnit;
    private final Handler handler = new Handler();

    /**
     * The first ad to load is shown at once. Once one has opened, each later load waits 40 s and
     * shows only if a PDF screen is visible at that moment and this one has not been destroyed.
     */
    public void loadAd() {
        adUnit.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (isShowed) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isActivityVisible()) {
                                adUnit.show();
                            }
                        }
                    }, 40000);
                } else {
                    adUnit.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {

                // The first failure makes noOfAttempts 1 and sends a second request; once four
                // retries are used, further failures send none.
                if (noOfAttempts < 4) {
                    noOfAttempts++;
                    adUnit.loadAd(new AdRequest.Builder().build());
                }
            }

            @Override
            public void onAdOpened() {
                isShowed = true;
            }

            @Override
            public void onAdLeftApplication() {
                // Closes the reader when a click on the ad takes the user out of the app.
                finish();
            }

            @Override
            public void onAdClosed() {
                // Requests the next ad right after a close; isShowed is now true, so its
                // onAdLoaded takes the 40-second delayed path.
                adUnit.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityPaused();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed reader's pending ad must not show over another screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        util.checkNet(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // pageNo is 1-based, jumpTo expects a 0-based index
        switch (view.getId()) {
            case R.id.previous:
                // On page 5, previous jumps to index 3 (page 4) and next jumps to index 5 (page
                // 6).
                pdfView.jumpTo(pageNo - 2);
                break;
            case R.id.next:
                pdfView.jumpTo(pageNo);
                break;
        }
    }
}
