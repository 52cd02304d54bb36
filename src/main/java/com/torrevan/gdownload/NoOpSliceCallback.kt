/*
 * Builds a slice callback that ignores its listener and does nothing.
 */
package com.torrevan.gdownload

internal fun NoOpSliceCallback(task: DownloadTask, slice: DownloadSlice) : (DownloadListener) -> Unit = {

}
