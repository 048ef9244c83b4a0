/*
 * Collects the pager view model's state while the view lifecycle is at least CREATED, and renders
 * each emission onto the fragment's binding. Loading shows the refresh spinner. Error swaps the
 * pager for an error view with retry and navigate-up actions. Success installs a new adapter,
 * optional tabs and a preselected category tab. The account-settings menu item is updated for
 * every state.
 */
package solrolio.ui

import analytics.setMenuItemVisible
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import nl.selsaren.pubble.solrolio.R
import nl.selsaren.pubble.solrolio.ui.SolroLioPagerFragment
import nl.selsaren.pubble.solrolio.ui.SolroLioPagerState

internal suspend fun SolroLioPagerFragment.observeUiState() = pagerViewModel.value.state
    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
    .collect { uiState ->
        binding.apply {
            refreshLayout.isRefreshing = uiState is SolroLioPagerState.Loading

            errorView.isVisible = uiState is SolroLioPagerState.Error
            viewPager.isGone = uiState is SolroLioPagerState.Error

            when (uiState) {
                is SolroLioPagerState.Loading -> Unit
                is SolroLioPagerState.Error -> {
                    errorView.showErrorWithoutKeyword(errorConfig)
                    // Retry reloads through the view model, and the second action leaves the
                    // screen.
                    errorView.setActions({ pagerViewModel.value.loadData() }, { findNavController().navigateUp() })
                }

                is SolroLioPagerState.Success -> {
                    // Swiping between pages is allowed only when tabs are shown.
                    viewPager.isUserInputEnabled = uiState.showTabs
                    viewPager.adapter = NewspapersPagerAdapter(this@observeUiState, uiState.categories)
                    tabLayout.isVisible = uiState.showTabs
                    if (uiState.showTabs) {
                        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                            tab.text = uiState.categories[position].categoryName
                        }.attach()

                        // Preselect the tab of the category passed in the arguments
                        val categories = pagerViewModel.value.state.value.categories
                        argsLazy.value.category?.let { category ->
                            val indexToGo = categories.indexOfFirst {
                                // Matching ignores case, so the argument "sport" selects a
                                // category named "Sport"; a category with a null name never
                                // matches.
                                it.categoryName?.lowercase() == category.lowercase()
                            }
                            if (indexToGo != -1) {
                                // Passing false skips the scroll animation; when nothing matches,
                                // the current page stays.
                                viewPager.setCurrentItem(indexToGo, false)
                            }
                        }
                    }
                }
            }

            setMenuItemVisible(toolbar.menu.findItem(R.id.action_account_settings), uiState.showAccountSettings)
        }
    }
