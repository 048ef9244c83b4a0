/*
 * Sealed action type with an object requesting the font scale.
 */
package app.actions

sealed class FontScaleAction {
    data object GetFontScale : FontScaleAction()
}
