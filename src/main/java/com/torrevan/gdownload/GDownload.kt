/*
 * A process-wide singleton that holds the downloader pools, the background executor and the main
 * handler. All four are lateinit and must be assigned before first use. It also defines the
 * per-download config and the bundle of components a download needs. As a lifecycle observer, it
 * queues a release task when its owner is destroyed. runSynchronized takes the pool locks a caller
 * needs.
 */
package com.torrevan.gdownload

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import connection.ConnectionHandler
import connection.DefaultConnectionHandler
import enums.PriorityIndex
import executors.BackgroundExecutor
import executors.Scheduler
import executors.TaskExecutor
import files.FileHandler
import files.LocalFileHandler
import http.Headers
import logging.LogHelper
import storage.Storage
import storage.StorageProvider

object GDownload: DefaultLifecycleObserver {
    /**
     * The pools are used as lock objects in runSynchronized, so replacing one while it is locked
     * splits callers across two monitors.
     */
    lateinit var independentDownloaderPool: ArrayList<Any>
    lateinit var groupPool: ArrayList<Any>
    lateinit var backgroundExecutorImpl: BackgroundExecutor
    lateinit var mainHandler: Handler
    var logger = LogHelper("GDownload")



    class DownloadConfig {
         var url: String? = null
         var path: String? = null
         var threadCount: Int = 3
         var bufferSize: Int = 32
         var retryDelay: Long = 500L
         var allowResume: Boolean = true
         var listener: DownloadListener? = null
         var headers: Headers? = Headers()
         // Results 0, 1 and 2 map to themselves. Any other result of PriorityIndex.of(1) throws
         // while the config is being built.
         var priority = when (PriorityIndex.of(1)) {
             0 -> 0
             1 -> 1
             2 -> 2
             else -> throw NoWhenBranchMatchedException()
         }
         // Stays null until DownloaderStarter stores the downloader it started.
         var downloader: Downloader? =null

    }

    /**
     * The constructor takes concrete implementations, but the fields are typed as Scheduler,
     * Storage, ConnectionHandler and FileHandler. Later assignments can therefore use other
     * implementations.
     */
    class DownloadComponents(

        taskExecutor: TaskExecutor,
        requestBuilder: RequestBuilder,
        storage: StorageProvider,
        connectionHandler: DefaultConnectionHandler,
        fileHandler: LocalFileHandler,
        callbacks: DownloadCallbacks

    ) {
        var taskExecutor: Scheduler = taskExecutor
        var requestBuilder: RequestBuilder = requestBuilder
        var storage: Storage = storage
        var connectionHandler: ConnectionHandler = connectionHandler
        var fileHandler: FileHandler = fileHandler
        var callbacks: DownloadCallbacks = callbacks
    }


    /**
     * Release work runs on the background executor, not the main thread. If backgroundExecutorImpl
     * was never assigned, this throws instead.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val runnable = ReleaseTask()
        backgroundExecutorImpl.execute(runnable)
    }

    // Locks the requested pools, always the independent pool before the group pool.
    internal inline fun runSynchronized(
        independent: Boolean,
        group: Boolean,
        crossinline block: () -> Unit
    ) {
        // Because both locks are taken in one fixed order, two callers that each need both cannot
        // end up holding one each and waiting on the other.
        if (independent && group) {
            synchronized(independentDownloaderPool) {
                synchronized(groupPool) {
                    block()
                }
            }
        } else if (independent) {
            synchronized(independentDownloaderPool) {
                block()
            }
        } else if (group) {
            // When both flags are false, no branch matches and block never runs.
            synchronized(groupPool) {
                block()
            }
        }
    }
}
