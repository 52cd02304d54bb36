package app.main;

import android.app.DownloadManager;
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

/**
 * A Callable whose kind picks the work. Kinds 0 and 1 both return getMovies(argument) from a
 * ScraperLock target. Any other kind treats target as a UrlCallback and runs a download to
 * completion.
 */
public final class DownloadTask implements Callable {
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
                // Throws NullPointerException here if the target is null, before any request is
                // built.
                downloader.getClass();
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                String guessFileName = URLUtil.guessFileName(url, null, null);
                request.setTitle(guessFileName);
                request.setDescription("Downloding movies ...");
                // Sends the WebView cookies for this URL, so pages that need a session can still
                // be downloaded.
                request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
                // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification stays up after the
                // download finishes.
                request.setNotificationVisibility(1);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, guessFileName);
                DownloadManager downloadManager = (DownloadManager) downloader.context.getSystemService("download");
                // The receiver is registered before enqueue, so a completion broadcast cannot
                // arrive before it is listening.
                downloader.context.registerReceiver(downloader.receiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
                downloader.downloadId = downloadManager.enqueue(request);
                DownloadManager.Query query = new DownloadManager.Query();
                boolean done = false;
                // Poll the download status until it succeeds, fails or is removed
                while (!done) {
                    // This blocks the calling thread until the download ends. Statuses other than
                    // running, successful or failed, such as pending or paused, just repeat the
                    // query.
                    Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloader.downloadId));
                    if (cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex("status"));
                        // DownloadManager status values: 2 is running, 8 is successful, 16 is
                        // failed.
                        if (status != 2) {
                            if (status != 8) {
                                if (status == 16) {
                                    new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> es.dmoral.toasty.Toasty.error(downloader.context, "فشل في نحميل", 0).show());
                                    Log.d("TAG", "beginDownload: faild");
                                    done = true;
                                }
                            } else {
                                Log.d("TAG", "beginDownload: Completed");
                                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> Toast.makeText(downloader.context, "Download Completed", 0).show());
                                done = true;
                            }
                        } else {
                            long totalSize = cursor.getLong(cursor.getColumnIndex("total_size"));
                            // total_size is -1 until the size is known, so progress is only logged
                            // after that.
                            if (totalSize >= 0) {
                                long downloaded = cursor.getLong(cursor.getColumnIndex("bytes_so_far"));
                                StringBuilder sb = new StringBuilder("beginDownload: ");
                                // Percentage as whole numbers. For example, 512 of 2048 bytes logs
                                // 25.
                                sb.append((int) ((downloaded * 100) / totalSize));
                                Log.d("TAG", sb.toString());
                            }
                        }
                    } else {
                        done = true;
                    }
                    cursor.close();
                }
                // Reached only after success, failure or removal. The value is the same either way.
                return Integer.valueOf(1);
        }
    }
}
