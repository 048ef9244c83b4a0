package push

/**
 * Marker interface with no members; T is the incoming message type.
 */
interface MessageMapper<T>
