package app.config

/**
 * An event sent by web content through the JS bridge. The event store keeps each one under its id
 * until the screen it opens asks for it.
 */
interface Event
