/*
 * Callback pair for a SessionAttachment being attached and later detached.
 */
package app.activity

import app.session.SessionAttachment

interface SessionStateListener {
    fun onSessionAttached(session: SessionAttachment)
    fun onSessionDetached(session: SessionAttachment)
}
