package app.di

import nl.selsaren.pubble.MainActivity

/**
 * Called when a consent provider is done: the consent layer was closed or not needed.
 */
class CmpFinishedCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.onCmpFinished()
    }
}
