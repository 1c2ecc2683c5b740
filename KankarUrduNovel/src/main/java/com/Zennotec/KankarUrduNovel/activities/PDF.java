/*
 * Shows file.pdf from the assets as a reader that swipes horizontally and snaps to pages, starting
 * at the zero-based page passed in the "page" extra. The library's load and page-change callbacks
 * set totalPages and pageNo and then call updateNavigation, which hides whichever arrow has no
 * page to go to. Interstitial ads load in onCreate and load again after each close, with retries
 * when a load fails. A static visibility flag, set in onResume and onPause, decides whether a
 * delayed ad may still show.
 */
package com.Zennotec.KankarUrduNovel.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.Zennotec.KankarUrduNovel.R;
import com.Zennotec.KankarUrduNovel.utils.util;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PDF extends AppCompatActivity implements View.OnClickListener, OnPageChangeListener, OnLoadCompleteListener {
    PDFView pdfView;
    TextView currentPage, previous, next;
    /**
     * pageNo holds the zero-based intent value until the first onPageChanged call, and after that
     * holds the one-based page on screen. totalPages is 0 until loadComplete runs.
     */
    int pageNo, totalPages;
    private InterstitialAd adUnit;
    private final Handler handler = new Handler();
    /**
     * Becomes true when the first ad opens and is never reset within this instance.
     */
    boolean isShowed = false;
    /**
     * The flag is static, so every PDF instance shares it, and whichever instance resumed or
     * paused most recently decides its value.
     */
    private static boolean activityVisible = true;

    /**
     * Counts retries after failed loads. It is never reset, so one instance retries at most four
     * times.
     */
    int noOfAttempts = 0;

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

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        pageNo = getIntent().getIntExtra("page", 0);

        // Converts the zero-based extra to the one-based label, so an extra of 4 shows "Page 5".
        int page = pageNo + 1;

        currentPage = findViewById(R.id.currentPage);
        currentPage.setText("Page " + page);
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
        // The library reports a zero-based page, so page 0 becomes pageNo 1.
        pageNo = page + 1;
        currentPage.setText("Page " + pageNo);
        updateNavigation();

    }

    public void updateNavigation() {

        previous.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);
        // pageNo is one-based once onPageChanged has run, so previous hides on the first page.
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

    public void loadAd() {

        adUnit.setAdListener(new AdListener() {



            @Override
            public void onAdLoaded() {
                // The first loaded ad shows at once. Once an ad has opened, later ads wait 40000
                // ms and show only if a PDF screen is visible and this one has not been destroyed.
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
                // With noOfAttempts at 0 to 3 a new request is sent, so the fifth failure ends
                // loading.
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
                // Closes the reader when an ad click leaves the app.
                finish();
            }

            @Override
            public void onAdClosed() {

                // Requests the next ad after each close. Since isShowed is already true, that ad's
                // onAdLoaded takes the delayed path.
                adUnit.loadAd(new AdRequest.Builder().build());


            }
        });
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
        // Runs the network check each time the activity starts, not only when it is created.
        util.checkNet(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // pageNo is one-based while jumpTo takes a zero-based index
        switch (v.getId()) {
            case R.id.next:
                // For example, on page 3 pageNo is 3, so next jumps to index 3 (page 4) and
                // previous jumps to index 1 (page 2).
                pdfView.jumpTo(pageNo);
                break;

            case R.id.previous:
                pdfView.jumpTo(pageNo - 2);
                break;
        }
    }
}
