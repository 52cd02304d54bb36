package app.web;

import android.content.Context;

import com.dornenex.domain.Browser.BrowserWebViewClient_VideoDetector;

import java.util.ArrayList;

/**
 * The page client that the detail screens' hidden WebViews share: it collects every m3u8/mp4 URL
 * the page requests or navigates to; pageUrls is that list.
 */
public class BaseWebViewClient extends BrowserWebViewClient_VideoDetector {
    public final Context context;
    public ArrayList<String> pageUrls = urlvedie;

    public BaseWebViewClient(Context context) {
        this.context = context;
    }
}
