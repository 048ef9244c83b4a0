/*
 * Shows a web page full screen. The page's settings and progress come from the view model. The web
 * view client reports page loads and errors back into the view model, and that load state decides
 * whether the web view or the error view is visible. Results from the page go to the caller as a
 * fragment result keyed by the target URL. The toolbar setup depends on whether the screen is
 * shown as a tab.
 */
package nl.selsaren.pubble.fullscreenwebview

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.config.WebViewConfig as ContentPlaceholder
import app.extensions.configure
import app.fullscreen.FullscreenWebViewFragmentArgs
import app.fullscreen.InjectableFragment
import viewbinding.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import web.NavigationWebViewClient
import nl.selsaren.pubble.core.webview.PubbleAppWebChromeClient
import nl.selsaren.pubble.core.webview.PubbleJsBridge
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.fullscreenwebview.databinding.FragmentFullscreenWebviewBinding
import uistate.LoadState

class FullscreenWebViewFragment: InjectableFragment(R.layout.fragment_fullscreen_webview) {

    @Inject lateinit var pubbleJsBridge: PubbleJsBridge

    private val viewModel by viewModels<FullScreenWebViewViewModel>()
    private val navArgs by navArgs<FullscreenWebViewFragmentArgs>()

    /**
     * The web view is destroyed together with the binding when it is released.
     */
    private val binding by viewBinding(FragmentFullscreenWebviewBinding::bind) { binding ->
        binding.webview.destroy()
    }

    private val pubbleAppWebChromeClient by viewBinding({ PubbleAppWebChromeClient() }) {}
    /**
     * A loaded page marks Success, and any web view error becomes a generic Failure. A result is
     * sent with the target URL as the request key and the value under "targetUrl".
     */
    private val webViewFeatures = NavigationWebViewClient(
        onPageLoadedListener = {
            viewModel.updateLoadState(LoadState.Success(Unit))
        },
        onResultListener = {
            setFragmentResult(
                navArgs.targetUrl,
                bundleOf("targetUrl" to it)
            )
        },
        onWebViewErrorListener = { error ->
            viewModel.updateLoadState(LoadState.Failure(ErrorViewType.GenericErrorType))
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = binding.appBar.toolbar

        // Outside a tab, the toolbar gets a back action and no title. In a tab, it has no back
        // icon and shows the raw argument title rather than the view model's lowercased one.
        if (!navArgs.isTab) {
            toolbar.setNavigationOnClickListener { onToolbarBackClicked() }
            toolbar.title = null
        } else {
            toolbar.navigationIcon = null
            toolbar.title = navArgs.title
        }
        toolbar.isVisible = navArgs.showToolbar

        binding.webview.configure(
            webViewClient = webViewFeatures,
            webChromeClient = pubbleAppWebChromeClient,
            webViewBridge = pubbleJsBridge,
            shouldUseAdMobJsBridge = viewModel.adConfiguration.isAdMobEnabled,
        )

        binding.actionButtons.setActionsForButtons {
            binding.webview.reload()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The placeholder's URL is empty, so nothing loads until the use case emits real
            // settings. The progress bar takes the progress value converted to Int.
            viewModel.uiState.collect { (settings, progressValue) ->
                if (settings is ContentPlaceholder.FullScreen && !settings.url.isNullOrEmpty()) {
                    binding.webview.loadUrl(settings.url, settings.additionalHeaders.toMutableMap())
                }
                binding.progressBar.progress = progressValue.toInt()
            }
        }

        // Runs on every view creation, so a rebuilt view can log the screen again when tracking is
        // on.
        viewModel.tryToLogScreenViewEvent()

        // The error view shows only for a failed load, with that failure's texts; Try again
        // reloads the page.
        binding.actionButtons.isVisible = false
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                binding.actionButtons.isVisible = state is LoadState.Failure
                binding.webview.isVisible = state !is LoadState.Failure
                if (state is LoadState.Failure) binding.actionButtons.showError(state.errorViewType)
            }
        }
        // Setting Loading first makes the state collector hide the error view and show the web
        // view again before the reload finishes.
        binding.actionButtons.setActionsForButtons {
            viewModel.updateLoadState(LoadState.Loading(false))
            binding.webview.reload()
        }
    }

    /**
     * Reached only outside a tab, where it returns to the previous destination.
     */
    private fun onToolbarBackClicked() {
        findNavController().popBackStack()

    }
}
