package app.di

/**
 * Called when a consent provider is done: the consent layer was closed or not needed.
 */
interface CmpFinishedCallback : () -> Unit
