package app.net.headers

import Sd.p_2
import ee.h_2
import java.io.EOFException

/** Reads header lines from [source] until a blank line is found. */
class HeadersReader(
    val source: h_2,
) {
    var headerLimit = 256 * 1024L

    /**
     * Reads headers. Stops when a blank line is found.
     */
    @Throws(EOFException::class)
    fun readHeaders(): p_2 {
        val result = p_2.a_2()
        while (true) {
            val line = source.F(headerLimit)
            // Each line's length is taken off the limit, so all lines share one budget of 262144.
            headerLimit -= line.length.toLong()
            if (line.isEmpty()) {
                break
            }
            // Searching from index 1 keeps a leading colon in the name, for example ":a:b" gives
            // name ":a" and value "b". Values are not trimmed, so "Host: x" gives " x".
            val i = line.indexOf(':', 1)
            if (i != -1) {
                val name = line.substring(0, i)
                val value = line.substring(i + 1)
                result.b(name, value)
            } else if (line[0] == ':') {
                val value = line.substring(1) // Empty header name.
                result.b("", value)
            } else {
                result.b("", line) // No header name.
            }
        }
        return result.d()
    }
}
