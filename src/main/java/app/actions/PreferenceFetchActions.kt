/*
 * Fetches the stored preference as a Region, and the handler's result type allows null.
 */
package app.actions

import app.config.Region

interface PreferenceFetchActions : ActionHandler<PreferenceFetchActions.PreferenceFetchAction, Region?> {
    sealed class PreferenceFetchAction {
        data object GetPreference: PreferenceFetchAction()
    }
}
