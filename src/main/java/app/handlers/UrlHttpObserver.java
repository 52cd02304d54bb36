package app.handlers;

import androidx.lifecycle.Observer;

import app.callback.UrlCallback;
import app.util.LogHelper;

public final class UrlHttpObserver implements Observer {
    public final UrlCallback callback;

    public UrlHttpObserver(UrlCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        String value = ((String) obj).replace("https", "http");
        LogHelper.log("onChanged: ", value, "TAG");
        this.callback.onUrlReceived(value);
    }
}
