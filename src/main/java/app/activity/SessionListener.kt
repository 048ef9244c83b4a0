/*
 * Callback pair for a SessionHandle being opened and later closed.
 */
package app.activity

import app.session.SessionHandle

interface SessionListener {
    fun onSessionOpened(session: SessionHandle)
    fun onSessionClosed(session: SessionHandle)
}
