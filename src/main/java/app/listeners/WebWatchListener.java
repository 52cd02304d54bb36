/*
 * Handles a watch-link tap by loading its url in a new WebView created for the activity, with
 * SerieContentActivity's PlayerRedirectClient as the web client.
 */
package app.listeners;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dornenex.mycimavip.View.SerieContentActivity;

import app.adapter.WatchAdapter;
import app.model.Info2;

public final class WebWatchListener implements WatchAdapter.OnWatchClickListener {
    public final SerieContentActivity activity;

    public WebWatchListener(SerieContentActivity serieContentActivity) {
        this.activity = serieContentActivity;
    }

    @Override
    public final void onWatchClick(Info2 info2) {
        String url = info2.url;
        int i = SerieContentActivity.DEFAULT_INDEX;
        SerieContentActivity serieContentActivity = this.activity;
        WebView webView = new WebView(serieContentActivity);
        WebSettings settings = webView.getSettings();
        // JavaScript, multiple windows and automatic window opening are enabled before loadUrl, so
        // they apply to the first page; this method does not add the WebView to any layout.
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(serieContentActivity.new PlayerRedirectClient());
        webView.loadUrl(url);
    }
}
