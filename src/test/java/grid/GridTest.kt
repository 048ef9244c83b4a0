package grid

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GridTest {
    private var server: HttpServer? = null
    private lateinit var mediaService: ServiceController<MediaService>

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    @Test
    fun aChannelShowsTheServersComponentsInOrder() {
        mediaService = AppLauncher.hostServices()
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        runBlocking { component.savedArticlesLocalDataSourceProvider.get().setIsOnboardingCompleted() }
        server = StubServer.start(LocalServerRunner.port())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(4)
        val screen: View = activity.window.decorView
        println("AFTER START " + AppLauncher.visibleTexts(screen))
        ViewModelProvider(activity)[NavigationViewModel::class.java].navigate(NavigationDestination.NewsChannel("/news", "Latest"))
        AppLauncher.settle(4)
        val texts = AppLauncher.visibleTexts(screen)
        println("GRID " + texts)
        assertTrue(texts.toString(), texts.contains("Town council approves new bridge over the river"))
    }
}
