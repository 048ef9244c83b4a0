/*
 * Models the three states of the news screen; each carries the feature flags, so the fragment can
 * read them whatever the state.
 */
package nl.selsaren.pubble.news.ui

import app.config.TopMenuItem as MenuItem
import app.config.Region
import details.DetailsProvider as FeatureFlags
import nl.selsaren.pubble.core_ui.error.ErrorViewType

sealed class NewsUiState {

    abstract val featureFlags: FeatureFlags

    data class Success(
        val selectedRegion: Region?,
        val menuItems: List<MenuItem>,
        val currentTabIndex: Int,
        override val featureFlags: FeatureFlags,
    ) : NewsUiState()

    /**
     * Loading and Failure default to no region, no menu items and tab 0, so only the flags and,
     * for Failure, the error type are required.
     */
    data class Loading(
        val selectedRegion: Region? = null,
        val menuItems: List<MenuItem> = emptyList(),
        val currentTabIndex: Int = 0,
        override val featureFlags: FeatureFlags,
    ) : NewsUiState()

    data class Failure(
        val errorViewType: ErrorViewType,
        val selectedRegion: Region? = null,
        val menuItems: List<MenuItem> = emptyList(),
        val currentTabIndex: Int = 0,
        override val featureFlags: FeatureFlags,
    ) : NewsUiState()
}
