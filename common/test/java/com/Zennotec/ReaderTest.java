/*
 * Checks reading. The page list has one row per page of the noOfPages integer resource and opens
 * the PDF screen at the tapped page. The PDF screen steps one page at a time and hides the
 * previous or next control at the ends. Labels count from 1, while the "page" extra counts from 0.
 */
package com.Zennotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * Read from the app's own resources for each test instance, so the checks follow whatever page
     * count the app declares.
     */
    private final int noOfPages = App.context().getResources().getInteger(App.resource("integer", "noOfPages"));

    @Test
    public void pagesListsEveryPageAndOpensTheReaderAtTheTappedRow() throws Exception {
        Activity pages = Robolectric.buildActivity(App.activity("activities.Pages")).setup().get();
        ListView listView = pages.findViewById(App.resource("id", "listView"));
        ListAdapter adapter = listView.getAdapter();
        assertEquals(noOfPages, adapter.getCount());
        for (int row = 0; row < noOfPages; row++) {
            View view = adapter.getView(row, null, listView);
            assertEquals("Page " + (row + 1), text(view, "pageNo"));
            view.performClick();
            Intent intent = shadowOf(pages).getNextStartedActivity();
            assertEquals(App.activity("activities.PDF").getName(), intent.getComponent().getClassName());
            // The -1 default makes a missing extra fail, and row 0, labelled Page 1, must send
            // page 0.
            assertEquals(row, intent.getIntExtra("page", -1));
        }
    }

    @Test
    public void pdfMovesOnePageAtATimeAndHidesTheControlsThatLeadNowhere() throws Exception {
        // Extra page 1 is the second page, so the screen must open on "Page 2" with both controls
        // visible.
        Intent intent = new Intent(App.context(), App.activity("activities.PDF")).putExtra("page", 1);
        Activity pdf = Robolectric.buildActivity(App.activity("activities.PDF"), intent).setup().get();
        View previous = pdf.findViewById(App.resource("id", "previous"));
        View next = pdf.findViewById(App.resource("id", "next"));
        TextView currentPage = pdf.findViewById(App.resource("id", "currentPage"));
        assertEquals("Page 2", currentPage.getText().toString());
        assertEquals(View.VISIBLE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        previous.performClick();
        assertEquals("Page 1", currentPage.getText().toString());
        // On the first page, previous must be exactly INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        // Starting from Page 1, noOfPages - 1 clicks on next reach the last page. With 10 pages
        // the labels run from Page 2 to Page 10.
        for (int page = 2; page <= noOfPages; page++) {
            next.performClick();
            assertEquals("Page " + page, currentPage.getText().toString());
        }
        assertEquals(View.VISIBLE, previous.getVisibility());
        assertEquals(View.INVISIBLE, next.getVisibility());

        pdf.onBackPressed();
        assertTrue(pdf.isFinishing());
    }

    private static String text(View row, String id) {
        return ((TextView) row.findViewById(App.resource("id", id))).getText().toString();
    }
}
