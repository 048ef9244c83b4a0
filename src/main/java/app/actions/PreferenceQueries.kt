/*
 * Queries a Boolean preference through a handler keyed by one action.
 */
package app.actions

interface PreferenceQueries : ActionHandler<PreferenceQueries.PreferenceQuery, Boolean> {
    sealed class PreferenceQuery {
        data object GetPreference : PreferenceQuery()
    }
}
