package ads

import android.view.View
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Base64
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import ads.AdProviderConfiguration
import app.view.OptOutAdView
import javax.inject.Provider
import org.robolectric.Shadows
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import android.view.ViewGroup
import androidx.work.Configuration
import androidx.work.WorkManager
import app.ads.display.DisplayAdView
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import launch.AppLauncher
import launch.storeReturningUser
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.selsaren.pubble.R
import app.config.GridComponentType
import app.feed.viewholder.GridAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

// The ad rows of the news grid from the app's start, for a returning user (onboarding done and
// consent given through the app's own stores).
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h1600dp")
class GridAdsTest {
    private var server: HttpServer? = null
    private var mediaService: ServiceController<MediaService>? = null

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    private var activity: MainActivity? = null

    /**
     * The browser's part, which Robolectric's web view leaves out: every script the app runs in a
     * page is kept with its result callback, so the test can answer as the page would.
     */
    @Implements(WebView::class)
    class PageScripts : ShadowWebView() {
        val evaluated = mutableListOf<Pair<String, ValueCallback<String>?>>()

        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            evaluated += script to callback
            super.evaluateJavascript(script, callback)
        }
    }

    private fun startAsReturningUser(adsEnabled: Boolean = false): View {
        mediaService = AppLauncher.hostServices()
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        }
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        storeReturningUser(component)
        if (adsEnabled) {
            // An app whose settings switch the partner ads on: the same wiring, given an enabled
            // ad configuration.
            AppComponent::class.java.getField("adConfigProvider").apply { isAccessible = true }
                .set(component, Provider { AdProviderConfiguration(isOptOutEnabled = true) })
        }
        server = StubServer.start(LocalServerRunner.port())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        this.activity = activity
        AppLauncher.settle(5)
        return activity.window.decorView
    }

    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(view) }?.cast(view)) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it), type) } } ?: emptyList())

    /**
     * This build's settings (ApplicationDetails) switch both ad providers off, so the news grid's
     * partner-ad slot gets no ad view, and the rows around it still show.
     */
    @Test
    fun anAdSlotTheBuildDoesNotServeLeavesTheGridIntact() {
        val screen = startAsReturningUser()

        assertTrue(all(screen, DisplayAdView::class.java).isEmpty())
        var shown = emptyList<RecyclerView>()
        for (i in 0 until 10) {
            shown = all(screen, RecyclerView::class.java).filter { it.isShown && it.id == R.id.grid_components_recycler_view }
            if (shown.isNotEmpty() && (shown[0].adapter?.itemCount ?: 0) >= 6) break
            AppLauncher.settle(1)
        }
        val list = shown.single()
        val grid = (list.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<GridAdapter>()?.single() ?: list.adapter as GridAdapter
        val types = grid.snapshot().items.map { it.gridComponentType }
        // The server's /news page: hero, section header, column, partner ad, podcast slider,
        // image ads, column; the partner ad is the only row left out.
        assertEquals(listOf(GridComponentType.Hero, GridComponentType.SectionHeader, GridComponentType.Column,
            GridComponentType.Slider, GridComponentType.CollectionImageBanner, GridComponentType.Column), types.take(6))
        assertFalse(types.contains(GridComponentType.OptOutBanner))
        assertTrue(AppLauncher.visibleTexts(screen).contains("Latest news"))
        assertTrue(StubServer.received(server).none { it.path.startsWith("/prebid") || it.path.startsWith("/sdk") })
    }

    /**
     * With the partner ads switched on, the news grid's partner slot asks the ad server for its
     * ad and shows it in the ad web view; the ad sizes itself (noScaling), so the page's rendered
     * height becomes the row's height; a tap on the ad's link opens it in a browser.
     */
    @Test
    @Config(shadows = [PageScripts::class])
    fun aPartnerAdSlotShowsItsAdAtItsRenderedHeightAndOpensItsLink() {
        val screen = startAsReturningUser(adsEnabled = true)

        // The user scrolls down to the partner ad's row.
        var adViews = emptyList<OptOutAdView>()
        for (i in 0 until 10) {
            val list = all(screen, RecyclerView::class.java).firstOrNull { it.isShown && it.id == R.id.grid_components_recycler_view }
            val grid = list?.let { (it.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<GridAdapter>()?.single() ?: it.adapter as GridAdapter }
            val row = grid?.snapshot()?.items?.indexOfFirst { it.gridComponentType == GridComponentType.OptOutBanner } ?: -1
            if (row >= 0) list!!.scrollToPosition(row)
            AppLauncher.settle(1)
            adViews = all(screen, OptOutAdView::class.java)
            if (adViews.isNotEmpty() && StubServer.received(server).any { it.path == "/sdk/android.js" }) break
        }
        val adView = adViews.single()
        val received = StubServer.received(server)
        assertTrue(received.any { it.method == "POST" && it.path == "/prebid/display" })
        val webView = all(adView, WebView::class.java).single()
        val page = Shadow.extract<PageScripts>(webView)
        var html = ""
        for (i in 0 until 10) {
            html = page.lastLoadData?.data?.let { String(Base64.decode(it, Base64.DEFAULT)) } ?: ""
            if (html.isNotEmpty()) break
            AppLauncher.settle(1)
        }
        assertTrue(html, html.contains("href=\"https://shop.example/offer\""))
        val slotHeight = adView.layoutParams.height

        // The page has loaded: the view runs the ad server's page script and asks for the
        // height the page rendered at, which the browser gives from the ad's layout.
        webView.webViewClient.onPageFinished(webView, "about:blank")
        assertTrue(page.evaluated.any { it.first.contains("function getRenderedHeight") })
        val renderedHeight = page.evaluated.single { it.first == "getRenderedHeight()" }.second!!
        val imageHeight = Regex("height=\"(\\d+)\"").find(html)!!.groupValues[1]
        renderedHeight.onReceiveValue(imageHeight)
        val expected = (imageHeight.toInt() * Resources.getSystem().displayMetrics.density).toInt()
        assertTrue(expected != slotHeight)
        assertEquals(expected, adView.layoutParams.height)

        // A tap on the ad's link: the page navigates, the view opens the link in a browser.
        val tap = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://shop.example/offer")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, tap))
        val opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://shop.example/offer", opened.dataString)
    }
}
