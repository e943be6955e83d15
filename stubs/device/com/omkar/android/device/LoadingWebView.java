// Device stand-in (test scope): what a phone's browser engine tells a WebView's client after a page load. Not part of the app.
package com.omkar.android.device;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView loads nothing: with this shadow each load of a URL or data (a form's POST too, e.g. the
 * payment page) tells the WebViewClient onPageStarted, then onPageFinished, on the main thread, as a loaded page does.
 */
@Implements(WebView.class)
public class LoadingWebView extends ShadowWebView {

    public LoadingWebView() {
        performSuccessfulPageLoadClientCallbacks();
    }

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        loadUrl(url);
    }
}
