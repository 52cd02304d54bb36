/*
 * Wraps a WebView and a URL in a Runnable so the loadUrl call can be handed to a thread or queue
 * and run later, on whichever thread executes it.
 */
package app.common;

import android.webkit.WebView;

public final class WebUrlLoader implements Runnable
{
    public final WebView webView;
    public final String url;

    public WebUrlLoader(WebView webView, String url)
    {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void run()
    {
        webView.loadUrl(url);
    }
}
