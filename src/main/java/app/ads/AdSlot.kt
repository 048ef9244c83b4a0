package app.ads

import android.util.Size

/**
 * The partner (opt-out) ad SDK's slot, as the ad web view asks the ad server for it: its [id] and
 * the targeting [params] sent with the request. A [Sized] slot carries the size it is shown at.
 */
sealed class AdSlot {
    abstract val id: String
    abstract val params: Map<String, String>

    data class Sized(
        override val id: String,
        val size: Size,
        override val params: Map<String, String>,
    ) : AdSlot() {
        companion object {
            fun withParams(slot: Sized, params: Map<String, String>) = slot.copy(params = params)
        }
    }

    data class Unsized(
        override val id: String,
        override val params: Map<String, String>,
    ) : AdSlot() {
        companion object {
            fun withParams(slot: Unsized, params: Map<String, String>) = slot.copy(params = params)
        }
    }
}
