/*
 * Observes a URL and, for each non-null value, builds a fresh WebView on the content activity,
 * configures it and loads the URL. The activity's web_view2 field is replaced each time, and page
 * events go to an AkwamWebViewClient created with the activity.
 */
package app.handlers;

import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

public final class WebViewInitObserver implements Observer {
    public final MoviesContentNewActivity activity;

    public WebViewInitObserver(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(Object o) {
        String url = (String) o;
        // A null value is skipped, so the field keeps its previous view.
        if(url!=null){
            MoviesContentNewActivity contentActivity = activity;
            Log.d("TAG", "initWebView: "+url);
            contentActivity.web_view2 = new WebView(contentActivity);
            contentActivity.web_view2.setWebViewClient(new AkwamWebViewClient(contentActivity,contentActivity));
            WebSettings webSettings = contentActivity.web_view2.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(true);
            webSettings.setUseWideViewPort(false);
            // JavaScript and DOM storage are enabled, and a user agent from resources replaces the
            // default.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUserAgentString(contentActivity.getResources().getString(R.string.user_agent));
            // Media may start without a tap, and compatibility mixed-content mode lets an https
            // page load some http resources.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // An initial scale of 0 keeps the WebView's default scaling.
            contentActivity.web_view2.setInitialScale(0);
            contentActivity.web_view2.setHorizontalScrollBarEnabled(false);
            contentActivity.web_view2.setVerticalScrollBarEnabled(false);
            // Cache, including disk files, and history are cleared before loading, so nothing from
            // an earlier page is reused.
            contentActivity.web_view2.clearCache(true);
            contentActivity.web_view2.clearHistory();
            contentActivity.web_view2.loadUrl(url);
        }
    }
}
