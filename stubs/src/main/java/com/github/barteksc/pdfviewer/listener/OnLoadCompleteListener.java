// Stand-in for the PDF view library, which no reachable registry serves.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
