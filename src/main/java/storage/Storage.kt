package storage

import android.content.Context
import com.torrevan.gdownload.DownloadSlice
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The downloads' folder and the saved slice state that lets a stopped download resume. */
interface Storage {
    var directory: File?

    fun save(file: File, url: String, slices: List<DownloadSlice>)

    /** The slices saved for file, or null when none were saved for this url. */
    fun load(file: File, url: String): List<DownloadSlice>?

    fun clear(file: File)
}

/** Keeps a download's state beside its file, in "<name>.slices". */
class StorageProvider(val context: Context) : Storage {
    override var directory: File? = null

    private fun stateOf(file: File) = File(file.parentFile, file.name + ".slices")

    @Synchronized
    override fun save(file: File, url: String, slices: List<DownloadSlice>) {
        // Written aside and renamed, so a reader never sees half a state.
        val next = File(file.parentFile, file.name + ".slices.new")
        ObjectOutputStream(next.outputStream()).use {
            it.writeObject(url)
            it.writeObject(ArrayList(slices))
        }
        next.renameTo(stateOf(file))
    }

    @Synchronized
    override fun load(file: File, url: String): List<DownloadSlice>? {
        val state = stateOf(file)
        if (!state.isFile) return null
        return try {
            ObjectInputStream(state.inputStream()).use {
                @Suppress("UNCHECKED_CAST")
                if (it.readObject() == url) it.readObject() as List<DownloadSlice> else null
            }
        } catch (e: Exception) {
            null
        }
    }

    @Synchronized
    override fun clear(file: File) {
        stateOf(file).delete()
    }
}
