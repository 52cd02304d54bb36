/*
 * Holds a WebView weakly, so this reference alone does not keep it alive; get returns null after
 * collection.
 */
package ui.weakref;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewWeakRef extends WeakReference<WebView> {
    public WebViewWeakRef(WebView referent) {
        super(referent);
    }
}
