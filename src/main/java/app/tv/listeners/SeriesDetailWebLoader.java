package app.tv.listeners;

import android.webkit.WebSettings;
import android.webkit.WebView;

import app.adapter.QualityAdapter;
import app.model.Info2;
import com.dornenex.mycimavip.Tv.SeriesDeteilActivity;

public final class SeriesDetailWebLoader implements QualityAdapter.OnQualityClickListener {
    public final SeriesDeteilActivity activity;
    private WebView webView;

    public SeriesDetailWebLoader(SeriesDeteilActivity seriesDeteilActivity) {
        this.activity = seriesDeteilActivity;
    }

    @Override
    public final void onQualityClick(Info2 info) {
        // Each quality click builds a fresh WebView. The previous one is destroyed first, and only
        // the latest is kept.
        // Load the link in an off-screen WebView handled by the activity's client
        if (this.webView != null) {
            this.webView.destroy();
        }
        WebView webView = new WebView(this.activity);
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        // Scripts may run and may open windows without a user gesture. The activity's WebClient
        // receives the page loads.
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(this.activity.new VideoLinkWebClient());
        webView.loadUrl(info.url);
    }
}
