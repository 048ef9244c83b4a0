package nl.selsaren.pubble.solrolio.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun SolroLioPagerViewModel.collectPagerState() {
    // collectLatest cancels a fetch still running when a new position arrives, so only the newest
    // selection's result reaches _pagerState.
    selectedPosition.collectLatest {
        val showAccountSettings = settingsRepository.isSignedIn
        // Reset to loading before every fetch so the previous result is not shown while the next
        // one loads.
        _pagerState.value = SolroLioPagerState.LoadingState(0)
        categoriesRepository.fetchNewspaperCategories()
            .onSuccess { items ->
                // Tabs are only shown when enabled and there is more than one category
                val showTabs = settingsRepository.tabsEnabled && items.size > 1
                _pagerState.value = SolroLioPagerState.SuccessState(
                    items = items,
                    showTabs = showTabs
                )
            }
            .onFailure { throwable ->
                val isSignedIn = settingsRepository.isSignedIn
                _pagerState.value = SolroLioPagerState.ErrorState(
                    throwable
                )
            }
    }
}
