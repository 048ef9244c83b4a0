/*
 * Collects navigation events from routeUseCase for as long as run() stays suspended and sends each
 * one to the view model. Article events resolve a route through NavigateResult in a new
 * viewModelScope coroutine, Navigate and Tab events post their destination directly, PageByPath
 * goes to navigate(), and all other events are ignored.
 */
package app.navigation.viewmodel

import androidx.lifecycle.viewModelScope
import app.actions.ArticleEventsAction
import app.config.NavigationAction as Event
import app.config.NavigationAction as NavigationEvent
import app.config.NavigationResult
import app.extensions.collectFlow as collectWith
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import uistate.PageByPathParams
import usecase.GetEvents

/**
 * Body of NavigationViewModel.initJsBridgeEventCollection() + its private onEvent() processor.
 * Collects navigation events and routes each one to the matching navigation call.
 */
internal class JsBridgeEventCollection(private val viewModel: NavigationViewModel) {
    suspend fun run() {
        (viewModel.routeUseCase as GetEvents)(ArticleEventsAction.ArticleEventsRequest.GetNavigationEvents).collectWith(
            JsBridgeEventHandler(viewModel)::onEvent
        )
    }

    class JsBridgeEventHandler(private val viewModel: NavigationViewModel) {
        fun onEvent(event: Event) {
            when (event) {
                is NavigationEvent.Article -> viewModel.viewModelScope.launch {
                    // Launched in its own coroutine because onEvent cannot suspend; the collector
                    // moves on while the route lookup runs, so several lookups may overlap.
                    NavigateResult(viewModel, NavigationResult(event.articleId, event.title)).run()
                }
                is NavigationEvent.Navigate -> viewModel.postRoute(event.destination)
                is NavigationEvent.Tab -> viewModel.postRoute(event.destination)
                is NavigationEvent.PageByPath -> viewModel.navigate(PageByPathParams(event.path, event.title))
                else -> Unit
            }
        }
    }
}
