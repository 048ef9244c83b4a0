/*
 * Holds the WebAdvertisementsUiState constructor as a function value for building UI states.
 */
package app.ads.adapter

object UiStateFactory {
    val instance = ::WebAdvertisementsUiState
}
