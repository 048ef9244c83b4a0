/*
 * Reloads the newspaper categories every time the selected position emits, publishing Loading
 * first and then Success or Error into the view model's mutable state.
 */
package nl.selsaren.pubble.solrolio.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun SolroLioPagerViewModel.collectPagerState() {
    // collectLatest cancels the block still running for an earlier position, so only the newest
    // position's fetch result is published.
    selectedPosition.collectLatest {
        val showAccountSettings = settingsRepository.showAuthSettings
        // Loading is set before the fetch, so each position change replaces whatever result was
        // shown before.
        mutableState.value = SolroLioPagerState.Loading(showAccountSettings = showAccountSettings)
        repository.fetchNewspaperCategories()
            .onSuccess { items ->
                // Tabs are only shown when enabled and there is more than one category
                val showTabs = settingsRepository.showNewspapersCategoriesTabs && items.size > 1
                mutableState.value = SolroLioPagerState.Success(
                    categories = items,
                    showAccountSettings = showAccountSettings,
                    showTabs = showTabs
                )
            }
            .onFailure { throwable ->
                val isSignedIn = settingsRepository.showAuthSettings
                mutableState.value = SolroLioPagerState.Error(
                    throwable,
                    showAccountSettings = isSignedIn
                )
            }
    }
}
