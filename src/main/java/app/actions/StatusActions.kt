/*
 * Asks for a status flag, which is answered as a Boolean.
 */
package app.actions

interface StatusActions : ActionHandler<StatusActions.StatusAction, Boolean> {
    sealed class StatusAction {
        data object GetStatus : StatusAction()
    }
}
