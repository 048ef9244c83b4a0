package app.podcast.intent

import android.content.Intent

/**
 * Exposes two Intents, leaving callers to pick primary or secondary by role.
 */
public interface IntentProvider {
    public fun primary(): Intent
    public fun secondary(): Intent

    /** The intent that starts the flow: the primary one. */
    public fun createIntent(): Intent = primary()
}
