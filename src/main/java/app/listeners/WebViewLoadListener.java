/*
 * Handles a chosen watch link from WatchAdapter by loading its URL in a new WebView that this code
 * never attaches to a layout. JavaScript, multiple windows and automatic window opening are
 * enabled. Page navigation goes through the activity's ExternalPlayerWebViewClient.
 */
package app.listeners;

import android.webkit.WebSettings;
import android.webkit.WebView;

import app.adapter.WatchAdapter;
import app.model.Info2;

import com.dornenex.mycimavip.View.MoviesActivity;

public final class WebViewLoadListener implements WatchAdapter.OnWatchClickListener {
    public final MoviesActivity activity;

    public WebViewLoadListener(MoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWatchClick(Info2 item) {
        String url = item.url;
        MoviesActivity moviesActivity = this.activity;
        moviesActivity.getClass();
        WebView webView = new WebView(moviesActivity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // ExternalPlayerWebViewClient is an inner class of MoviesActivity, so it is created
        // through this activity instance.
        webView.setWebViewClient(moviesActivity.new ExternalPlayerWebViewClient());
        webView.loadUrl(url);
    }
}
