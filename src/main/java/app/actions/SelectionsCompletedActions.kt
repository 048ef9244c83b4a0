/*
 * Reports through a Boolean whether the selections are completed.
 */
package app.actions

interface SelectionsCompletedActions : ActionHandler<SelectionsCompletedActions.SelectionsCompletedAction, Boolean> {
    sealed class SelectionsCompletedAction {
        data object SelectionsCompleted: SelectionsCompletedAction()
    }
}
