/*
 * Web view client for ContentFaselActivity that leaves page events to BaseWebViewClient. Each time
 * a page finishes, it hands the base client's collected pageUrls list to the activity. The
 * page-start and error callbacks add nothing beyond the base behaviour.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.dornenex.mycimavip.View.ContentFaselActivity;

import app.web.BaseWebViewClient;

public final class ContentWebViewClient extends BaseWebViewClient {
    public final ContentFaselActivity activity;

    public ContentWebViewClient(ContentFaselActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        StringBuilder sb = new StringBuilder("onPageFinished: ");
        sb.append(pageUrls.size());
        Log.d("TAG", sb.toString());
        // After the size is logged, the activity's urls field refers to the same list object, not
        // to a snapshot of it.
        this.activity.urls = pageUrls;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }
}
