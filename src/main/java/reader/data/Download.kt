package reader.data

import java.util.UUID

/**
 * The download state of a newspaper issue, by the id.
 */
sealed class Download {
    abstract val id: String

    /** Being downloaded by the work with this id; percent is its progress, 0 to 100. */
    data class Downloading(
        override val id: String,
        val workId: UUID,
        val isPaused: Boolean,
        val percent: Int,
    ) : Download()

    /** Downloaded and ready to read. */
    data class Completed(override val id: String) : Download()

    /** The download failed. */
    data class Failed(override val id: String) : Download()

    /** The download was canceled. */
    data class Canceled(override val id: String) : Download()
}
