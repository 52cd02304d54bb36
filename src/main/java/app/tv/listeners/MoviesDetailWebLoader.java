package app.tv.listeners;

import android.webkit.WebSettings;
import android.webkit.WebView;

import app.adapter.QualityAdapter;
import app.model.Info2;
import com.dornenex.mycimavip.Tv.MoviesDetaileActivity;

public final class MoviesDetailWebLoader implements QualityAdapter.OnQualityClickListener {
    public final MoviesDetaileActivity activity;
    private WebView webView;

    public MoviesDetailWebLoader(MoviesDetaileActivity moviesDetaileActivity) {
        this.activity = moviesDetaileActivity;
    }

    @Override
    public final void onQualityClick(Info2 info) {
        // Each quality click builds a fresh WebView and destroys the one built by the previous
        // click.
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
        webView.setWebViewClient(this.activity.new PlayerLaunchClient());
        webView.loadUrl(info.url);
    }
}
