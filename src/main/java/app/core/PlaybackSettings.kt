package app.core

/**
 * The player's playback settings as handed to the player builder.
 */
class PlaybackSettings
