package app.core

/**
 * The player's seek settings as handed to the player builder.
 */
class SeekConfig
