/*
 * Watches a WebView's traffic and keeps every URL whose text contains "m3u8" or "mp4" in a public
 * list. All five WebView callbacks and the one-argument process_URL feed the same synchronized
 * check, and the callbacks then let WebView handle the request as usual. One resource can pass
 * through several callbacks, so the list can hold the same URL more than once.
 */
package com.dornenex.domain.Browser;

import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

public class BrowserWebViewClient_VideoDetector extends WebViewClient {

    /**
     * Filled only by process_URL and never cleared here; callers read it directly, and it keeps
     * duplicates in arrival order.
     */
    public ArrayList<String> urlvedie = new ArrayList<>();

    /**
     * WebView calls shouldInterceptRequest on a background thread and the other callbacks on the
     * UI thread, so the adds are serialized here; view is not used.
     */
    private synchronized void process_URL(String url, WebView view) {
        // This is a plain substring test anywhere in the URL, so "a/b.m3u8?x=1" matches. Because
        // of the else-if, a URL containing both strings is added only once.
        if (url.contains("m3u8")) {
            urlvedie.add(url);
            //check if url is m3u8 request
            Log.d("TAG", "process_URL: " + url);
        } else if (url.contains("mp4")) {
            //check if url is mp4 video request
            urlvedie.add(url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        process_URL(url, view);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        process_URL(url, view);
        // Returning null lets WebView load the resource itself.
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        process_URL(url, view);
        // Returning false lets WebView go on with the navigation.
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // This override doesn't call super, so the default path into the String overload is not
        // taken, and the request is checked only once here.
        process_URL(request.getUrl().toString(), view);
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        process_URL(request.getUrl().toString(), view);
        return false;
    }

    /**
     * Entry point for URLs found outside the WebView callbacks; it applies the same rules without
     * a view.
     */
    public void process_URL(String url) {
        process_URL(url, null);
    }

}
