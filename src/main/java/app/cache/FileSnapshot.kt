/*
 * Exposes the file at a path as a lazily opened, buffered okio source, with every access guarded
 * by the instance lock. The first source() call opens the file and caches the buffer, and later
 * calls return that same buffer. close() marks the snapshot closed and quietly closes both the
 * buffer and the optional extra closeable. Any source() call after that fails its check.
 */
package app.cache

import app.util.closeQuietly
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import java.io.Closeable

internal class FileSnapshot(
    private val path: Path,
    private val fileSystem: FileSystem,
    private val key: String,
    private val closeable: Closeable?,
) : Snapshot() {
    override fun metadata(): Snapshot.Metadata? = metadata

    /**
     * Initialized to null and never reassigned, so metadata() returns null for every FileSnapshot.
     */
    private val metadata: Snapshot.Metadata? = null

    private var source: BufferedSource? = null

    private var closed = false

    override fun close() {
        synchronized(this) {
            closed = true
            source?.closeQuietly()
            closeable?.closeQuietly()
        }
    }

    override fun source(): BufferedSource =
        synchronized(this) {
            check(!closed) { "closed" }
            val source = source
            source ?: fileSystem.source(path).buffer().also { this.source = it }
        }
}
