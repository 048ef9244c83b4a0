/*
 * Wraps an already open buffered source and its metadata as a Snapshot. While open, source()
 * returns that same source under the instance lock. close() marks the snapshot closed and closes
 * the source quietly, and any source() call after that fails its check with IllegalStateException.
 */
package app.cache

import app.util.closeQuietly
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import java.io.File

internal class SourceSnapshot(
    private val source: BufferedSource?,
    private val directory: () -> File,
    private val metadata: Snapshot.Metadata,
) : Snapshot() {
    override fun metadata(): Snapshot.Metadata? = metadata

    private var closed = false

    override fun close() {
        synchronized(this) {
            closed = true
            source?.closeQuietly()
        }
    }

    override fun source(): BufferedSource =
        synchronized(this) {
            check(!closed) { "closed" }
            if (source == null) {
                // There is never a backing file, so a missing source fails here.
                val file: Path? = null
                FileSystem.SYSTEM.source(file!!)
                throw NullPointerException()
            }
            // The null branch above always throws, so the constructor's source is smart-cast to
            // non-null here.
            source
        }
}
