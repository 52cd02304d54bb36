package com.torrevan.gdownload

/**
 * Releases every download when the owner is destroyed: stops the pooled downloaders, empties the
 * pools, drops what waits on the main handler and shuts the background executor down.
 */
class ReleaseTask : Runnable {
    override fun run() {
        GDownload.runSynchronized(true, true) {
            for (downloader in GDownload.independentDownloaderPool + GDownload.groupPool) {
                (downloader as? Downloader)?.stop()
            }
            GDownload.independentDownloaderPool.clear()
            GDownload.groupPool.clear()
        }
        GDownload.mainHandler.removeCallbacksAndMessages(null)
        GDownload.backgroundExecutorImpl.shutDown()
    }
}
