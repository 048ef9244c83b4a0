/*
 * Shows one article in a fragment. The article target comes from the arguments, and a view model
 * built with it supplies state. LiveData observers push that state into two web views, an image
 * pager, labels and the toolbar. The view model is called at fixed points: onStart starts it and
 * hooks the pager callback, and the first layout reports the container height. onStop unhooks the
 * callback and passes on how far the article was scrolled. Web view setup sits in the companion,
 * so both web views get the same settings.
 */
package article

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.model2.ArticleTarget
import app.feed.viewholder.BackOrRetryClickListener
import dev.chrisbanes.insetter.applyInsetter
import kotlin.jvm.internal.FunctionAdapter
import kotlin.math.roundToInt
import nl.selsaren.newspaperreader.R
import nl.selsaren.newspaperreader.databinding.FragmentNewspaperArticleBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import viewbinding.viewBinding
import util.viewModelParameters

open class ArticleFragment2 : Fragment(R.layout.fragment_newspaper_article), KoinComponent {

    /**
     * Read lazily from the "article_key" argument. It throws IllegalStateException if that
     * argument is missing, so the argument is needed before this value or the view model is first
     * used.
     */
    private val articleArgs by lazy {
        requireArguments().getParcelable<ArticleTarget>("article_key")
            ?: throw IllegalStateException("Required value was null.")
    }

    /**
     * Binds the existing view through requireView(), so it can only be read once the fragment's
     * view exists.
     */
    val binding: FragmentNewspaperArticleBinding by viewBinding {
        FragmentNewspaperArticleBinding.bind(requireView())
    }
    /**
     * Koin view model created with the article target as parameter; its first access also resolves
     * articleArgs.
     */
    private val viewModel: ArticleViewModel2 by viewModel { viewModelParameters(articleArgs) }
    /**
     * Assigned in onViewCreated. ArticleStateHandler reads it, so it must be set before
     * articleState is observed.
     */
    lateinit var imageAdapter: ArticleListAdapter

    /**
     * Subclasses can return a view that replaces the default toolbar; null keeps the default
     * toolbar with its title and navigation click.
     */
    open fun getCustomToolbarView(): View? = null

    /**
     * Read once in onViewCreated to show or hide the progress bar.
     */
    open fun showsProgress(): Boolean = false

    override fun onStart() {
        super.onStart()

        // Registered here and removed in onStop, so page selections reach the view model only
        // while the fragment is started.
        binding.articleImagesViewPager.registerOnPageChangeCallback(pageChangeCallback)

        viewModel.onStart(articleArgs)
    }

    override fun onStop() {
        super.onStop()

        binding.articleImagesViewPager.unregisterOnPageChangeCallback(pageChangeCallback)

        // Share of the article that was scrolled into view, in percent
        val container = binding.webviewContainer
        // Total height of the container's children, that is, the scrollable content.
        val contentHeight = container.children.sumOf { it.height }
        // Content that fits fully counts as fully read: 800 px of content in a 1000 px container
        // gives 100. A content height of 0 falls to the else branch and yields 0.
        val readPercentage = if (contentHeight in 1..container.height) {
            100
        } else {
            // Example: 3000 px of content in a 1000 px container, scrolled to 500, gives 500 /
            // 2000 = 0.25, so 25. coerceAtMost caps overscroll at 100.
            val scrollRange = contentHeight - container.height
            val scrollFraction = if (scrollRange > 0) {
                (container.scrollY.toFloat() / scrollRange).coerceAtMost(1.0f)
            } else {
                0.0f
            }
            (scrollFraction * 100.0f).roundToInt()
        }

        // Called on every stop, not only when the fragment is destroyed.
        viewModel.onDestroy(readPercentage)
    }

    /**
     * Created at construction, so it already exists when onStart registers it; it forwards the
     * selected image index.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.onImageSelected(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding

        // The status bar inset becomes padding on the toolbar area, and the navigation bar inset
        // becomes padding on the root.
        this.binding.toolbarContainer.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }

        this.binding.root.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }

        // Passes the container's height to the view model once it has been laid out, at once if it
        // already has been.
        this.binding.webviewContainer.doOnLayout { viewModel.onResume(it.height) }

        configureWebView(binding.articleWebView)
        configureWebView(binding.articleCaptionWebView)

        // Must come before the articleState observer below, which submits lists to this adapter.
        imageAdapter = ArticleListAdapter(ArticleListAdapter.diffCallback)
        binding.articleImagesViewPager.adapter = imageAdapter

        // Stays hidden until ImagePositionUpdater shows it for more than one image.
        this.binding.articleImageCollection.visibility = View.GONE

        val customToolbarView = getCustomToolbarView()

        this.binding.apply {
            val toolbar = this.toolbar

            if (customToolbarView != null) {
                // Swaps the default toolbar for the subclass's view inside the same container,
                // which keeps the inset padding.
                toolbarContainer.removeView(toolbar)
                toolbarContainer.addView(getCustomToolbarView())
            } else {
                // The title string is formatted with the article's title.
                val toolbarActionBarTitle =
                    resources.getString(R.string.toolbar_action_bar_title, articleArgs.title)
                toolbarTitle.text = toolbarActionBarTitle

                toolbar.setNavigationOnClickListener(BackOrRetryClickListener(2, this@ArticleFragment2))
            }
        }

        viewModel.isActive.value = true

        // Each observer is bound to the view lifecycle, so updates stop when the view is destroyed
        // even if the fragment lives on.
        viewModel.articleState.observe(viewLifecycleOwner, ObserverAdapter(ArticleStateHandler(this.binding, this)))
        viewModel.imageCaptionUrl.observe(viewLifecycleOwner, ObserverAdapter(CaptionUpdater(1, this, ArticleFragment2::class.java, "updateImageCaption", "updateImageCaption(Ljava/lang/String;)V", 0)))
        viewModel.imageCollectionLabel.observe(viewLifecycleOwner, ObserverAdapter(ImagePositionUpdater(1, this, ArticleFragment2::class.java, "updateImagePosition", "updateImagePosition(Lnl/selsaren/newspaperreader/ui/article/ImageCollectionLabel;)V", 0)))
        // Text zoom is applied only to the article web view's settings, not to the caption web
        // view.
        viewModel.textZoom.observe(viewLifecycleOwner, ObserverAdapter(TextZoomUpdater(1, this.binding.articleWebView.settings, WebSettings::class.java, "setTextZoom", "setTextZoom(I)V", 0)))
        viewModel.nativeGesturesEnabled.observe(viewLifecycleOwner, ObserverAdapter(NativeGesturesHandler(1, this, ArticleFragment2::class.java, "updateNativeGestures", "updateNativeGestures(Z)V", 0, 0)))

        viewModel.showOrHideFlow().observe(
            viewLifecycleOwner,
            ObserverAdapter(TitleVisibilityUpdater(1, this, ArticleFragment2::class.java, "showOrHideTitle", "showOrHideTitle(Z)V", 0))
        )

        this.binding.progressBar.visibility = if (showsProgress()) View.VISIBLE else View.GONE
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer. Equality and hash code follow the wrapped
     * function, so two adapters around equal functions count as the same observer.
     */
    private class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override val functionDelegate get() = function
        override fun onChanged(value: T) = function(value)

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        }

        override fun hashCode(): Int = function.hashCode()
    }

    companion object {
        /**
         * Dark mode is set once, from the configuration at the time of the call.
         */
        @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
        fun configureWebView(
            webView: WebView,
        ) {
            // When algorithmic darkening is available, it is allowed only from API 29 on. Below
            // that no dark setting is made, and the FORCE_DARK path is skipped as well.
            if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, true)
                }
            } else {
                // On older WebViews, force dark follows the app's current night mode, and the
                // strategy lets a page's own dark theme win over forced darkening.
                if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                    updateWebViewDarkTheme(webView)
                }

                if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
                    WebSettingsCompat.setForceDarkStrategy(
                        webView.settings,
                        WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING
                    )
                }
            }

            // Returning false lets the WebView load every navigated URL itself instead of handing
            // it to another app.
            webView.webViewClient =
                object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String,
                    ): Boolean {
                        return false
                    }
                }

            // File access lets file URIs load; JavaScript and DOM storage are turned on for the
            // loaded pages.
            webView.settings.apply {
                allowFileAccess = true
                javaScriptEnabled = true
                domStorageEnabled = true
            }
        }

        /**
         * Masking uiMode keeps only the night bits. Any value outside the three branches leaves
         * the force dark setting unchanged.
         */
        private fun updateWebViewDarkTheme(webView: WebView) {
            val currentNightMode =
                webView.context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    // Night mode is not active, we're using the light theme
                    WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_OFF)
                }

                Configuration.UI_MODE_NIGHT_YES -> {
                    // Night mode is active, we're using dark theme
                    WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
                }

                Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                    // We don't know what mode we're in, assume light
                    WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_OFF)
                }
            }
        }
    }
}
