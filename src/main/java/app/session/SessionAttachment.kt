package app.session

/**
 * A session that a [app.activity.SessionStateListener] is told about when it is attached to or
 * detached from its host.
 */
interface SessionAttachment
