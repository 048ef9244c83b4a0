package slots

import android.util.Size

/**
 * A place for an ad, as asked of the ad server: its id, its size (null when the server picks
 * it), preview content to show instead of a live ad, and custom targeting keywords.
 */
data class AdSlot(
    val id: String,
    val size: Size?,
    val preview: String?,
    val customs: Map<String, String>,
)
