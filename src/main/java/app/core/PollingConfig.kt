package app.core

/**
 * How the player's state is polled, as handed to the player builder.
 */
class PollingConfig
