/*
 * Shows an article in a WebView and connects its toolbar, back handling and view-model state. On
 * view creation it hides the shared bottom navigation and configures the WebView. It then
 * subscribes to the article view model's HTML, config, save, share and voice-over updates, and to
 * font-scale changes, all bound to the view lifecycle.
 */
package nl.selsaren.pubble.article.ui

import Bb.setupWebView
import Bb.shareArticle
import Cb.BottomNavViewState
import E4.observeEvent
import Hb.viewLifecycle
import web.NavigationWebViewClient
import nl.selsaren.pubble.core.webview.PubbleAppWebChromeClient
import nl.selsaren.pubble.core.webview.PubbleJsBridge
import Vb.setupArticleToolbar
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import webpage.FragmentArticleBinding
import app.article.observers.GeneratedFragment as BaseFragment
import kotlinx.coroutines.launch
import nl.selsaren.pubble.article.R
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel
import nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel
import nl.selsaren.pubble.core.viewmodels.MainViewModel

class ArticleFragment : BaseFragment(R.layout.web_view_layout) {

    /*
    PROPERTIES
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    private val articleViewModel by viewModels<ArticleViewModel>(ownerProducer = { this })
    /**
     * The dialog opened from the toolbar resolves this same instance through its parent fragment.
     */
    private val fontScaleViewModel by viewModels<FontScaleDialogViewModel>(ownerProducer = { this })

    /**
     * The first lambda destroys the bound WebView; binding reads requireView, so it works only
     * while the view exists.
     */
    private val binding by viewLifecycle<FragmentArticleBinding>({ it.webview.destroy() }) {
        FragmentArticleBinding.bind(requireView())
    }

    /**
     * Must be set before onViewCreated, where setupWebView reads it; an unset lateinit throws.
     */
    lateinit var pubbleJsBridge: PubbleJsBridge

    /*
    LISTENERS AND OBSERVERS
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        // Stops the player if it belongs to this article, then removes itself and re-dispatches so
        // the next handler navigates back; without remove() the dispatch would come back here.
        override fun handleOnBackPressed() {
            articleViewModel.stopPlayerIfCurrent()
            remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private val pubbleAppWebChromeClient by viewLifecycle { PubbleAppWebChromeClient(this) }

    private val webViewClient = NavigationWebViewClient(
        { handleError(it) },
        { loadUrl(it) },
        { showArticle(it) },
        { handleHttpCall(it) }
    )

    /*
    LIFE CYCLE CALLBACKS
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so each new view registers the callback again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        mainViewModel.bottomNavViewState.value = BottomNavViewState.NoBottomNavView

        binding.webview.setupWebView(
            webViewClient,
            pubbleAppWebChromeClient,
            pubbleJsBridge,
            articleViewModel.config.webViewDebuggingEnabled
        )
        // Back goes through the dispatcher so backPressCallback stops the player first; the font
        // dialog is shown on childFragmentManager, which makes this fragment its parent.
        binding.appBar.toolbar.setupArticleToolbar(
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            { articleViewModel.shareArticle() },
            { FontScaleDialogFragment().show(childFragmentManager, null) },
            { articleViewModel.toggleVoiceOver() },
            { articleViewModel.saveArticle() },
            { articleViewModel.openSettings() }
        )
        // Cancelled with the view; each emitted HTML string replaces the WebView contents.
        viewLifecycleOwner.lifecycleScope.launch {
            articleViewModel.articleHtml.collect { binding.webview.loadData(it, "text/html", "UTF-8") }
        }
        articleViewModel.webViewConfig.observe(viewLifecycleOwner, ::loadArticle)
        articleViewModel.saveResult.observe(viewLifecycleOwner, ::onLoadStateChanged)
        articleViewModel.shareEvent.observeEvent(viewLifecycleOwner, this::shareArticle)
        articleViewModel.voiceOverResult.observe(viewLifecycleOwner, ::updateVoiceOverState)
        articleViewModel.voiceOverState.observe(viewLifecycleOwner, ::toggleVoiceOver)

        fontScaleViewModel.fontScaleState.observe(viewLifecycleOwner, ::scaleFonts)
    }
}
