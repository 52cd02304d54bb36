package app.handlers;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.dornenex.domain.Browser.BrowserWebViewClient;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.Espo;
import com.dornenex.scraping.model.Info;

import java.util.ArrayList;

/**
 * WebViewClient inside MoviesContentNewActivity that adds the first found
 * link as a "720 p" entry.
 */
public final class AkwamWebViewClient extends BrowserWebViewClient {

    private final MoviesContentNewActivity activity;

    /**
     * The superclass receives context, while links are added to activity. Both arguments are
     * stored separately.
     */
    public AkwamWebViewClient(MoviesContentNewActivity activity, MoviesContentNewActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d("TAG", "onPageFinished:tt " + urlvedie.size());

        // Only the first collected link is added, always labelled "720 p". Every finished page
        // load adds one more entry to multilink.
        if (urlvedie.size() != 0) {
            activity.multilink.add(new Info("720 p", (String) urlvedie.get(0)));
        }

        ArrayList<Espo> espoList = MoviesContentNewActivity.espoList;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
