/*
 * Shows a fixed web page inside the fragment. onCreateView inflates the layout and hands it to
 * initWebView, which turns on JavaScript and loads the URL held in the about_neelam_url string
 * resource. Each time the fragment resumes, it logs an analytics event named by the about_us
 * string.
 */
package com.android.omkar.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.omkar.android.R;

/**
 * purpose      :   About Us screen shown in a web view
 */

public class AboutUsFragment extends Fragment {

    /**
     * Initialise webview
     */
    private void initWebView(View v) {
        final WebView webView = (WebView) v.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        // getActivity() is available here because this runs from onCreateView, while the fragment
        // is attached.
        webView.loadUrl(getActivity().getResources().getString(R.string.about_neelam_url));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about_us_nilam, container, false);
        initWebView(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(getActivity(),getActivity().getString(R.string.about_us));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
