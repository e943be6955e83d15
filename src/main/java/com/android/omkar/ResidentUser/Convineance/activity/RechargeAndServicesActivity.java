/*
 * Shows a web page inside a WebView, using the "url" and "from" values taken from the launching
 * intent. onCreate sets up the toolbar and then initWebView, which reads the extras, configures
 * the WebView and calls loadWebPage. While a page is loading, the WebView is hidden behind a
 * progress bar. The WebViewClient callbacks switch between showLoading and showContent.
 */
package com.android.omkar.ResidentUser.Convineance.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.omkar.android.R;

public class RechargeAndServicesActivity extends AppCompatActivity  {

    /**
     * Stays null when the intent carries no extras.
     */
    private String url;
    private String source;
    private WebView webView;
    private ProgressBar progressBar;

    // To Show Loading
    private void showLoading(){
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    // To Init WebView
    private void initWebView(){
        // The check only protects against a missing bundle; if either key is absent,
        // getStringExtra still yields null for it.
        if (getIntent().getExtras() != null){
            source = getIntent().getStringExtra("from");
            url = getIntent().getStringExtra("url");
        }
        webView = (WebView)findViewById(R.id.mWebView);
        progressBar = (ProgressBar) findViewById(R.id.mProgressBarView);
        // Starting at the smallest scale, with overview mode and a wide viewport, opens the page
        // zoomed out to fit the screen width; the built-in zoom controls let the user zoom back
        // in.
        webView.setInitialScale(1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        getSupportActionBar().setTitle(source);
        ((TextView) findViewById(R.id.toolbarTitleTXT)).setText(source);
        // setNestedScrollingEnabled exists only from API 21 (LOLLIPOP), hence the version guard.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.setNestedScrollingEnabled(true);
        }
        // This must come after webView and url are assigned above, because loadWebPage uses both.
        loadWebPage();
    }

    // To Setup The Toolbar
    private void setupToolbar() {
        // This has to run before initWebView, which also calls getSupportActionBar() and needs the
        // toolbar installed as the action bar first.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView textView = (TextView) findViewById(R.id.toolbarTitleTXT);
        textView.setText(null);
    }

    // To Load The WebPage
    private void loadWebPage(){
        WebChromeClient webChromeClient = new WebChromeClient();
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showContent();
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        webView.loadUrl(url);
    }

    private void showContent() {
        webView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_services);
        setupToolbar();
        initWebView();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow behaves the same as the system back button.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
