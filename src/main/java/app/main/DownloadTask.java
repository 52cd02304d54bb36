/*
 * Runs one of two background jobs chosen by kind: a movie-list fetch through a ScraperLock, or a
 * file download through the Android DownloadManager that blocks until the download ends. target
 * and argument are loosely typed, so kind decides how they are used: a ScraperLock and a URL for 0
 * and 1, a UrlCallback and a download URL for any other value. The download path registers the
 * callback's receiver on its context and writes the enqueued id into the callback's downloadId.
 */
package app.main;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.util.concurrent.Callable;

import download.UrlCallback;
import app.scraper.ScraperLock;

public final class DownloadTask implements Callable {
    /**
     * 0 and 1 fetch the same list, and any other value starts a download, so a kind that does not
     * match target ends in a ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final String argument;

    public DownloadTask(Object target, String argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        Object obj = this.target;
        switch (kind) {
            case 0:
                return ((ScraperLock) obj).getMovies(argument);
            case 1:
                return ((ScraperLock) obj).getMovies(argument);
            default:
                UrlCallback downloader = (UrlCallback) obj;
                String url = this.argument;
                downloader.getClass();
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                // The file name is guessed from the URL alone and is used both as the notification
                // title and as the name under the public Downloads folder.
                String guessFileName = URLUtil.guessFileName(url, null, null);
                request.setTitle(guessFileName);
                request.setDescription("Downloding movies ...");
                // Sends the cookies the shared CookieManager holds for this URL, so the download
                // request carries the same session as the app's web views.
                request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, guessFileName);
                DownloadManager downloadManager = (DownloadManager) downloader.context.getSystemService(Context.DOWNLOAD_SERVICE);
                // The receiver is registered before enqueue, so it is already in place when the
                // completion broadcast for this id is sent.
                downloader.context.registerReceiver(downloader.receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                downloader.downloadId = downloadManager.enqueue(request);
                DownloadManager.Query query = new DownloadManager.Query();
                boolean done = false;
                // Poll the download status until it succeeds, fails or is removed
                while (!done) {
                    Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloader.downloadId));
                    if (cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        // Pending and paused statuses match none of these branches and never set
                        // done, so the loop keeps polling them.
                        if (status != DownloadManager.STATUS_RUNNING) {
                            if (status != DownloadManager.STATUS_SUCCESSFUL) {
                                if (status == DownloadManager.STATUS_FAILED) {
                                    // call may run on a background thread, so toasts are posted to
                                    // the main looper.
                                    new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> es.dmoral.toasty.Toasty.error(downloader.context, "فشل في نحميل", Toast.LENGTH_SHORT).show());
                                    Log.d("TAG", "beginDownload: faild");
                                    done = true;
                                }
                            } else {
                                Log.d("TAG", "beginDownload: Completed");
                                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> Toast.makeText(downloader.context, "Download Completed", Toast.LENGTH_SHORT).show());
                                done = true;
                            }
                        } else {
                            long totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            // Example: 512 of 2048 bytes logs 25. When the total is unknown it is
                            // reported as -1, and the progress log is skipped.
                            if (totalSize >= 0) {
                                long downloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                StringBuilder sb = new StringBuilder("beginDownload: ");
                                sb.append((int) ((downloaded * 100) / totalSize));
                                Log.d("TAG", sb.toString());
                            }
                        }
                    } else {
                        done = true;
                    }
                    // Each pass opens a new cursor, which is closed here before the next query.
                    cursor.close();
                }
                // Reached only after success, failure or removal. The value is the same either way.
                return Integer.valueOf(1);
        }
    }
}
