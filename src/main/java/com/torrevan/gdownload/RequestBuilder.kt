package com.torrevan.gdownload

import androidx.lifecycle.Lifecycle
import java.io.File

/**
 * Turns a request into a task: its slices (new, or the saved ones when resuming is allowed and they
 * fit the file) and each slice's Range header. A slice is retried at most maxRetries times.
 */
class RequestBuilder(val allowResume: Boolean, val lifecycle: Lifecycle?, val maxRetries: Int) {

    /** Null once the owner is destroyed: nothing is started for it then. */
    fun build(
        request: DownloadRequest, file: File, totalBytes: Long, acceptsRanges: Boolean,
        saved: List<DownloadSlice>?
    ): DownloadTask? {
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED) return null
        val resume = allowResume && acceptsRanges && !saved.isNullOrEmpty() && totalBytes > 0 &&
            file.length() == totalBytes && saved.last().endByte == totalBytes - 1
        val slices = if (resume) saved!! else slicesOf(totalBytes, if (acceptsRanges) request.threadCount else 1)
        return DownloadTask(request, file, totalBytes, acceptsRanges, slices, resume)
    }

    /**
     * count slices of equal size covering bytes 0..totalBytes-1, the last one taking the rest; one
     * slice to the end (endByte -1) when the length is unknown.
     */
    fun slicesOf(totalBytes: Long, count: Int): List<DownloadSlice> {
        if (totalBytes <= 0) return listOf(DownloadSlice(0, 0, -1))
        val n = count.toLong().coerceIn(1, totalBytes).toInt()
        val size = totalBytes / n
        return List(n) { i ->
            DownloadSlice(i, i * size, if (i == n - 1) totalBytes - 1 else (i + 1) * size - 1)
        }
    }

    /** The Range of a slice's next request, from the byte it reached; null when the server takes no ranges. */
    fun rangeOf(task: DownloadTask, slice: DownloadSlice): String? {
        if (!task.acceptsRanges) return null
        val from = slice.startByte + slice.downloaded.get()
        return if (slice.endByte < 0) "bytes=$from-" else "bytes=$from-${slice.endByte}"
    }
}
