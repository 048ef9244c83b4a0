package nl.selsaren.optoutadvertising.sdk.webview

import ads2.AdResponse
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import app.ads.AdSlot
import app.callback.UrlCallback
import app.compat.BridgeResultHandler
import app.compat.BridgeWebViewClient
import app.compat.ConsoleLogChromeClient
import app.compat.RenderedHeightCallback
import app.dispatch.Base64UseCase
import app.dispatch.ConsentSession
import app.dispatch.ScriptUrlBuilder
import app.dispatch.ScriptFetchRunnable
import java.util.concurrent.Executor
import app.media.MraidBridge
import app.optout.OptOutAdvertising
import app.report.ErrorReportTask
import app.tracking.AdTracker
import app.view.OptOutAdView
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/**
 * An implementation of WebView for loading and displaying ads.
 */
internal class OptOutBridgeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : WebView(context, attrs) {

    /**
     * Whether the WebView has been initialized.
     */
    private var initialized = false

    /**
     * Listener invoked when the height of the content changes.
     */
    @JvmField
    internal var heightListener: ((Int) -> Unit)? = null

    /**
     * Script evaluated once the page has finished loading.
     */
    private var pageScript: String? = null

    /**
     * Whether the ad html was loaded directly with a known size.
     */
    internal var sized = false

    /**
     * A reference to the parent layout, used to reserve appropriate space
     * for loading the Ad.
     */
    var parentAdView: OptOutAdView? = null

    /**
     * The data required to generate [AdSlot] and loading the ad from
     * the back end.
     */
    internal var configuredAdSlot: AdSlot? = null

    /**
     * The information required to resize the WebView to accommodate or to fit
     * the loaded Ad.
     */
    internal var adSize: Size? = null

    /**
     * The information required to resize the WebView to accommodate or to fit
     * the loaded Ad.
     */
    internal var sizeInfo: AdResponse? = null

    /**
     * Flag read by [mraidBridge] through a provider.
     */
    internal val pageLoaded = AtomicBoolean(false)

    /**
     * Ad loader handles the API interaction.
     */
    private val adLoader: ConsentSession

    init {
        // Created for its side effects only; the handler is not kept.
        val looper = when {
            // Handler.createAsync and webViewLooper both need API 28. Older versions use a Handler
            // bound to the calling thread's looper.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler.createAsync(webViewLooper)
            else -> Handler()
        }

        // Read before the loader is created; the value itself is not used here.
        val sharedPrefs = OptOutAdvertising.sharedPreferences

        // Throws if the asset is missing, so construction fails.
        val gamblingScript = readAsset("gambling.js")
        adLoader = ConsentSession(
            null,
            OptOutAdvertising.adService,
            OptOutAdvertising.consentStore(context),
            gamblingScript
        )
    }

    /**
     * The object responsible for generating the Base64 string from the supplied plain text.
     */
    private val base64EncodeUseCase by lazy { Base64UseCase() }

    /**
     * API parameters required for loading the ad.
     */
    internal val adParams = mutableMapOf<String, String>()

    /**
     * A chrome client for the web view is useful for logging purposes
     */
    private val optOutWebChromeClient by lazy { ConsoleLogChromeClient(::logError) }

    /**
     * The WebViewClient that will be managing the current instance specifically.
     */
    private val optOutWebViewClient: BridgeWebViewClient by lazy {
        BridgeWebViewClient(context, ::onPageFinished, ::onContentClicked, ::onPageLoad)
    }

    /**
     * Tracker shared with the bridge and the error reporting.
     */
    private val adTracker = AdTracker(11)

    /**
     * The bridge that will be used by the Ad Html Page to communicate back to
     * this container.
     */
    private val mraidBridge = MraidBridge(context, OptOutAdvertising.consentStore(context), adTracker) {
        // The lambda reads the flag on each call rather than capturing its value once.
        pageLoaded.get()
    }

    /**
     * The slot used to load the ad in from the backend.
     */
    private val adSlot: AdSlot
        get() {
            // Builds a new slot on every read and throws IllegalStateException while
            // configuredAdSlot is null. Keys in adParams override slot params with the same key.
            return when (val slot = checkNotNull(configuredAdSlot) {
                "Ad slot not set. Did you call ::configure?"
            }) {
                is AdSlot.Sized -> AdSlot.Sized.withParams(slot, slot.params + adParams)
                is AdSlot.Unsized -> AdSlot.Unsized.withParams(slot, slot.params + adParams)
            }
        }

    /**
     * Runs after the property initializers declared above it, since initializers and init blocks
     * run in declaration order.
     */
    init {
        /*
         * Stores the script handed back, either the cached one or the one built
         * for this application's label.
         */
        val scriptUrlBuilder: (String) -> Unit = { pageScript = it }

        val cachedScript = OptOutAdvertising.cachedScript
        // Until the callback sets pageScript, onPageFinished skips the script and resize step.
        if (cachedScript == null) {
            var appName = "unknown"
            // The label lookup falls back to "unknown" on any failure.
            try {
                val packageManager = context.packageManager
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
                appName = packageManager.getApplicationLabel(applicationInfo).toString()
            } catch (e: Exception) {
                // The default name is used.
            }
            val builder = ScriptUrlBuilder(appName)
            (builder.executor as Executor).execute(ScriptFetchRunnable(builder, UrlCallback(1, scriptUrlBuilder)))
        } else {
            scriptUrlBuilder(cachedScript)
        }
    }

    /**
     * Loads the ad using the given parameters. The method will internally
     * invoke the SDK and display the resulting ad inside this widget. If
     * the WebView hasn't been initialized, this method will call
     * [setupWebView] method internally for the same.
     */
    fun loadAd(viewablePassthrough: OptOutAdView.ViewablePassthrough?) {
        if (!initialized) {
            setupWebView()
        }

        // A sized slot skips the ad loader and shows the bundled ad.html at 300x600.
        when (adSlot) {
            is AdSlot.Sized -> loadAdHtml(width = 300, height = 600, html = readAsset("ad.html"))
            else -> loadAsync(viewablePassthrough)
        }
    }

    /**
     * The ad is loaded asynchronously by the ad loader. The responses are
     * handled by a [BridgeResultHandler]. The method uses the supplied
     * [adParams] in combination with [configuredAdSlot] to identify which
     * ad to load.
     */
    private fun loadAsync(viewablePassthrough: OptOutAdView.ViewablePassthrough?) {
        sized = false
        adLoader.loadAdAsync(adSlot, BridgeResultHandler(this, viewablePassthrough))
    }

    /**
     * Sizes the parent view for the given html size and loads the html
     * into this view.
     */
    fun loadAdHtml(width: Int, height: Int, html: String, forceMaxHeight: Boolean = false) {
        // Keep the final sizing the same aspect ratio as html size
        sized = true

        val size = adSize ?: Size(1, 1)

        when {
            // Scale the html height to fit the available size
            !forceMaxHeight -> {
                // Hidden until onPageFinished has run resizeAdToFit.
                visibility = View.GONE

                // Scale factors per axis; the smaller one keeps the aspect ratio. For example,
                // adSize 320x480 with html 300x600 gives 0.8 and about 1.07, so the parent height
                // becomes 0.8 * 600 = 480.
                val maxOutHeight = (size.height.toFloat() / height)
                val maxOutWidth = (size.width.toFloat() / width)
                parentAdView?.layoutParams?.height = ((min(maxOutHeight, maxOutWidth)) * height).toInt()
            }

            else -> parentAdView?.layoutParams?.height = (size.height)
        }
        parentAdView?.layoutParams?.width = (size.width)

        // Points window.mraid at the bridge registered as mraidoptout before any ad html runs.
        val codeHtml = "<script>window.mraid = mraidoptout;</script>$html"

        // Base64 keeps characters such as '#' and '%' in the html from being read as URL syntax by
        // loadData.
        val base64 = base64EncodeUseCase(codeHtml)
        loadData(base64, "text/html; charset=utf-8", "base64")
    }

    /**
     * This method will read the supplied file, i.e. fileName, from the
     * `assets` root and return the data in that file as plain text.
     */
    private fun readAsset(fileName: String) =
        resources.assets.open(fileName).bufferedReader().use { it.readText() }

    /**
     * Together with computeScroll and overScrollBy, keeps the content fixed in place.
     */
    override fun scrollTo(x: Int, y: Int) {
        // not scrollable
    }

    override fun computeScroll() {
        // not scrollable
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean,
    ) = false

    /**
     * Changes the listener to be notified on content height changes.
     */
    fun setOnHeightChangedListener(
        listener: ((Int) -> Unit)?,
    ) {
        heightListener = listener
    }

    /**
     * Initializes the WebView.
     */
    private fun setupWebView() {
        setBackgroundColor(Color.TRANSPARENT)

        val settings = settings
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.builtInZoomControls = false

        setWebChromeClient(optOutWebChromeClient)
        setWebViewClient(optOutWebViewClient)

        addJavascriptInterface(mraidBridge, "mraidoptout")

        // Remote debugging is enabled only for debuggable builds. The setting is process-wide and
        // applies to every WebView in the app.
        val debuggable = 0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        if (debuggable) {
            setWebContentsDebuggingEnabled(true)
        }

        initialized = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupWebView()
    }

    /**
     * Reports an error through the ad tracker on a background thread.
     */
    private fun logError(errorDetail: String) {
        // Each error report runs on its own new thread.
        Thread(ErrorReportTask(errorDetail, adTracker)).start()
    }

    private fun onContentClicked(url: String) {
        mraidBridge.open(url)
    }

    /**
     * Called when the page starts loading.
     */
    private fun onPageLoad() {
        mraidBridge.placementState = 1
    }

    /**
     * Called when the page has finished loading; injects the scripts and sizes the ad.
     */
    private fun onPageFinished() {
        mraidBridge.placementState = 2
        evaluateJavascript(readAsset("margins.js"), null)

        pageScript?.let { script ->
            evaluateJavascript(script, null)

            // With noScaling, the page sets its own scale and reports its rendered height.
            // Resizing and making the view visible are skipped.
            if (sizeInfo?.optOutExt?.noScaling == true) {
                evaluateJavascript("setMetaScale()", null)
                @Suppress("UNCHECKED_CAST")
                evaluateJavascript("getRenderedHeight()", RenderedHeightCallback(this) as ValueCallback<String>)
                return@let
            }

            val size = adSize ?: Size(1, 1)

            // Resize the html within the web view to fit the size of this view.
            val js = "resizeAdToFit(${size.width}, ${size.height}, ${sizeInfo?.width}, ${sizeInfo?.height})"
            evaluateJavascript(js, null)

            visibility = View.VISIBLE
            setBackgroundColor(Color.TRANSPARENT)
        }

        // Listeners are kept on window under 'OOSDK_' plus the function's source with non-word
        // characters removed, cut to 255 characters. Removal rebuilds the same name, so it matches
        // by source text, not identity, and functions with identical source share one entry.
        evaluateJavascript("mraid = mraidoptout;\n" +
                "mraid.addEventListener = (name, fun) => { \n" +
                "if (typeof fun == 'function') {\n" +
                "let funName =  'OOSDK_' + fun.toString().replace(/\\W+/g, '');\n" +
                "funName = funName.substring(0,255);\n" +
                "window[funName] = fun.bind(window);\n" +
                "window.mraid.addCustomEventListener(name, funName);\n }  \n" +
                " };\n" +
                " mraid.removeEventListener = (name, fun) => {\n" +
                " let funName = 'OOSDK_' + fun.toString().replace(/\\W+/g, '');\n" +
                " funName = funName.substring(0,255);\n" +
                " window.mraid.removeCustomEventListener(name, funName);\n" +
                " };\n ", null)

        evaluateJavascript("window.mraid = mraid;", null)
    }

    companion object {
        /** Read by [RenderedHeightCallback]; no flags are set. */
        const val DEFAULT_FLAGS = 0
    }
}
