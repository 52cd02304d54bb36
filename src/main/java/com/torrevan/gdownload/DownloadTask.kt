package com.torrevan.gdownload

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * One running download: its request, target file, length (-1 when the server gave none), whether
 * the server takes ranges, and its slices (resumed: taken from a saved state).
 */
class DownloadTask(
    val request: DownloadRequest,
    val file: File,
    val totalBytes: Long,
    val acceptsRanges: Boolean,
    val slices: List<DownloadSlice>,
    val resumed: Boolean
) {
    val downloaded = AtomicLong(slices.sumOf { it.downloaded.get() })
    val retries = List(slices.size) { AtomicInteger() }

    /** Set once the task completed or failed. */
    val finished = AtomicBoolean(false)

    @Volatile
    var stopped = false
}
