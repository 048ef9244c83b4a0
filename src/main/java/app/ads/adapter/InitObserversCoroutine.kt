/*
 * Binds the web-advertisements screen to two streams while its view is at least started. UI state
 * drives the title weight and the date-filter fields. The paging adapter's load states choose
 * between the list, a refresh spinner and a shared error or empty view. repeatOnLifecycle cancels
 * both collectors on stop and relaunches them on start, and the call suspends until the view is
 * destroyed.
 */
package app.ads.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import app.config.WebAdvertisementType
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment
import app.ui.dates.DatePickerBinder
import app.ui.observers.shouldShowEmptyState
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core_ui.error.ErrorView
import nl.selsaren.pubble.core_ui.error.ErrorViewType

suspend fun WebAdvertisementsFragment.initObservers() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each collector gets its own coroutine because collect suspends until its flow ends,
        // which would keep the load-state collector below from ever starting.
        launch {
            viewModel.uiState
                .collect { (data, query, ui) ->

                    with(binding) {
                        appbar.visibility = if (query.webAdvertisementType != WebAdvertisementType.DisplayAd) View.VISIBLE else View.GONE

                        // Bold marks an active keyword search; null restores the view's default
                        // typeface.
                        titleView.typeface = if (query.keyword != null) Typeface.defaultFromStyle(Typeface.BOLD) else null

                        dateSearchContainer.visibility = if (ui.showSearchUiDateFields) View.VISIBLE else View.GONE
                        // The tint follows the same flag: a fixed color while the date fields
                        // show, otherwise the theme's primary attribute, or black if that
                        // attribute is unresolved.
                        dateIcon.imageTintList = if (ui.showSearchUiDateFields) {
                            ColorStateList.valueOf(
                                requireContext().getColor(
                                    R.color.tp_presidents_limit
                                )
                            )
                        } else {
                            ColorStateList.valueOf(
                                MaterialColors.getColor(
                                    requireContext(),
                                    R.attr.themePrimary,
                                    Color.BLACK
                                )
                            )
                        }
                        // Both fields are rewritten on every emission, so they always mirror the
                        // current from and till values.
                        DatePickerBinder.updateDateField(
                            dateFromInputLayout,
                            R.string.web_advertisements_filter_postedAfter,
                            query.from,
                            ::formatDateFieldDate
                        )
                        DatePickerBinder.updateDateField(
                            dateTillInputLayout,
                            R.string.web_advertisements_filter_postedUntil,
                            query.till,
                            ::formatDateFieldDate
                        )

                    }



                }
        }
        
        launch {
            adapter.loadStateFlow
                .collect { loadState ->
                    with(binding) {
                        // Only the refresh state drives the spinner; appending or prepending pages
                        // leaves it off.
                        val isRefreshing = loadState.refresh is LoadState.Loading
                        swipeRefresh.isRefreshing = isRefreshing

                        // Empty state is suppressed while refreshing, so a list that hasn't loaded
                        // yet is not shown as having no results.
                        val showEmptyState = !isRefreshing &&
                                shouldShowEmptyState(loadState, adapter)

                        val isError = loadState.refresh is LoadState.Error
                        val shouldShowErrorView = isError || showEmptyState

                        // Error and empty state share errorView, and the list is hidden exactly
                        // when errorView is shown.
                        errorView.visibility =
                            if (shouldShowErrorView) View.VISIBLE else View.GONE
                        recyclerView.visibility =
                            if (shouldShowErrorView) View.GONE else View.VISIBLE

                        // Error wins: a failed refresh over an empty adapter shows the connection
                        // view. When neither case holds, errorView stays hidden.
                        when {
                            isError -> {
                                ErrorView.showErrorWithoutKeyword(
                                    errorView = errorView,
                                    errorType = ErrorViewType.NoConnectionErrorType
                                )
                            }

                            showEmptyState -> {
                                ErrorView.showErrorWithoutKeyword(
                                    errorView = errorView,
                                    errorType = ErrorViewType.NoResultsErrorType()
                                )
                            }
                        }
                    }
                }
        }

    }
}
