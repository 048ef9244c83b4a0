package epaper

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.NavigationDestination
import app.di.AppComponent
import app.config.ConsentData
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import launch.AppLauncher
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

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

    /** Taps the clickable view that holds the text, as a finger on the bottom menu's item would. */
    private fun tapMenuItem(view: View, text: String) {
        if (view is android.widget.TextView && view.text.toString() == text) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            target?.performClick()
        } else if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) tapMenuItem(view.getChildAt(i), text)
        }
    }

    @Test
    fun standListsTheServersEditions() {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("ERR on " + t.name); e.printStackTrace(System.out) }
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        runBlocking {
            component.savedArticlesLocalDataSourceProvider.get().setIsOnboardingCompleted()
            component.createConsentManager().setConsent(ConsentData.ConsentInfo(3, setOf("necessary", "statistics", "advertising"), ""))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(4)
        val screen: View = activity.window.decorView
        println("FIRST " + AppLauncher.visibleTexts(screen))
        tapMenuItem(screen, "E-paper")
        AppLauncher.settle(6)
        println("STAND " + AppLauncher.visibleTexts(screen))
    }
}
