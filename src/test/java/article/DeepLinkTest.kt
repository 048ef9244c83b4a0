/*
 * Starts MainActivity from an outside intent, for a returning user, and checks which screen the
 * intent opens. Both open overloads lead to the Intent one. It starts the services and the stub
 * server, stores the returning user, and builds the activity with the intent before settling. It
 * then returns the decor view the tests search. A link is sent as an ACTION_VIEW intent with its
 * URI, and a push-message tap as an explicit intent that carries only a "url" extra.
 */
package article

import android.content.Intent
import android.net.Uri
import android.view.View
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
import org.junit.Assert.assertTrue
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

// A link on the app's deep-link host, opened from outside the app (a VIEW intent), for a returning
// user: a page path opens what the server's PageByPath names for it.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h3000dp")
class DeepLinkTest {
    private var server: HttpServer? = null
    private lateinit var mediaService: ServiceController<MediaService>

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    /**
     * Wraps the link in an ACTION_VIEW intent with its URI as the data.
     */
    private fun open(link: String): View = open(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    private fun open(intent: Intent): View {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        storeReturningUser(component)
        // The intent is passed to buildActivity, so it becomes the activity's launch intent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        AppLauncher.settle(6)
        return activity.window.decorView
    }

    @Test
    fun aPodcastChannelsPathOpensTheChannel() {
        val texts = AppLauncher.visibleTexts(open("https://newspaper.example/podcast/502"))
        // Both episode titles must be shown, so the channel's list has loaded, not only its
        // header.
        assertTrue("channel: $texts", texts.contains("Films on the water") && texts.contains("A century in photos"))
    }

    @Test
    fun aPushMessagesUrlExtraOpensItsArticle() {
        // A push message tapped in the system tray: its data comes as extras, its link as "url".
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("url", "https://newspaper.example/?articleId=1002")
        val screen = open(intent)
        val web = webView(screen)
        // The articleId query value, 1002, selects the render URL; web?.let turns a missing web
        // view into a failed equality check with null instead of a NullPointerException.
        assertEquals("http://127.0.0.1:${LocalServerRunner.port()}/api/v1/Render/Article/1002", web?.let { shadowOf(it).lastLoadedUrl })
    }

    /**
     * Returns the first shown WebView in a depth-first walk; hidden subtrees are skipped.
     */
    private fun webView(view: View): WebView? = when {
        !view.isShown -> null
        view is WebView -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
