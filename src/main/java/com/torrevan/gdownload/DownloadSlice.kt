/*
 * Serializable record for one byte range of a download. Its progress counter and done flag are
 * atomic, so worker threads can update them in place.
 */
package com.torrevan.gdownload

import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * File-slice to hold single slice info
 */
data class DownloadSlice(
    val id: Int, val startByte: Long, val endByte: Long,
    var downloaded: AtomicLong = AtomicLong(0),
    var downloadComplete: AtomicBoolean = AtomicBoolean(false)
) : Serializable {

    /**
     * AtomicLong and AtomicBoolean print their current values, so the text shows progress at the
     * moment of the call.
     */
    override fun toString(): String {
        return "Slice(id=$id, startByte=$startByte, endByte=$endByte, downloaded=$downloaded, downloadComplete=$downloadComplete)"
    }
}
