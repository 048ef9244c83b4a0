package signin

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.config.NavigationDestination
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import launch.AppLauncher
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import nl.selsaren.pubble.R
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

// Sign-in from the app's start, as a returning user (onboarding done): the screens are opened through
// the app's own navigation routes, and the stub server plays the backend.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInTest {
    private lateinit var mediaService: ServiceController<MediaService>
    private lateinit var component: AppComponent
    private lateinit var server: HttpServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        runBlocking { component.savedArticlesLocalDataSourceProvider.get().setIsOnboardingCompleted() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(4)
    }

    @After
    fun stop() {
        server.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    private fun screen(): View = activity.window.decorView

    private fun texts() = AppLauncher.visibleTexts(screen())

    private fun route(destination: NavigationDestination) {
        ViewModelProvider(activity)[NavigationViewModel::class.java].postRoute(destination)
        AppLauncher.settle(2)
    }

    private fun type(id: Int, text: String) {
        activity.findViewById<EditText>(id)!!.setText(text)
        AppLauncher.settle(1)
    }

    private fun tap(id: Int, seconds: Long = 3) {
        activity.findViewById<View>(id)!!.performClick()
        AppLauncher.settle(seconds)
    }

    private fun user() = runBlocking { component.userDataStoreProvider.get().getUser().first() }

    @Test
    fun registerThenLogInWithTheNewAccount() {
        route(NavigationDestination.Login)
        println("LOGIN " + texts())
        AppLauncher.clickText(screen(), "Create an account")
        AppLauncher.settle(2)
        println("REGISTER " + texts())
        type(R.id.email_input, "new.reader@reader.example")
        tap(R.id.register_button)
        println("SUCCESS " + texts())
        assertTrue(texts().toString(), texts().any { it.startsWith("Your account has been created") })
        tap(R.id.login, 2)
        println("AFTER " + texts())

        type(R.id.emailTextField, "new.reader@reader.example")
        type(R.id.passwordTextField, "wrong")
        tap(R.id.loginButton)
        println("TOAST " + ShadowToast.getTextOfLatestToast())
        assertNull(user())
        type(R.id.passwordTextField, "changeme")
        tap(R.id.loginButton)
        println("AFTER LOGIN " + texts())
        assertEquals("new.reader@reader.example", user()?.email)
    }
}
