/*
 * Starts one test download as soon as the activity is created. It first fills the GDownload
 * singleton's lateinit pools, executor and handler, and registers it on this lifecycle. It then
 * builds a DownloadConfig, the components that carry out the transfer, and a DownloaderStarter.
 * Last, it wraps them in a DownloadRunnable on the background executor, so no network or file work
 * runs on the main thread.
 */
package com.dornenex.mycimavip.new_version.ui.kotlin

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.dornenex.mycimavip.R
import com.torrevan.gdownload.DownloadCallbacks
import com.torrevan.gdownload.DownloadListener
import com.torrevan.gdownload.DownloadRunnable
import com.torrevan.gdownload.DownloadTask
import com.torrevan.gdownload.DownloaderStarter
import com.torrevan.gdownload.GDownload
import com.torrevan.gdownload.RequestBuilder
import connection.DefaultConnectionHandler
import executors.BackgroundExecutor
import executors.TaskExecutor
import files.LocalFileHandler
import http.Headers
import storage.StorageProvider

class DownloadActivty : AppCompatActivity(), DownloadListener {
    var downloadTasks = ArrayList<DownloadTask>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_activty)

        val gDownload = GDownload
        val gDownloadLifeCycle = lifecycle

        // These assignments must come before anything reads GDownload's lateinit fields.
        // Otherwise, for example, GDownload.onDestroy would throw when it reaches
        // backgroundExecutorImpl.
        gDownload.independentDownloaderPool = ArrayList()
        gDownload.groupPool = ArrayList()
        gDownload.backgroundExecutorImpl = BackgroundExecutor()
        gDownload.mainHandler = Handler(Looper.getMainLooper())
        // Once this observer is added, destroying the activity makes GDownload queue its release
        // task.
        gDownloadLifeCycle?.addObserver(gDownload)

        val fileHandlerFactory = LocalFileHandler.FileHandlerFactory
        fileHandlerFactory.attach(this)

        // The block sets only path, url and listener, so threadCount 3, bufferSize 32, retryDelay
        // 500 and allowResume true keep their defaults.
        val configBlock: GDownload.DownloadConfig.() -> Unit = {

            path =  "/sdcard/Downloads/new2.mp4"
            url =  "https://download.samplelib.com/mp4/sample-5s.mp4"
            listener = this@DownloadActivty
        }
        // The block is applied here so allowResume and headers can be read now. DownloaderStarter
        // gets the same block and calls it again as onStart, on this same config, after the
        // download starts.
        val config = GDownload.DownloadConfig()
        configBlock(config)
        val allowResume = config.allowResume
        val customHeaders = config.headers

        // The starter only does work once something invokes it with a Downloader.
        val downloader = DownloaderStarter(config,configBlock)

        val taskExecutor = TaskExecutor(33,gDownloadLifeCycle)
        val requestBuilder = RequestBuilder(allowResume,gDownloadLifeCycle,4)
        val storageProvider = StorageProvider(this@DownloadActivty)
        // From API 29 the app's own downloads folder, before that the public one; internal files when storage isn't mounted.
        val context = storageProvider.context
        val isStorageMounted = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        storageProvider.directory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isStorageMounted) context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) else storageProvider.context.filesDir
        } else {
            if (isStorageMounted) Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) else storageProvider.context.filesDir
        }
        // Null headers fall back to an empty Headers, so the connection handler always receives an
        // instance.
        val connectionHandler = DefaultConnectionHandler(customHeaders ?: Headers(),taskExecutor)
        val fileHandler =  fileHandlerFactory.attach(this@DownloadActivty)

        val components = GDownload.DownloadComponents(
            taskExecutor,

            requestBuilder,
            storageProvider,
            connectionHandler,
            fileHandler,
            DownloadCallbacks(this@DownloadActivty)
        )
        val isRunning = true
        // The runnable receives the components, the starter and the running flag, and runs off the
        // main thread through the executor below.
        val downloadRunnable = DownloadRunnable(this@DownloadActivty,components,isRunning,downloader,1)
        gDownload.backgroundExecutorImpl.execute(downloadRunnable)
    }
}
