package com.torrevan.gdownload

import java.io.File

/**
 * What a download reports, on the main thread. Every member has a body that logs the event, so a
 * listener overrides only what it shows.
 */
interface DownloadListener {
    fun onStart(request: DownloadRequest) {
        GDownload.logger.d("start ${request.url}")
    }

    fun onProgress(request: DownloadRequest, downloadedBytes: Long, totalBytes: Long) {
        GDownload.logger.d("progress $downloadedBytes/$totalBytes ${request.url}")
    }

    fun onComplete(request: DownloadRequest, file: File) {
        GDownload.logger.d("complete ${file.path} ${file.length()} bytes")
    }

    fun onError(request: DownloadRequest?, message: String) {
        GDownload.logger.d("error ${request?.url}: $message")
    }
}
