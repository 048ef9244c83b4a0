/*
 * Single-case action hierarchy used to request the app menu.
 */
package app.actions

sealed class MenuAction {
    data object GetMenu : MenuAction()
}
