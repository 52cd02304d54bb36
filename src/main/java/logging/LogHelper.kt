package logging

import android.util.Log

/**
 * The downloader's logger: every line goes to the Android log under one tag.
 */
class LogHelper(val tag: String) {
    fun d(message: String) {
        Log.d(tag, message)
    }
}
