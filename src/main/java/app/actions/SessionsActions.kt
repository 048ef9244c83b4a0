/*
 * Returns media sessions as a map whose keys are integers.
 */
package app.actions

import app.config.MediaSession

interface SessionsActions : ActionHandler<SessionsActions.SessionsAction, Map<Int, MediaSession>> {
    sealed class SessionsAction {
        data object GetSessions: SessionsAction()
    }
}
