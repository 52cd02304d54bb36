package com.torrevan.gdownload

/**
 * Starts one download off the main thread: makes its Downloader from the components, keeps it in
 * GDownload's pool (pool 1: independent downloads, 2: group downloads) and hands it to starter.
 * Nothing happens when isRunning is false.
 */
class DownloadRunnable(
    val listener: DownloadListener,
    val components: GDownload.DownloadComponents,
    val isRunning: Boolean,
    val starter: (Downloader) -> Unit,
    val pool: Int
) : Runnable {
    override fun run() {
        if (!isRunning) return
        val downloader = Downloader(components)
        GDownload.runSynchronized(pool == INDEPENDENT, pool == GROUP) {
            if (pool == GROUP) GDownload.groupPool.add(downloader) else GDownload.independentDownloaderPool.add(downloader)
        }
        try {
            starter(downloader)
        } catch (e: RuntimeException) {
            components.callbacks.send(listener) { it.onError(null, e.toString()) }
        }
    }

    companion object {
        const val INDEPENDENT = 1
        const val GROUP = 2
    }
}
