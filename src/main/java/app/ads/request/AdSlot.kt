package app.ads.request

import android.util.Size

/**
 * A slot a display ad is requested for.
 */
sealed class AdSlot {
    abstract val id: String

    /**
     * A native slot: its [size] (null when the server picks it) and custom targeting keywords.
     */
    data class Native(
        override val id: String,
        val size: Size?,
        val customs: Map<String, String>,
    ) : AdSlot()
}
