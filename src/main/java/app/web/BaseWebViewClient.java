package app.web;

import android.content.Context;

import com.dornenex.domain.Browser.BrowserWebViewClient;

import java.util.ArrayList;

/**
 * The page client that the detail screens' hidden WebViews share: it collects every m3u8/mp4 URL
 * the page requests or navigates to; pageUrls is that list.
 */
public class BaseWebViewClient extends BrowserWebViewClient {
    public ArrayList<String> pageUrls = urlvedie;

    public BaseWebViewClient(Context context) {
        super(context);
    }
}
