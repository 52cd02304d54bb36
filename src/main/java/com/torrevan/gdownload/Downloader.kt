package com.torrevan.gdownload

import java.io.IOException
import java.util.Collections

/**
 * Downloads a request's file in slices fetched in parallel with HTTP ranges, each written at its
 * offset. A failed slice is fetched again after the request's retryDelay from the byte it reached;
 * when its retries run out the download fails and its state is saved, so a later start resumes it.
 */
class Downloader(val components: GDownload.DownloadComponents) {
    val tasks: MutableList<DownloadTask> = Collections.synchronizedList(ArrayList())

    /** Runs on the calling (background) thread until the slices are handed to the task executor. */
    fun start(request: DownloadRequest, listener: DownloadListener?) {
        val c = components
        c.callbacks.send(listener) { it.onStart(request) }
        try {
            val file = c.fileHandler.resolve(request.path, c.storage.directory)
            // One byte asked with a range: a 206 tells that ranges are taken and, in Content-Range, the length.
            val probe = c.connectionHandler.open(request.url, "bytes=0-0")
            val code = probe.responseCode
            val range = probe.getHeaderField("Content-Range")
            val length = probe.contentLengthLong
            probe.disconnect()
            if (code != 200 && code != 206) throw IOException("HTTP $code")
            val rangeTotal = range?.substringAfter('/', "")?.toLongOrNull()
            val acceptsRanges = code == 206 && rangeTotal != null
            val total = if (acceptsRanges) rangeTotal!! else length
            val task = c.requestBuilder.build(request, file, total, acceptsRanges, c.storage.load(file, request.url))
                ?: return
            if (!task.resumed) c.storage.clear(file)
            c.fileHandler.prepare(file, total, task.resumed)
            tasks.add(task)
            GDownload.logger.d("${file.name}: $total bytes in ${task.slices.size} slices, resumed ${task.resumed}")
            val open = task.slices.filter { !it.downloadComplete.get() }
            if (open.isEmpty()) finish(task, listener)
            for (slice in open) c.taskExecutor.execute(Runnable { fetch(task, slice, listener) })
        } catch (e: IOException) {
            c.callbacks.send(listener) { it.onError(request, e.message ?: e.toString()) }
        }
    }

    private fun fetch(task: DownloadTask, slice: DownloadSlice, listener: DownloadListener?) {
        val c = components
        if (task.stopped) return
        try {
            val range = c.requestBuilder.rangeOf(task, slice)
            // Without ranges a broken stream can only start over from the first byte.
            if (range == null) task.downloaded.addAndGet(-slice.downloaded.getAndSet(0))
            val connection = c.connectionHandler.open(task.request.url, range)
            try {
                val code = connection.responseCode
                if (code != (if (range == null) 200 else 206)) throw IOException("HTTP $code for $range")
                val size = slice.endByte - slice.startByte + 1
                connection.inputStream.use { input ->
                    c.fileHandler.openAt(task.file, slice.startByte + slice.downloaded.get()).use { out ->
                        val buffer = ByteArray(task.request.bufferSize * 1024)
                        while (!task.stopped) {
                            val want = if (slice.endByte < 0) buffer.size.toLong()
                            else minOf(buffer.size.toLong(), size - slice.downloaded.get())
                            if (want <= 0) break
                            val n = input.read(buffer, 0, want.toInt())
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            slice.downloaded.addAndGet(n.toLong())
                            task.downloaded.addAndGet(n.toLong())
                            // Read when delivered, so the listener sees the count only grow.
                            c.callbacks.send(listener) { it.onProgress(task.request, task.downloaded.get(), task.totalBytes) }
                        }
                    }
                }
                if (task.stopped) {
                    c.storage.save(task.file, task.request.url, task.slices)
                    return
                }
                if (slice.endByte >= 0 && slice.downloaded.get() < size) {
                    throw IOException("slice ${slice.id} ended at ${slice.downloaded.get()} of $size bytes")
                }
            } finally {
                connection.disconnect()
            }
            slice.downloadComplete.set(true)
            if (task.slices.all { it.downloadComplete.get() }) finish(task, listener)
            else c.storage.save(task.file, task.request.url, task.slices)
        } catch (e: IOException) {
            c.storage.save(task.file, task.request.url, task.slices)
            if (task.stopped) return
            if (task.retries[slice.id].incrementAndGet() <= c.requestBuilder.maxRetries &&
                c.connectionHandler.retry(task.request.retryDelay, Runnable { fetch(task, slice, listener) })
            ) {
                GDownload.logger.d("slice ${slice.id}: ${e.message}; retrying")
                return
            }
            fail(task, listener, e.message ?: e.toString())
        }
    }

    private fun finish(task: DownloadTask, listener: DownloadListener?) {
        if (!task.finished.compareAndSet(false, true)) return
        components.storage.clear(task.file)
        tasks.remove(task)
        components.callbacks.send(listener) { it.onComplete(task.request, task.file) }
    }

    private fun fail(task: DownloadTask, listener: DownloadListener?, message: String) {
        if (!task.finished.compareAndSet(false, true)) return
        task.stopped = true
        tasks.remove(task)
        components.callbacks.send(listener) { it.onError(task.request, message) }
    }

    /** Stops every running task (their state stays saved for a resume); the task executor shuts its own workers down. */
    fun stop() {
        synchronized(tasks) {
            for (task in tasks) task.stopped = true
        }
    }
}
