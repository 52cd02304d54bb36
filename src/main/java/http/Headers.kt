package http

import java.net.URLConnection

/**
 * Request headers that go with every connection of a download, name to value.
 */
class Headers {
    val values = LinkedHashMap<String, String>()

    fun applyTo(connection: URLConnection) {
        for ((name, value) in values) {
            connection.setRequestProperty(name, value)
        }
    }
}
