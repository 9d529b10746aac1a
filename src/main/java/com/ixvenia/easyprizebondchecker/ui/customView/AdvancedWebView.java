/*
 * A WebView that reports page events and downloads to a single Listener and sends stored extra
 * HTTP headers with each loadUrl(String) call. setListener installs the download bridge.
 * setWebViewClient wraps every client so that both the client and the listener receive page
 * callbacks. The wrappers call the listener directly, so setListener must run before pages load or
 * downloads start. The other methods are thin switches over WebView settings and CookieManager.
 */
package com.ixvenia.easyprizebondchecker.ui.customView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    /**
     * Headers sent with every loadUrl(String) call; adding a name that is already present replaces
     * its value.
     */
    private final Map<String, String> httpHeaders = new HashMap<>();
    /**
     * Read directly by ListenerWebViewClient and ListenerDownloadListener; null until setListener
     * is called.
     */
    Listener listener;

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
        setDownloadListener(new ListenerDownloadListener(this));
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Every client passed in is wrapped, so the listener receives page events whichever client
        // callers supply.
        super.setWebViewClient(new ListenerWebViewClient(this, client));
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        // True always allows HTTP content on HTTPS pages and false never allows it; the
        // compatibility mode cannot be set through this method.
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        // CookieManager is shared by the whole app, so this affects every web view in the process,
        // not just this one.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    public void addHttpHeader(String name, String value) {
        httpHeaders.put(name, value);
    }

    @Override
    public void loadUrl(String url) {
        // Only the one-argument form is overridden, so calling loadUrl(url, headers) directly
        // skips the stored headers.
        super.loadUrl(url, httpHeaders);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // no file chooser is opened from this web view, so no result is awaited
    }

    /**
     * Returns false when it handled the press by going back a page. Returns true when there is no
     * history left and the caller should handle back itself.
     */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    public void onDestroy() {
        // After destroy the view must not be used again.
        destroy();
    }
}
