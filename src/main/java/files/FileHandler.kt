package files

import android.content.Context
import java.io.File
import java.io.RandomAccessFile

/** Where a download's file lies and how its slices write into it. */
interface FileHandler {
    /** The file of a request's path: its name in directory, or in the app's files when directory is null. */
    fun resolve(path: String, directory: File?): File

    /**
     * Makes the file ready: emptied unless keep, then sized to length when the length is known, so
     * every slice can write at its own offset.
     */
    fun prepare(file: File, length: Long, keep: Boolean)

    /** The file opened for writing at offset. */
    fun openAt(file: File, offset: Long): RandomAccessFile
}

class LocalFileHandler(val context: Context) : FileHandler {
    override fun resolve(path: String, directory: File?): File =
        File(directory ?: context.filesDir, File(path).name)

    override fun prepare(file: File, length: Long, keep: Boolean) {
        file.parentFile?.mkdirs()
        RandomAccessFile(file, "rw").use {
            if (!keep) it.setLength(0)
            if (length > 0) it.setLength(length)
        }
    }

    override fun openAt(file: File, offset: Long): RandomAccessFile =
        RandomAccessFile(file, "rw").apply { seek(offset) }

    object FileHandlerFactory {
        private var handler: LocalFileHandler? = null

        /** One handler for the application, made on the first attach. */
        @Synchronized
        fun attach(context: Context): LocalFileHandler =
            handler ?: LocalFileHandler(context.applicationContext).also { handler = it }
    }
}
