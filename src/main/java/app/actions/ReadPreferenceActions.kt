/*
 * Reads the selected newspaper publication preference, and the handler's result type admits null.
 */
package app.actions

import app.config.NewspaperPublication

interface ReadPreferenceActions : ActionHandler<ReadPreferenceActions.ReadPreferenceAction, NewspaperPublication?> {
    sealed class ReadPreferenceAction {
        data object GetPreference : ReadPreferenceAction()
    }
}
