/*
 * Shows one article in a web view and ties its toolbar, back button and page callbacks to
 * ArticleViewModel. In onViewCreated the fragment registers the back callback and subscribes to
 * the view model's menu state, voice-over flags, share events, web view config and page state,
 * each bound to the view lifecycle. Each new web view config loads the page through the binding,
 * and the font-scale view model's value sets the web view's text zoom. Toolbar buttons and web
 * page actions call the same view-model methods. Back navigation stops this article's voice-over
 * before the screen is left.
 */
package nl.selsaren.pubble.article.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import viewbinding.viewBinding as viewLifecycleLazy
import app.extensions.settingUpUserInterfaceUi
import app.extensions.shareArticle
import app.article.observers.GeneratedSupportFragment
import nl.selsaren.pubble.core.webview.PubbleJsBridge
import events.observeEvent
import app.toolbar.setUpArticleToolbar
import dagger.hilt.android.AndroidEntryPoint
import article.state.loadArticleVoiceOver
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.selsaren.pubble.article.databinding.IncludeToolbarArticleFragmentBinding
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel
import nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel
import uistate.LoadState as ResultState
import nl.selsaren.pubble.core.webview.PubbleAppWebChromeClient
import nl.selsaren.pubble.core.webview.PubbleAppWebViewClient

/**
 * Shows an article.
 */
@AndroidEntryPoint
class ArticleFragment2 : GeneratedSupportFragment() {
    /**
     * Filled in by Hilt field injection before onViewCreated runs; it is handed to the web view
     * setup together with both clients.
     */
    @Inject
    lateinit var pubbleJsBridge: PubbleJsBridge

    val articleViewModel: ArticleViewModel by viewModels()
    /**
     * Fragment-scoped; its stored font scale becomes the web view's textZoom in onViewCreated.
     */
    private val fontScaleViewModel: FontScaleDialogViewModel by viewModels()

    private val binding by viewLifecycleLazy(webpage.WebViewLayoutBinding::bind)

    companion object {
        /** The fragment's delegated properties, which the Java listeners of its screen name. */
        @JvmField
        val delegates: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(ArticleFragment2::binding)
    }

    /**
     * Inflated from layoutInflater instead of bound to the fragment's view, because it is handed
     * to the base class as the custom toolbar view.
     */
    private val toolbarBinding: IncludeToolbarArticleFragmentBinding by viewLifecycleLazy {
        IncludeToolbarArticleFragmentBinding.inflate(layoutInflater)
    }

    // Stops the voice-over for this article before leaving the screen.
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // The order matters: remove() comes before the new dispatch, so the dispatcher passes the
        // back press to the next handler or the default one; without it this callback would catch
        // its own dispatch again and loop.
        override fun handleOnBackPressed() {
            articleViewModel.stopVoiceOver()
            remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private val pubbleAppWebChromeClient: PubbleAppWebChromeClient by viewLifecycleLazy {
        PubbleAppWebChromeClient(requireActivity())
    }

    /**
     * Built when the fragment is constructed; the lambdas read articleViewModel only when the page
     * invokes them, so the view model is not created early. The first lambda forwards page load
     * states, and the others map page buttons to the same actions as the toolbar.
     */
    private val pubbleAppWebViewClient = PubbleAppWebViewClient(
        { articleViewModel.onPageStateChanged(it) },
        { articleViewModel.shareArticle() },
        { articleViewModel.saveArticle() },
        { articleViewModel.deleteArticle() }
    )

    private val showsProgress: Boolean = true

    /**
     * Always reports true to the base fragment.
     */
    override fun showsProgress(): Boolean = showsProgress

    /**
     * Back from the toolbar also goes through the dispatcher, so backPressedCallback stops the
     * voice-over just as the system back does.
     */
    override fun getCustomToolbarView(): View? {
        return toolbarBinding.toolbar.apply {
            setUpArticleToolbar(
                { requireActivity().onBackPressedDispatcher.onBackPressed() },
                { articleViewModel.saveArticle() },
                { articleViewModel.deleteArticle() },
                { articleViewModel.shareArticle() },
                { articleViewModel.loadArticleVoiceOver() },
                { articleViewModel.stopVoiceOver() },
                { FontScaleDialogFragment().show(childFragmentManager, null) }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is detached when the view is destroyed and
        // added again with each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        val model = articleViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission shows the save or the remove item, and collection stops with the view
            // lifecycle.
            model.menuState.collect { toolbarBinding.toolbar.showSavedState(it) }
        }
        // Every observer is bound to the view lifecycle, so a recreated view subscribes again and
        // receives the latest LiveData values.
        model.voiceOverState.observe(viewLifecycleOwner, ::updateVoiceOverState)
        model.shareEvent.observeEvent(viewLifecycleOwner, this::shareArticle)
        model.isVoiceOverActive.observe(viewLifecycleOwner, ::toggleVoiceOver)
        // Each new config reloads the page; a config that is not an article arrives as null.
        model.webViewConfig.observe(viewLifecycleOwner, binding::loadArticle)
        model.pageState.observe(viewLifecycleOwner, binding::showPageState)
        // The error view shows only for a failed load; its Try again loads the article again.
        binding.errorView.visibility = View.GONE
        // The page state is reset to loading first, then the page loads again from the config
        // already held, which may still be null.
        binding.errorView.setActions({ model.retry(); binding.loadArticle(model.webViewConfig.value) })
        // textZoom is a percentage, so a stored scale of 120 shows text at 120% of its normal
        // size.
        fontScaleViewModel.fontScaleState.observe(viewLifecycleOwner) { binding.webView.settings.textZoom = it }
        binding.webView.run {
            // Read once when the view is created; a later change to the ad setting takes effect
            // only on the next view.
            val adsEnabled = articleViewModel.adConfiguration.isAdMobEnabled
            settingUpUserInterfaceUi(
                pubbleAppWebViewClient,
                pubbleAppWebChromeClient,
                pubbleJsBridge,
                adsEnabled
            )
        }
    }

    /**
     * The toolbar is disabled only while the voice-over request is loading; Success or Failure
     * turns it back on.
     */
    private fun updateVoiceOverState(state: ResultState<Unit>) {
        toolbarBinding.toolbar.isEnabled = state !is ResultState.Loading
    }

    /**
     * isActivated mirrors whether the player is currently playing this article.
     */
    private fun toggleVoiceOver(isActive: Boolean) {
        toolbarBinding.toolbar.isActivated = isActive
        // The menu item's check tells the toolbar whether a tap starts or stops the voice-over.
        toolbarBinding.toolbar.menu.findItem(nl.selsaren.pubble.article.R.id.menuVoiceOver)?.isChecked = isActive
    }
}
