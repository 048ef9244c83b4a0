package app.cache

import java.io.InputStream

/**
 * Passes every read through; only available() differs from the delegate.
 */
class BoundedInputStream(private val delegate: InputStream) : InputStream() {
    override fun read(): Int {
        val value = delegate.read()
        // Once the end is seen, available() drops to zero.
        if (value == -1) {
            available = 0
        }
        return value
    }

    /**
     * Skipping does not update available, even past the end.
     */
    override fun skip(byteCount: Long): Long = delegate.skip(byteCount)

    override fun close() {
        delegate.close()
    }

    // Reports a large number of readable bytes until the end of the stream has been seen.
    var available: Int = 1 shl 30

    override fun available(): Int = available

    override fun read(buffer: ByteArray): Int = delegate.read(buffer).also { value -> if (value == -1) available = 0 }

    override fun read(buffer: ByteArray, off: Int, len: Int): Int = delegate.read(buffer, off, len).also { value -> if (value == -1) available = 0 }
}
