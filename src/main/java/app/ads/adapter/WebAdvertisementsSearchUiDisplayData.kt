/*
 * Two display flags for the search UI, both false by default.
 */
package app.ads.adapter

data class WebAdvertisementsSearchUiDisplayData(
    val showSearchUiDateFab: Boolean = false,
    val showSearchUiDateFields: Boolean = false
)
