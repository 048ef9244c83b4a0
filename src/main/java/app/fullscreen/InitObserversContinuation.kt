/*
 * Connects the fullscreen fragment's view to its view model while the view lifecycle is at least
 * CREATED. One coroutine loads each new web view config into the WebView. Another shows or hides
 * the error view and the WebView to match the result state.
 */
package app.fullscreen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core_ui.error.ErrorView
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment
import uistate.ResultState

class InitObserversContinuation(
	val fragment: FullscreenWebViewFragment
) {

	// Observes the web view config and the view state while the view lifecycle is at least created.
	suspend operator fun invoke() {

		fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

			launch {
				// collectLatest drops a config still being handled once a newer one arrives.
				// Loading is set first, so the state collector hides the WebView until the load
				// succeeds.
				fragment.viewModel.uiState.collectLatest { config ->

					fragment.viewModel.updateState(ResultState.Loading(false))

					val webview = fragment.binding.webview

					val url = config.url

					webview.loadUrl(url, config.additionalHeaders)
				}
			}

			launch {
				fragment.viewModel.state.collectLatest { resultState ->

					val binding = fragment.binding

					val isFailure = resultState is ResultState.Failure

					binding.errorView.visibility = if (isFailure) 0 else 8

					// 4 keeps the WebView invisible but laid out in every state except Success.
					binding.webview.visibility = if (resultState !is ResultState.Success) 4 else 0

					if (resultState is ResultState.Failure) {
						val failure = resultState

						val errorViewType = failure.errorViewType

						ErrorView.showErrorWithoutKeyword(fragment.binding.errorView, errorViewType)

					}
				}
			}
		}
	}
}
