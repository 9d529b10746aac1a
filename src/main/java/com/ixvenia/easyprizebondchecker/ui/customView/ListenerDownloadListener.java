/*
 * Turns WebView download events into a call to the AdvancedWebView listener's onDownloadRequested.
 * It adds a file name that URLUtil guesses from the URL, Content-Disposition and MIME type, and it
 * passes the arguments in a different order from DownloadListener.
 */
package com.ixvenia.easyprizebondchecker.ui.customView;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;

class ListenerDownloadListener implements DownloadListener {
    final AdvancedWebView webView;

    ListenerDownloadListener(AdvancedWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        webView.listener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType, contentLength, contentDisposition, userAgent);
    }
}
