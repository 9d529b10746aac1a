/*
 * Shows a web page inside the app through AdvancedWebView, taking the URL and an optional toolbar
 * title from intent extras. onCreate reads the extras, binds views, sets up the toolbar and
 * configures the web view before loading the URL. Listener callbacks hide the page while it loads
 * and show it when it finishes, and report external requests, errors and downloads as toasts.
 * Lifecycle calls and activity results are passed on to the web view.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.util.Keys;

import com.ixvenia.easyprizebondchecker.app.Application;
import com.ixvenia.easyprizebondchecker.ui.customView.AdvancedWebView;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

public class BrowserActivity extends BaseActivity implements AdvancedWebView.Listener{

    AdvancedWebView webView;
    ProgressBar progressBar;

    /**
     * Defaults to empty so the toolbar still gets a title when the extra is absent.
     */
    private String title = "";
    private String url;

    private void bindViews() {
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
    }

    private void setupWebView() {
        // Registers this activity for the page, error and download callbacks below.
        webView.setListener(this, this);
        webView.setGeolocationEnabled(false);
        webView.setMixedContentAllowed(true);
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        configureWebSettings();
        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setWebChromeClient(new BrowserChromeClient(this));
        // Adds this header with an empty value to the web view's requests.
        webView.addHttpHeader("X-Requested-With", "");
    }

    @Override
    public void onPageFinished(String url) {
        // Pairs with onPageStarted: the view stays invisible from the start of a load until it
        // finishes.
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded so the web view receives results for requests it made itself.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // A false result means the web view kept the press and the activity stays open. Otherwise
        // the skip flag is set before leaving, as in the other screens.
        if (!webView.onBackPressed()) {
            return;
        }
        Application.setSkipSplash(true);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_browser);
        url = getIntent().getStringExtra(Keys.browserUrlKey);
        if(getIntent().hasExtra(Keys.browserTitleKey)){
            title = getIntent().getStringExtra(Keys.browserTitleKey);
        }
        // A missing or empty URL extra finishes the activity.
        if (TextUtils.isEmpty(url)) {
            finish();
        }
        bindViews();
        setupToolbar(title);
        setupWebView();
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        webView.onDestroy();
        super.onDestroy();
    }

    @SuppressLint("NewApi") @Override
    protected void onPause() {
        // The order is mirrored in the two methods: the web view is paused before super.onPause
        // and resumed after super.onResume.
        webView.onPause();
        super.onPause();
    }

    @SuppressLint("NewApi") @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Overview mode with a wide viewport fits the page to the screen width, and the built-in
     * controls allow zooming.
     */
    public void configureWebSettings() {
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onExternalPageRequest(String url) {
        // Shows the requested URL in a short toast.
        Toast.makeText(
                this,
                "onExternalPageRequest(url = " + url + ")",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        Toast.makeText(
                this,
                "onPageError(errorCode = " + errorCode + ",  description = " + description + ",  failingUrl = " + failingUrl + ")",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        Toast.makeText(
                this,
                "onDownloadRequested(url = " + url + ",  suggestedFilename = " + suggestedFilename + ",  mimeType = " + mimeType + ",  contentLength = " + contentLength + ",  contentDisposition = " + contentDisposition + ",  userAgent = " + userAgent + ")",
                Toast.LENGTH_LONG).show();
    }
}
