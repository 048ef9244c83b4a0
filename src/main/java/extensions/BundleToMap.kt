package extensions

import android.os.Bundle

/**
 * The bundle's entries as a map (an intent's extras for the link resolver), in the bundle's key
 * order.
 */
fun Bundle.toMap(): Map<String, Any?> =
    keySet().associateWith {
        @Suppress("DEPRECATION")
        get(it)
    }
