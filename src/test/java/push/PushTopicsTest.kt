/*
 * Starts the app as a returning user with a region and notifications enabled, then checks the
 * topic calls that RecordingMessaging records, which the assertions read as "+" for a topic taken
 * up and "-" for one left. One test changes the region in the event repository; the other flips
 * the settings screen's notifications switch twice. The recorded calls live in a shared list that
 * stop clears after each test.
 */
package push

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.NavigationDestination
import app.config.Region
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import launch.AppLauncher
import launch.storeReturningUser
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import nl.selsaren.pubble.R
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

// The push topics of a returning user with notifications on, as the app hands them to
// FirebaseMessaging (recorded by RecordingMessaging, standing in for Google's messaging server).
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [RecordingMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class PushTopicsTest {
    private var server: HttpServer? = null
    private var mediaService: ServiceController<MediaService>? = null
    private lateinit var component: AppComponent
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
        // The call list is shared across tests, so it is cleared under its own lock, letting the
        // next test start empty.
        synchronized(RecordingMessaging.calls) { RecordingMessaging.calls.clear() }
    }

    /**
     * The region and the notifications flag are stored, blocking, before the activity is built, so
     * startup already sees them.
     */
    private fun startWithNotificationsIn(region: Region) {
        mediaService = AppLauncher.hostServices()
        component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        storeReturningUser(component)
        runBlocking {
            component.eventRepositoryProvider.get().setRegion(region)
            component.eventRepositoryProvider.get().setNotificationsEnabled(true)
        }
        server = StubServer.start(LocalServerRunner.port())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(3)
    }

    @Test
    fun changingTheRegionMovesItsTopics() {
        startWithNotificationsIn(Region("North", "north", null))
        // Startup must take up both general topics and the north region's two topics.
        assertTrue(RecordingMessaging.taken().toString(),
            RecordingMessaging.taken().containsAll(listOf("+news", "+newspaper", "+news-north", "+newspaper-north")))

        // Moving to South must add the south topics and drop the north ones, and dropping north
        // must come after it was taken up.
        runBlocking { component.eventRepositoryProvider.get().setRegion(Region("South", "south", null)) }
        AppLauncher.settle(2)

        val taken = RecordingMessaging.taken()
        assertTrue(taken.toString(), taken.containsAll(listOf("+news-south", "+newspaper-south", "-news-north", "-newspaper-north")))
        assertTrue(taken.toString(), taken.lastIndexOf("-news-north") > taken.indexOf("+news-north"))
    }

    @Test
    fun theAccountScreensPushSwitchLeavesAndRejoinsTheTopics() {
        startWithNotificationsIn(Region("North", "north", null))
        // postRoute opens the settings screen that holds the notifications switch.
        ViewModelProvider(activity)[NavigationViewModel::class.java].postRoute(NavigationDestination.Settings)
        AppLauncher.settle(3)
        val switch = activity.findViewById<View>(R.id.notifications_switch)!!

        // Counting the calls before each click lets drop keep only those that click caused: the
        // first click must leave all four topics, the second must rejoin them.
        var before = RecordingMessaging.taken().size
        switch.performClick()
        AppLauncher.settle(3)
        var taken = RecordingMessaging.taken().drop(before)
        assertTrue(taken.toString(), taken.containsAll(listOf("-news", "-newspaper", "-news-north", "-newspaper-north")))

        before = RecordingMessaging.taken().size
        switch.performClick()
        AppLauncher.settle(3)
        taken = RecordingMessaging.taken().drop(before)
        assertTrue(taken.toString(), taken.containsAll(listOf("+news", "+newspaper", "+news-north", "+newspaper-north")))
    }
}
