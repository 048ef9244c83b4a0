/*
 * Shared empty lambda returning Unit, for callbacks that should do nothing.
 */
package app.playback

val NoOpAction = {}
