/*
 * Switches between a web view and a progress bar so that one is visible at a time: showProgress
 * while loading, showWebView once content is ready.
 */
package com.android.omkar.ResidentUser.ResidentManual;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class ResidentManualFragment extends Fragment {

    private WebView webView;
    private ProgressBar progressBar;

    final void showProgress(){
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    final void showWebView(){
        webView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
