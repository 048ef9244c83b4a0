/*
 * Sealed action type with an object requesting the preference.
 */
package app.actions

sealed class PreferenceAction {
    data object GetPreference : PreferenceAction()
}
