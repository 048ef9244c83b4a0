package grid

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config.NavigationDestination
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import launch.AppLauncher
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.grid.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer

// The content grid of a page, for a returning user (onboarding done): the app's navigation opens a
// channel's grid, which shows the server's components for its path in order; pulling to refresh
// shows the changed page; an empty or failing page shows the error view, whose button loads again.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h3000dp")
class GridTest {
    private var server: HttpServer? = null
    private lateinit var mediaService: ServiceController<MediaService>

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    /** Starts the app as a returning user and opens the grid of path through the app's navigation. */
    private fun openGrid(path: String, title: String, stopServerFirst: Boolean = false): View {
        mediaService = AppLauncher.hostServices()
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        runBlocking { component.savedArticlesLocalDataSourceProvider.get().setIsOnboardingCompleted() }
        server = StubServer.start(LocalServerRunner.port())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(4)
        if (stopServerFirst) {
            server?.stop(0)
            server = null
        }
        ViewModelProvider(activity)[NavigationViewModel::class.java].navigate(NavigationDestination.NewsChannel(path, title))
        AppLauncher.settle(4)
        return activity.window.decorView
    }

    private fun grid(screen: View): RecyclerView = screen.findViewById<RecyclerView>(R.id.grid_components_recycler_view)!!

    private fun assertInOrder(texts: List<String>, vararg expected: String) {
        var from = 0
        for (text in expected) {
            val at = texts.subList(from, texts.size).indexOf(text)
            assertTrue("'$text' after position $from in $texts", at >= 0)
            from += at + 1
        }
    }

    @Test
    fun aChannelShowsTheServersComponentsInOrder() {
        val screen = openGrid("/news", "Latest")

        val texts = AppLauncher.visibleTexts(grid(screen))
        assertInOrder(
            texts,
            "Town council approves new bridge over the river", // hero
            "Latest news", // section header
            "Library extends opening hours during exam weeks", // column
            "Morning Briefing", // podcast slider
            "Live: city marathon under way in sunny weather", // second column
        )
        val images = shownImages(grid(screen))
        assertTrue("teaser images shown: $images", images.size >= 8)
        assertTrue(AppLauncher.visibleTexts(screen).contains("Latest"))
    }

    @Test
    fun pullToRefreshShowsTheChangedPage() {
        val screen = openGrid("/news", "Latest")
        assertFalse(AppLauncher.visibleTexts(grid(screen)).contains("Ferry service resumes after repairs"))

        publish("Ferry service resumes after repairs")
        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        AppLauncher.settle(4)

        val texts = AppLauncher.visibleTexts(grid(screen))
        assertEquals(texts.toString(), "Ferry service resumes after repairs", texts.first())
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun aFailingPageShowsTheErrorViewAndTryAgainLoadsIt() {
        val screen = openGrid("/news", "Latest", stopServerFirst = true)
        assertTrue(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains("Try again"))
        assertFalse(grid(screen).isShown)

        server = StubServer.start(LocalServerRunner.port())
        AppLauncher.clickText(screen, "Try again")
        AppLauncher.settle(4)

        assertTrue(grid(screen).isShown)
        assertTrue(AppLauncher.visibleTexts(grid(screen)).contains("Town council approves new bridge over the river"))
        assertFalse(AppLauncher.visibleTexts(screen).contains("Try again"))
    }

    @Test
    fun anEmptyPageShowsTheErrorView() {
        val screen = openGrid("/empty", "Empty")

        val texts = AppLauncher.visibleTexts(screen)
        assertTrue(texts.toString(), texts.contains("No results found"))
        assertFalse(grid(screen).isShown)
    }

    /** The shown image views under view that hold a picture. */
    private fun shownImages(view: View): List<ImageView> = when {
        !view.isShown -> emptyList()
        view is ImageView -> if (view.drawable != null) listOf(view) else emptyList()
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownImages(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The newsroom publishes an article on the server. */
    private fun publish(headline: String) {
        val connection = URL("http://127.0.0.1:${LocalServerRunner.port()}/stub/articles").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"headline": "$headline", "category": 1}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }
}
