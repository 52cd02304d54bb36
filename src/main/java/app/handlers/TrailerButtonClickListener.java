/*
 * Shows the title's trailer in a dialog. Each click builds a new Dialog with a WebView, loads the
 * url from contentMovies.getYoutube(), and stores the dialog in activity.dialog, replacing any
 * earlier reference.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

/**
 * Handles trailer button click in MoviesContentNewActivity.
 */
public final class TrailerButtonClickListener implements View.OnClickListener {

    private final MoviesContentNewActivity activity;

    public TrailerButtonClickListener(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String youtubeUrl = activity.contentMovies.getYoutube();
        activity.dialog = new Dialog(activity);
        activity.dialog.setContentView(R.layout.dialog_layout_webview);
        WebView webView = (WebView) activity.dialog.findViewById(R.id.west);
        webView.loadUrl(youtubeUrl);
        // The plain WebViewClient keeps page navigation inside the dialog's WebView instead of
        // passing it to another app. JavaScript is switched on only after loadUrl has been issued.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        activity.dialog.show();
        activity.dialog.setCancelable(true);
    }
}
