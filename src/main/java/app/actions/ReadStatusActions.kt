/*
 * Asks for a read status, which is answered with a Boolean.
 */
package app.actions

interface ReadStatusActions : ActionHandler<ReadStatusActions.ReadStatusAction, Boolean> {
    sealed class ReadStatusAction {
        data object GetStatus : ReadStatusAction()
    }
}
