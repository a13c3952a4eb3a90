/*
 * Static helpers that enable JavaScript on a web view and forward pause, resume and destroy to it.
 */
package com.bravano.vvportal.helper;

import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebViewHelper {

    public static void initIntroPage(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public static void pauseWebView(WebView webView) {
        webView.onPause();
    }

    public static void resumeWebView(WebView webView) {
        webView.onResume();
    }

    /**
     * Detaches the view from its parent, which must be a ViewGroup, before destroying it.
     */
    public static void destroyWebViewLight(WebView webView) {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }
}
