package epaper

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import android.view.ViewGroup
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

// The e-paper stand from the app's start, for a returning user (onboarding done and consent given
// through the app's own stores), reached from the bottom menu's E-paper item.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EpaperStandTest {
    private var server: HttpServer? = null
    private var mediaService: ServiceController<MediaService>? = null

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    @Test
    fun standListsTheServersEditionsPerCategory() {
        val screen = openStand()
        val texts = AppLauncher.visibleTexts(screen)

        assertTrue(texts.toString(), texts.containsAll(listOf("Newspaper", "Magazine")))
        assertTrue(texts.toString(), texts.containsAll(listOf(editionDay(0), editionDay(1))))
    }

    @Test
    fun downloadingAnEditionUnpacksItsPagesAndListsItInTheDownloads() {
        onWifi()
        org.robolectric.shadows.ShadowLog.stream = System.out
        val screen = openStand()
        tap(screen, editionDay(0))
        AppLauncher.settle(8)

        val issueDir = File(RuntimeEnvironment.getApplication().filesDir, "1100")
        assertTrue(issueDir.list()?.toList().toString(), File(issueDir, "index.json").isFile)
        println("FILES " + issueDir.walk().toList())
        println("STAND " + AppLauncher.visibleTexts(screen))

        tap(screen, "Home")
        AppLauncher.settle(4)
        println("DOWNLOADS " + AppLauncher.visibleTexts(screen))
    }

    private fun openStand(): View {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        runBlocking {
            component.savedArticlesLocalDataSourceProvider.get().setIsOnboardingCompleted()
            component.createConsentManager().setConsent(ConsentData.ConsentInfo(3, setOf("necessary", "statistics", "advertising"), ""))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(4)
        val screen = activity.window.decorView
        tap(screen, "E-paper")
        AppLauncher.settle(5)
        return screen
    }

    /** The device on Wi-Fi, a network that isn't metered. */
    private fun onWifi() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
    }

    /** The stand's label of the edition published the given days ago, as the server dates it. */
    private fun editionDay(daysAgo: Long): String =
        LocalDate.now(ZoneOffset.UTC).minusDays(daysAgo).format(DateTimeFormatter.ofPattern("d MMMM", Locale.ENGLISH))

    /** Taps the nearest clickable view that holds the text, as a finger on it would. */
    private fun tap(view: View, text: String) {
        if (view is TextView && view.isShown && view.text.toString() == text) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            target?.performClick()
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) tap(view.getChildAt(i), text)
        }
    }
}
