package api

/**
 * State the host app shares with the e-paper reader; the app registers a no-op one.
 */
interface ReaderState
