package app.cache

import okio.BufferedSource
import java.io.Closeable

abstract class Snapshot : Closeable {
    /**
     * May return null; callers must handle a snapshot without metadata.
     */
    abstract fun metadata(): Snapshot.Metadata?

    abstract fun source(): BufferedSource

    abstract class Metadata
}
