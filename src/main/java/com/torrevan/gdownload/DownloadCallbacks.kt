package com.torrevan.gdownload

import androidx.lifecycle.LifecycleOwner

/**
 * Sends a download's events to its listener on the main thread, held while the listener (when it
 * has a lifecycle) is not resumed and dropped once it is destroyed.
 */
class DownloadCallbacks(val listener: DownloadListener) :
    CallbacksHandler((listener as? LifecycleOwner)?.lifecycle, null, true) {

    /** Delivers event to target, or to this listener when target is null. */
    fun send(target: DownloadListener?, event: (DownloadListener) -> Unit) {
        val to = target ?: listener
        post(Runnable { event(to) })
    }
}
