package connection

import executors.Scheduler
import http.Headers
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Opens the download's HTTP connections and schedules reconnects. */
interface ConnectionHandler {
    /** A GET of url with the config's headers, and the Range header when range is not null. */
    @Throws(IOException::class)
    fun open(url: String, range: String?): HttpURLConnection

    /** Runs block again after delayMillis; false when it can no longer be scheduled. */
    fun retry(delayMillis: Long, block: Runnable): Boolean
}

class DefaultConnectionHandler(val headers: Headers, val scheduler: Scheduler) : ConnectionHandler {
    @Throws(IOException::class)
    override fun open(url: String, range: String?): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15000
        connection.readTimeout = 20000
        headers.applyTo(connection)
        if (range != null) connection.setRequestProperty("Range", range)
        connection.connect()
        return connection
    }

    override fun retry(delayMillis: Long, block: Runnable): Boolean = scheduler.schedule(delayMillis, block)
}
