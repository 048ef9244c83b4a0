/*
 * Single-case action hierarchy whose only member requests the stored preference.
 */
package app.actions

sealed class AppPreferenceAction {
    data object GetPreference : AppPreferenceAction()
}
