package providers

import android.content.Context

/**
 * A step run once when the e-paper reader is set up.
 */
interface Initializer {
    fun onSetup(context: Context)
}
