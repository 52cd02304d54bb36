/*
 * Turns each observed URL string into an "http" form, logs it, and passes it to the stored
 * callback.
 */
package app.handlers;

import androidx.lifecycle.Observer;

import download.UrlCallback;
import android.util.Log;

public final class UrlHttpObserver implements Observer {
    public final UrlCallback callback;

    public UrlHttpObserver(UrlCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every "https" in the string is replaced, not only the scheme; a non-String value throws
        // ClassCastException.
        String value = ((String) obj).replace("https", "http");
        Log.d("TAG", "onChanged: " + value);
        this.callback.handleUrl(value);
    }
}
