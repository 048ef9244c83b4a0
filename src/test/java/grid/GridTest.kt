/*
 * Runs the app under Robolectric with the stub server to check the content grid.
 * startAsReturningUser hosts the media service, makes sure WorkManager is initialised, stores a
 * returning user, starts the server and launches MainActivity on the news screen. openGrid then
 * asks the activity's NavigationViewModel for a news channel, optionally stopping the server first
 * so the load fails. shownGrids finds the grid RecyclerView by id among shown views, and grid
 * requires exactly one. publish posts an article to the stub server so a refresh has new content
 * to show.
 */
package grid

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.Configuration
import androidx.work.WorkManager
import app.config.NavigationDestination
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.URL
import launch.AppLauncher
import launch.storeReturningUser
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

// The content grid of a page, for a returning user (onboarding done and consent given through the
// app's own stores): the news tab's grid shows the server's components for its path in order;
// pulling to refresh shows the changed page; a channel grid opened through the app's navigation
// shows the error view for an empty or failing page, and its button loads the page again.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h3000dp")
class GridTest {
    /**
     * Nulled when openGrid stops the server, so stop skips it.
     */
    private var server: HttpServer? = null
    private lateinit var mediaService: ServiceController<MediaService>

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    private lateinit var activity: MainActivity

    /** Starts the app as a returning user, on the news screen. */
    private fun startAsReturningUser(): View {
        mediaService = AppLauncher.hostServices()
        // What the manifest's androidx.startup provider does on a device.
        if (!WorkManager.isInitialized()) {
            // WorkManager.initialize throws if WorkManager was already initialised in the process,
            // so it is called only once.
            WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        }
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        // The user is stored and the server started before the activity exists, so its first load
        // sees both.
        storeReturningUser(component)
        server = StubServer.start(LocalServerRunner.port())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(5)
        return activity.window.decorView
    }

    /** Starts the app as a returning user and opens the grid of path through the app's navigation. */
    private fun openGrid(path: String, title: String, stopServerFirst: Boolean = false): View {
        startAsReturningUser()
        if (stopServerFirst) {
            server?.stop(0)
            server = null
        }
        // ViewModelProvider(activity) returns the activity's existing NavigationViewModel when one
        // was already created, so this drives the app's own navigation.
        ViewModelProvider(activity)[NavigationViewModel::class.java].navigate(NavigationDestination.NewsChannel(path, title))
        AppLauncher.settle(4)
        return activity.window.decorView
    }

    /** The shown grid under screen. */
    private fun grid(screen: View): RecyclerView = shownGrids(screen).single()

    private fun shownGrids(view: View): List<RecyclerView> = when {
        !view.isShown -> emptyList()
        // Only the grid with this id counts, and hidden subtrees are pruned.
        view is RecyclerView && view.id == R.id.grid_components_recycler_view -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownGrids(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun assertInOrder(texts: List<String>, vararg expected: String) {
        var from = 0
        for (text in expected) {
            // Each expected text is searched for after the previous match. Other texts may sit in
            // between. For texts [A, X, B] and expected A, B: A is found at 0, so from becomes 1;
            // B is found at 1 within [X, B], so from becomes 3.
            val at = texts.subList(from, texts.size).indexOf(text)
            assertTrue("'$text' after position $from in $texts", at >= 0)
            from += at + 1
        }
    }

    @Test
    fun theNewsTabShowsTheServersComponentsInOrder() {
        val screen = startAsReturningUser()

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
        // At least eight shown image views must hold a drawable.
        assertTrue("teaser images shown: $images", images.size >= 8)
    }

    @Test
    fun pullToRefreshShowsTheChangedPage() {
        val screen = startAsReturningUser()
        assertFalse(AppLauncher.visibleTexts(grid(screen)).contains("Ferry service resumes after repairs"))

        publish("Ferry service resumes after repairs")
        // The refresh layout is the grid's direct parent. Its listener is called through the
        // private mListener field, since a swipe can't be simulated here.
        val refresh = grid(screen).parent as SwipeRefreshLayout
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        AppLauncher.settle(4)

        val texts = AppLauncher.visibleTexts(grid(screen))
        // The newly published headline must now be the grid's first text.
        assertEquals(texts.toString(), "Ferry service resumes after repairs", texts.first())
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun aFailingPageShowsTheErrorViewAndTryAgainLoadsIt() {
        // The server is stopped after start-up but before navigation, so only the channel's load
        // fails.
        val screen = openGrid("/news", "Latest", stopServerFirst = true)
        assertTrue(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains("Try again"))
        assertTrue(shownGrids(screen).isEmpty())

        // Restarted on the same port before "Try again" is clicked.
        server = StubServer.start(LocalServerRunner.port())
        AppLauncher.clickText(screen, "Try again")
        AppLauncher.settle(4)

        assertEquals(1, shownGrids(screen).size)
        assertTrue(AppLauncher.visibleTexts(grid(screen)).contains("Town council approves new bridge over the river"))
        assertFalse(AppLauncher.visibleTexts(screen).contains("Try again"))
    }

    @Test
    fun anEmptyPageShowsTheErrorView() {
        // For the "/empty" path the test expects the "No results found" view instead of a grid.
        val screen = openGrid("/empty", "Empty")

        val texts = AppLauncher.visibleTexts(screen)
        assertTrue(texts.toString(), texts.contains("No results found"))
        assertTrue(shownGrids(screen).isEmpty())
    }

    /** The shown image views under view that hold a picture. */
    private fun shownImages(view: View): List<ImageView> = when {
        !view.isShown -> emptyList()
        // An ImageView without a drawable doesn't count.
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
        // The headline goes into the JSON as is, so it must hold no quote or backslash.
        connection.outputStream.use { it.write("""{"headline": "$headline", "category": 1}""".toByteArray()) }
        // The stub endpoint must answer 200, or the test fails before any refresh.
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }
}
