/*
 * Probes a URL with one HTTP request and yields its status code as an Integer, or 0 when the
 * request fails; as a Callable it can be submitted to an executor and its result read through a
 * Future.
 */
package app.handlers;

import android.util.Log;

import java.util.concurrent.Callable;

import org.jsoup.Connection;
import org.jsoup.Jsoup;


public final class ConnectionCheckTask implements Callable {
    public final String url;

    @Override
    public final Object call() {
        Integer code = 0;
        Log.d("TAG", "getcodeOfConnectionWebsite: " + url);
        // Any exception, including a timeout after 60000 ms, is caught and reported as 0; Jsoup by
        // default also throws on HTTP error statuses, so those end as 0 too.
        try {
            Connection request = Jsoup.connect(url);
            request.userAgent("Mozilla");
            request.timeout(60000);
            Connection.Response response = request.execute();
            int statusCode = response.statusCode();
            Log.d("TAG", "getcodeOfConnectionWebsite: "+statusCode);
            code = statusCode;
        } catch (Exception e) {
            Log.d("TAG", new StringBuilder("getcodeOfConnectionWebsite: ").append(e.getMessage()).toString());
            code = 0;
        }

        return code;
    }

    public ConnectionCheckTask(String url) {
        this.url = url;
    }
}
