/*
 * Chrome client attached to BrowserActivity; it keeps the activity reference and passes page
 * titles straight to the default WebChromeClient handling.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BrowserChromeClient extends WebChromeClient {
    final BrowserActivity activity;
    BrowserChromeClient(BrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
