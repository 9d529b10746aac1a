/*
 * Ties BrowserActivity's progress bar and options menu to page loading: the bar shows when a page
 * starts, hides when it finishes or fails, and each change re-prepares the menu.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BrowserWebViewClient extends WebViewClient {
    final BrowserActivity activity;
    BrowserWebViewClient(BrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
        // Invalidating makes the activity rebuild its options menu for the new loading state.
        activity.invalidateOptionsMenu();

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        activity.progressBar.setVisibility(View.GONE);
        activity.invalidateOptionsMenu();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String urlNewString) {
        // Loads into the activity's own WebView, not the one passed in; returning true tells
        // WebView the host handled the URL, so links open here.
        activity.webView.loadUrl(urlNewString);
        return true;
    }
}
