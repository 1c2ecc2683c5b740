// Stand-in for the PDF view library, which no reachable registry serves. It counts the pages of a PDF asset
// with PDFBox and keeps track of the page shown, but draws no page and handles no gestures.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int pageCount;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Shows the page at this 0-based index, kept within the document, and reports it.
     */
    public void jumpTo(int page) {
        page = Math.max(0, Math.min(page, pageCount - 1));
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    public class Configurator {

        private final String assetName;
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            PDFView.this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /**
         * Counts the asset's pages now; reports the load and shows defaultPage after returning, on the main
         * thread.
         */
        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName);
                 PDDocument document = Loader.loadPDF(new RandomAccessReadBuffer(in))) {
                pageCount = document.getNumberOfPages();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + assetName, e);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onLoadCompleteListener != null) {
                        onLoadCompleteListener.loadComplete(pageCount);
                    }
                    jumpTo(defaultPage);
                }
            });
        }
    }
}
