package app.observers

/**
 * Observes the media the player holds.
 */
interface MediaObserver
