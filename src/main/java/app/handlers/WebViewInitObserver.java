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
        if(url!=null){
            MoviesContentNewActivity contentActivity = activity;
            Log.d("TAG", "initWebView: "+url);
            contentActivity.webView = new WebView(contentActivity);
            contentActivity.webView.loadUrl(url);
            contentActivity.webView.setWebViewClient(new AkwamWebViewClient(contentActivity,contentActivity));
            WebSettings webSettings = contentActivity.webView.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(true);
            webSettings.setUseWideViewPort(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUserAgentString(contentActivity.getResources().getString(R.string.user_agent));
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            contentActivity.webView.setInitialScale(0);
            contentActivity.webView.setHorizontalScrollBarEnabled(false);
            contentActivity.webView.setVerticalScrollBarEnabled(false);
            contentActivity.webView.clearCache(true);
            contentActivity.webView.clearHistory();
        }
    }
}
