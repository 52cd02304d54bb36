package download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.main.DownloadTask;

/**
 * Downloads a chosen link with the system download manager (DownloadTask's download branch, run in
 * the background); receiver hears the download manager's completion broadcast.
 */
public class UrlCallback {
    public final Context context;
    public long downloadId;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("TAG", "onReceive: download " + intent.getLongExtra("extra_download_id", -1) + " of " + downloadId);
        }
    };

    public UrlCallback(Context context) {
        this.context = context;
    }

    public void handleUrl(String url) {
        io.reactivex.rxjava3.core.Observable.fromCallable(new DownloadTask(this, url, 2))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe();
    }
}
