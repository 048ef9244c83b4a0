package app.playback

/**
 * A property the app adds to the player's components.
 */
class CustomProperty
