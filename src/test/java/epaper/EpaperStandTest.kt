package epaper

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.NavigationDestination
import app.di.AppComponent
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

    @Test
    fun standListsTheServersEditions() {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("ERR on " + t.name); e.printStackTrace(System.out) }
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        runBlocking {
            component.savedArticlesLocalDataSourceProvider.get().setIsOnboardingCompleted()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(4)
        val screen: View = activity.window.decorView
        println("FIRST " + AppLauncher.visibleTexts(screen))
        ViewModelProvider(activity)[NavigationViewModel::class.java].postRoute(NavigationDestination.NewspaperOverview)
        AppLauncher.settle(6)
        println("STAND " + AppLauncher.visibleTexts(screen))
    }
}
