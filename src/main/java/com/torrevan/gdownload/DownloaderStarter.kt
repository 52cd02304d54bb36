/*
 * A function object that starts a download for a given Downloader. It copies the config into a
 * DownloadRequest with a nanoTime id and starts the downloader with the listener. It then stores
 * the downloader on the config and calls onStart with that config.
 */
package com.torrevan.gdownload

class DownloaderStarter(
    val config: GDownload.DownloadConfig,
    val onStart: (downloaderRequestConfig: GDownload.DownloadConfig) -> Unit
) : (Downloader) -> Unit {
    override fun invoke(downloader: Downloader) {

        config.apply {

            downloader.also {
                val downloadId = System.nanoTime()
                val downloadRequest = DownloadRequest(
                    downloadId,
                    path!!,
                    url!!,
                    priority,
                    threadCount,
                    bufferSize,
                    retryDelay
                )
                it.start(downloadRequest, listener)
                this.downloader = it
                // onStart runs only after start returns, so it sees the downloader already stored
                // on the config.
                onStart(this)
            }
        }

    }
}
