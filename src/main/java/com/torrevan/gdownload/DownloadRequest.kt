package com.torrevan.gdownload

/** One download as asked: bufferSize in KB, retryDelay in ms. */
data class DownloadRequest(
    val id: Long,
    val path: String,
    val url: String,
    val priority: Int,
    val threadCount: Int,
    val bufferSize: Int,
    val retryDelay: Long
)
