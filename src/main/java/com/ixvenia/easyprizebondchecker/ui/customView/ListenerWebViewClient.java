/*
 * Wraps a caller's WebViewClient so that each overridden callback runs the caller's client first
 * and then notifies the AdvancedWebView listener. Only main-frame errors reach the listener, so a
 * failing image or script inside a page does not report a page error. Callbacks that are not
 * overridden here use the plain WebViewClient defaults, not the wrapped client.
 */
package com.ixvenia.easyprizebondchecker.ui.customView;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ListenerWebViewClient extends WebViewClient {
    final AdvancedWebView webView;
    /**
     * Must not be null, because every callback here calls it first.
     */
    final WebViewClient client;

    ListenerWebViewClient(AdvancedWebView webView, WebViewClient client) {
        this.webView = webView;
        this.client = client;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        client.onPageStarted(view, url, favicon);
        webView.listener.onPageStarted(url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        client.onPageFinished(view, url);
        webView.listener.onPageFinished(url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        client.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            webView.listener.onPageError(error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only the String form is forwarded. WebViewClient's default WebResourceRequest form calls
        // this one, so the wrapped client still decides for both forms.
        return client.shouldOverrideUrlLoading(view, url);
    }
}
