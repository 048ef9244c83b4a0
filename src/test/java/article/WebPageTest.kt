/*
 * Drives the running app under Robolectric to check the full-screen web page that opens from the
 * bottom menu. Each test first calls openWeather, which hosts the media service, starts the stub
 * server, stores a returning user, launches MainActivity, clicks "Weather" and returns the
 * window's decor view. The tests then find the shown WebView under that view and act as the web
 * engine by calling its WebViewClient directly. They also read the page's view model state. stop
 * shuts down the server and the app after each test, so every test must run openWeather first to
 * set mediaService.
 */
package article

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import launch.AppLauncher
import launch.storeReturningUser
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import nl.selsaren.pubble.fullscreenwebview.FullScreenWebViewViewModel
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import uistate.LoadState

// A full-screen web page, for a returning user: the bottom menu's web page item opens the page in
// the app's web view, loaded with the app's extra headers.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h3000dp")
class WebPageTest {
    /**
     * Null until openWeather starts the stub server. stop calls stop(0), which closes it without a
     * grace delay.
     */
    private var server: HttpServer? = null
    /**
     * Set by openWeather and handed back to AppLauncher.stopApp in stop.
     */
    private lateinit var mediaService: ServiceController<MediaService>
    /**
     * Kept so the error test can walk this activity's fragments to reach the page's view model.
     */
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    /**
     * Depth-first search for the first shown WebView. A view that isn't shown prunes its whole
     * subtree, and the result is null when no shown web view exists.
     */
    private fun webView(view: View): WebView? = when {
        !view.isShown -> null
        view is WebView -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Flattens the fragment tree in pre-order, listing each fragment before the fragments of its
     * own childFragmentManager.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /**
     * Same pruned walk as webView, matching a shown TextView whose text equals text exactly.
     * Buttons are TextViews, so "Try again" is found too.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theBottomMenusWebPageOpensWithTheExtraHeaders() {
        val screen = openWeather()
        val web = shadowOf(webView(screen)!!)
        // The page must come from the local stub server on the runner's port, not from a remote
        // host.
        assertEquals("http://127.0.0.1:${LocalServerRunner.port()}/web/weather", web.lastLoadedUrl)
        val headers = web.lastAdditionalHttpHeaders
        // The header map is the failure message, so a failing run prints the actual headers. The
        // !! fails the test when app-features is absent.
        assertTrue(headers.toString(), headers["app-features"]!!.startsWith("app-gallery") && headers.containsKey("Authorization"))
    }

    @Test
    fun aFailedLoadShowsTheErrorViewAndTryAgainReloads() {
        val screen = openWeather()
        val web = webView(screen)!!
        assertTrue(find(screen, "Try again") == null)
        // The web engine's part: the page fails to load.
        val request = object : android.webkit.WebResourceRequest {
            // Reports the URL the web view last loaded, so the error concerns the page the app
            // asked for. isForMainFrame true makes it a failure of the page itself rather than of
            // a subresource.
            override fun getUrl() = android.net.Uri.parse(shadowOf(web).lastLoadedUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : android.webkit.WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_CONNECT
            override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
        }
        // Robolectric's shadow web view only records loads, so the test calls the app's client
        // itself.
        shadowOf(web).webViewClient.onReceivedError(web, request, error)
        AppLauncher.settle(2)
        assertTrue(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains("Something went wrong"))

        // The engine finishes the failed load, as it does after an error.
        shadowOf(web).webViewClient.onPageFinished(web, request.url.toString())

        // The !! fails the test if the error view shows no "Try again". The click must call reload
        // exactly once, as counted by the shadow's reloadInvocations.
        find(screen, "Try again")!!.performClick()
        AppLauncher.settle(2)
        assertEquals(1, shadowOf(web).reloadInvocations)
        assertTrue(web.isShown && find(screen, "Try again") == null)

        // The reload finishes without an error: the page counts as loaded again.
        shadowOf(web).webViewClient.onPageFinished(web, request.url.toString())
        AppLauncher.settle(1)
        val page = fragments(activity.supportFragmentManager.fragments).filterIsInstance<FullscreenWebViewFragment>().last()
        // first() suspends until the state flow emits, and runBlocking waits for it on the test
        // thread.
        val state = runBlocking { ViewModelProvider(page)[FullScreenWebViewViewModel::class.java].state.first() }
        assertTrue(state.toString(), state is LoadState.Success)
    }

    private fun openWeather(): View {
        mediaService = AppLauncher.hostServices()
        // The server is started before the activity so the app's first requests reach it on the
        // runner's port.
        server = StubServer.start(LocalServerRunner.port())
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        // Stored before the activity is built, so the app starts as a returning user.
        storeReturningUser(component)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(5)
        val screen = activity.window.decorView

        var item: View? = find(screen, "Weather")!!
        // Climbs from the "Weather" label to its nearest ancestor that has a click listener, since
        // the listener may sit on a parent. The !! below fails if none exists.
        while (item != null && !item.hasOnClickListeners()) item = item.parent as? View
        item!!.performClick()
        AppLauncher.settle(4)
        return screen
    }
}
