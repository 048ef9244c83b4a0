package article

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.config.ConsentData
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import launch.AppLauncher
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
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

// A full-screen web page, for a returning user: the bottom menu's web page item opens the page in
// the app's web view, loaded with the app's extra headers.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h3000dp")
class WebPageTest {
    private var server: HttpServer? = null
    private lateinit var mediaService: ServiceController<MediaService>

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    private fun webView(view: View): WebView? = when {
        !view.isShown -> null
        view is WebView -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theBottomMenusWebPageOpensWithTheExtraHeaders() {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        runBlocking {
            component.savedArticlesLocalDataSourceProvider.get().setIsOnboardingCompleted()
            component.createConsentManager().setConsent(ConsentData.ConsentInfo(3, setOf("necessary", "statistics", "advertising"), ""))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(5)
        val screen = activity.window.decorView

        var item: View? = find(screen, "Weather")!!
        while (item != null && !item.hasOnClickListeners()) item = item.parent as? View
        item!!.performClick()
        AppLauncher.settle(4)

        val web = shadowOf(webView(screen)!!)
        assertEquals("http://127.0.0.1:${LocalServerRunner.port()}/web/weather", web.lastLoadedUrl)
        val headers = web.lastAdditionalHttpHeaders
        assertTrue(headers.toString(), headers["app-features"]!!.startsWith("app-gallery") && headers.containsKey("Authorization"))
    }
}
