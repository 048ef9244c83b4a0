/*
 * Each test starts through startAsReturningUser, which starts the media service, stores a
 * returning user through the app's component, starts the stub server and launches MainActivity,
 * returning the window's root view after five seconds of settling. Tests that need other server
 * data call serverDataWith first; it points the stubserver.data property at an edited copy before
 * the server starts, and stop clears the property so later tests get the stock data.
 */
package news

import android.view.View
import app.di.AppComponent
import com.google.android.material.textfield.TextInputLayout
import com.sun.net.httpserver.HttpServer
import launch.AppLauncher
import launch.storeReturningUser
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import nl.selsaren.pubble.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

// The news screen from the app's start, for a returning user (onboarding done and consent given
// through the app's own stores): the bottom menu and the tabs come from the server's configuration,
// and a region chosen in the selector brings that region's tabs.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewsScreenTest {
    private var server: HttpServer? = null
    private var mediaService: ServiceController<MediaService>? = null

    @After
    fun stop() {
        server?.stop(0)
        System.clearProperty("stubserver.data")
        AppLauncher.stopApp(mediaService)
    }

    private fun startAsReturningUser(): View {
        mediaService = AppLauncher.hostServices()
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        storeReturningUser(component)
        server = StubServer.start(LocalServerRunner.port())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(5)
        return activity.window.decorView
    }

    /** A copy of the server's data whose config.json has the given text replaced. */
    private fun serverDataWith(old: String, new: String) {
        // Looks for the data relative to the working directory, in the module or in its parent;
        // first throws if neither folder exists.
        val source = listOf(Paths.get("stubs/server/data"), Paths.get("../stubs/server/data")).first { Files.isDirectory(it) }
        val copy = Files.createTempDirectory("stub-data")
        // use closes the directory stream Files.list keeps open.
        Files.list(source).use { files -> files.forEach { Files.copy(it, copy.resolve(it.fileName)) } }
        val config: Path = copy.resolve("config.json")
        val text = Files.readString(config)
        // Fails early when the text is missing, since replace would otherwise leave the data
        // unchanged and the test would check the stock configuration.
        assertTrue(text.contains(old))
        Files.writeString(config, text.replace(old, new))
        System.setProperty("stubserver.data", copy.toString())
    }

    @Test
    fun firstScreenShowsTheServersBottomMenuAndNewsTabs() {
        val texts = AppLauncher.visibleTexts(startAsReturningUser())

        assertTrue(texts.toString(), texts.containsAll(listOf("News", "Podcasts", "E-paper", "My news", "Weather")))
        assertTrue(texts.toString(), texts.containsAll(listOf("Latest", "Sport", "Culture", "North Valley")))
        // The first tab pages in the grid of its path.
        assertTrue(texts.toString(), texts.contains("Town council approves new bridge over the river"))
    }

    @Test
    fun bottomMenuFollowsTheServersMenuData() {
        // Renames the Podcasts entry of the menu data, so the bottom menu must show the new name.
        serverDataWith("\"name\": \"Podcasts\"", "\"name\": \"Listen\"")

        val texts = AppLauncher.visibleTexts(startAsReturningUser())

        assertTrue(texts.toString(), texts.contains("Listen"))
        assertFalse(texts.toString(), texts.contains("Podcasts"))
    }

    @Test
    fun switchingRegionChangesTheTabs() {
        val screen = startAsReturningUser()

        // The selector opens from the end icon inside the text input layout with this id, not from
        // the layout itself.
        screen.findViewById<TextInputLayout>(R.id.switch_off_teaser)!!
            .findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        AppLauncher.settle(2)
        // The selector shows as a dialog, so the region is clicked in that dialog's window.
        AppLauncher.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "South Hills")
        AppLauncher.settle(3)

        val texts = AppLauncher.visibleTexts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Latest", "Sport", "Culture", "South Hills")))
        assertFalse(texts.toString(), texts.contains("North Valley"))
    }

    @Test
    fun anEmptyTabMenuShowsTheErrorAndReloadFetchesTheMenuAgain() {
        // Empties the top list while keeping the JSON valid: "top": [a, b] becomes "top": [],
        // "spare": [a, b].
        serverDataWith("\"top\": [", "\"top\": [], \"spare\": [")
        val screen = startAsReturningUser()
        val errorView = screen.findViewById<View>(R.id.refresh_action)!!
        assertTrue(errorView.isShown)
        assertFalse(AppLauncher.visibleTexts(screen).contains("Sport"))

        server?.stop(0)
        // The property is cleared before the server starts again, so the reload gets the stock
        // menu on the same port.
        System.clearProperty("stubserver.data")
        server = StubServer.start(LocalServerRunner.port())
        errorView.findViewById<View>(R.id.button_1)!!.performClick()
        AppLauncher.settle(3)

        // The error view hides once the reload succeeds.
        assertFalse(errorView.isShown)
        val texts = AppLauncher.visibleTexts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Latest", "Sport", "Culture", "North Valley")))
    }
}
