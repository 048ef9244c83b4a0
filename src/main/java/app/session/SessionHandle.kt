package app.session

/**
 * A session that a [app.activity.SessionListener] is told about when it opens and closes.
 */
interface SessionHandle
