/*
 * Shows a policy web page whose URL comes from the application object, with a spinner while it
 * loads, an error panel with a retry button and an optional logo overlay. onCreate sets up the
 * toolbar, then initViews binds the views and calls loadPolicy, which starts the load, and
 * setupWebViewClient then installs the client. The client's page-start, error and page-finish
 * callbacks move the screen between three states, each with exactly one of spinner, error panel or
 * WebView visible. The "delay" extra controls both the large logo overlay, hidden again after 20
 * seconds, and the small logo shown with the loaded page.
 */
package com.android.omkar.BottomTab.Policy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.omkar.LorvarelApplication;
import com.omkar.android.R;

public class PoliciesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept so the retry button can reload the same URL.
     */
    private String policyUrl;
    private WebView webView;
    Toolbar toolbar;
    private ProgressBar progressBar;
    private LinearLayout errorLayout;
    private ImageView smallLogoView;

    private LinearLayout logoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_policies);
        setupToolbar();

        initViews();

        setupWebViewClient();
    }

    private void loadPolicy() {
        policyUrl = ((LorvarelApplication) this.getApplicationContext()).getPolicyUrl();
        ((LorvarelApplication) this.getApplicationContext()).getSocietyId();

        // The spinner and error panel are bound here, not in initViews, so the state methods need
        // loadPolicy to have run first.
        progressBar = (ProgressBar) findViewById(R.id.mPBarPolicies);
        errorLayout = (LinearLayout) findViewById(R.id.mLLPoliciesError);
        TextView retryButton = (TextView) findViewById(R.id.mTextViewLoadPolicesRetry);

        // JavaScript is enabled before the first load so that page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        retryButton.setOnClickListener(this);
        webView.loadUrl(policyUrl);
    }

    /**
     * Loading state: only the spinner is visible.
     */
    private void showLoading() {
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }


    private void initViews() {
        webView = (WebView) findViewById(R.id.mWebViewPolicies);
        smallLogoView = (ImageView) findViewById( R.id.smallLorvarelLogo );
        logoLayout = (LinearLayout)findViewById( R.id.linearLorvarelLogo );
        loadPolicy();

        /**
         * code to set delay  to show logo or not onload
         * shows logo for few seconds
         */

        if(getIntent().getExtras()!=null){
            // When the "delay" extra equals "delay", the large logo covers the screen and a
            // main-thread Handler hides it 20000 ms (20 seconds) later.
            if(getIntent().getExtras().getString("delay").equals("delay")){
                logoLayout.setVisibility(View.VISIBLE);

                Handler handler= new Handler();
                handler.postDelayed( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        logoLayout.setVisibility(View.GONE);
                    }
                },20000 );

            }
        }

    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView tv = (TextView) findViewById(R.id.toolbarTitleTXT);
        // The title goes into the layout's own TextView rather than the action bar title.
        tv.setText("Omkar");
    }

    private void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            private boolean loadFailed;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // mailto links open no page; they launch a send intent whose recipient and subject
                // come from string resources, not from the link.
                if (url.startsWith("mailto:")) {
                    String content = url.replaceFirst("mailto:", "").trim();

                    Intent i = new Intent(Intent.ACTION_SEND);
                    // The type "message/rfc822" limits the chooser to apps that handle email
                    // messages.
                    i.setType("message/rfc822");
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.contact_us_email)});
                    i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.contact_us_subject));
                    startActivity(Intent.createChooser(i, getResources().getString(R.string.contact_us_message)));

                    return true;
                }

                // Every other link loads in this same WebView; returning true keeps it from being
                // handed to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Fires for every load, including retries and followed links, so each new page
                // shows the spinner first.
                loadFailed = false;
                showLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Shows the error panel, whose retry button reloads policyUrl.
                loadFailed = true;
                showErrorState();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!loadFailed) {
                    showPageContent();
                }
            }
        });
    }


    /**
     * Error state: only the error panel is visible.
     */
    private void showErrorState() {
        errorLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void showPageContent() {
        // The small logo follows the same "delay" condition as the large overlay, so it appears
        // with the page only when the overlay was used.
        if(getIntent().getExtras()!=null && getIntent().getExtras().getString("delay").equals("delay")){

            smallLogoView.setVisibility(View.VISIBLE);
        }
        else
        {
            smallLogoView.setVisibility(View.GONE);
        }
        webView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTextViewLoadPolicesRetry:
                // Reloads the stored URL; the client's onPageStarted then switches back to the
                // loading state.
                webView.loadUrl(policyUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The up arrow closes this screen.
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
