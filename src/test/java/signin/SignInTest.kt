/*
 * Drives the sign-in flows of the real app under Robolectric against the stub HTTP server. start
 * runs the server on the runner's port, marks onboarding done in the app's store, then builds
 * MainActivity, in that order. Each test opens screens by posting navigation routes, types into
 * fields and clicks views, letting AppLauncher.settle run the app for some seconds after each
 * step. Results are read from three places: the latest toast and the visible texts, the user held
 * in the user data store, and the requests the server recorded. stop shuts the server and the
 * hosted media service after every test.
 */
package signin

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.config.NavigationDestination
import app.di.AppComponent
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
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
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

// Sign-in from the app's start, as a returning user (onboarding done): the screens are opened through
// the app's own navigation routes, and the stub server plays the backend.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInTest {
    /**
     * Created by AppLauncher in start and handed back to AppLauncher.stopApp in stop.
     */
    private lateinit var mediaService: ServiceController<MediaService>
    private lateinit var component: AppComponent
    private lateinit var server: HttpServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        // The app's component gives the tests direct access to its data stores, used both to set
        // up state and to check the signed-in user.
        component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        // Must run before the activity is built, so that the launch already sees a returning user.
        runBlocking { component.savedArticlesLocalDataSourceProvider.get().setIsOnboardingCompleted() }
        // Reassigned by tests that relaunch the app, so the helpers below always act on the newest
        // activity.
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

    /**
     * ViewModelProvider(activity) gives the NavigationViewModel scoped to this activity, so the
     * route is posted the same way the app's own screens post one.
     */
    private fun route(destination: NavigationDestination) {
        ViewModelProvider(activity)[NavigationViewModel::class.java].postRoute(destination)
        AppLauncher.settle(2)
    }

    private fun type(id: Int, text: String) {
        // The !! makes the test fail at once if the current screen has no view with this id.
        activity.findViewById<EditText>(id)!!.setText(text)
        AppLauncher.settle(1)
    }

    private fun tap(id: Int, seconds: Long = 3) {
        activity.findViewById<View>(id)!!.performClick()
        // The wait defaults to 3 seconds so a click that starts a network call has time to reach
        // the stub server and come back.
        AppLauncher.settle(seconds)
    }

    /**
     * first() takes the store's current value; null means nobody is signed in.
     */
    private fun user() = runBlocking { component.userDataStoreProvider.get().getUser().first() }

    private fun logIn(email: String, password: String) {
        route(NavigationDestination.Login)
        type(R.id.emailTextField, email)
        type(R.id.passwordTextField, password)
        tap(R.id.loginButton)
    }

    /**
     * The path is matched ignoring case, so "/oauth/token" and "/Oauth/Token" both count.
     */
    private fun requests(path: String) = StubServer.received(server).filter { it.path.equals(path, ignoreCase = true) }

    @Test
    fun registerANewAccountThenLogInWithIt() {
        route(NavigationDestination.Login)
        AppLauncher.clickText(screen(), "Create an account")
        AppLauncher.settle(2)
        type(R.id.email_input, "new.reader@reader.example")
        tap(R.id.register_button)
        // texts() is passed as the message so that a failure prints what the screen showed.
        assertTrue(texts().toString(), texts().any { it.startsWith("Your account has been created") })

        // The confirmation's button leads back to the login screen.
        tap(R.id.login, 2)
        type(R.id.emailTextField, "new.reader@reader.example")
        type(R.id.passwordTextField, "wrong")
        tap(R.id.loginButton)
        // A refused password shows a toast and stores no user.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertNull(user())

        // The test expects the stub server to accept this password for a newly registered address.
        type(R.id.passwordTextField, "changeme")
        tap(R.id.loginButton)
        assertEquals("new.reader@reader.example", user()?.email)
        assertTrue(texts().toString(), texts().contains("Latest"))
    }

    @Test
    fun registeringAKnownAddressShowsTheServersMessageOnTheField() {
        route(NavigationDestination.Login)
        AppLauncher.clickText(screen(), "Create an account")
        AppLauncher.settle(2)
        type(R.id.email_input, "anna@reader.example")
        tap(R.id.register_button)

        val field = activity.findViewById<TextInputLayout>(R.id.email_input_container)!!
        // The server's refusal is shown as the error of the e-mail field, not as a toast.
        assertEquals("An account with this e-mail address already exists", field.error.toString())
        assertTrue(texts().toString(), texts().contains("Continue"))
    }

    @Test
    fun forgotPasswordRefusesAnUnknownAddressAndConfirmsAKnownOne() {
        route(NavigationDestination.Login)
        AppLauncher.clickText(screen(), "Forgot your password?")
        AppLauncher.settle(2)
        type(R.id.email_input, "nobody@reader.example")
        tap(R.id.send_instructions)
        assertEquals("No account is known for this e-mail address", ShadowToast.getTextOfLatestToast())

        type(R.id.email_input, "anna@reader.example")
        tap(R.id.send_instructions)
        assertEquals("Check your email", ShadowToast.getTextOfLatestToast())
        // After the known address the app leaves the form for a screen that offers "Create an
        // account".
        assertTrue(texts().toString(), texts().contains("Create an account"))
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedWithoutTheUserNoticing() {
        logIn("anna@reader.example", "anna-pass-1")
        // The token from the login is overwritten, so the next start sends a stale one.
        runBlocking { component.userDataStoreProvider.get().setUserToken("at-expired") }

        // The next start asks for the account with the stale token.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(4)

        // The first account call must carry the stale token; the refresh only happens after it is
        // refused.
        val accountCalls = requests("/api/v1/CustomerAccount/GetAccount")
        assertTrue(accountCalls.toString(), accountCalls.any { it.header("Authorization") == "Bearer at-expired" })
        // The login, then the refresh.
        assertTrue(requests("/Oauth/Token").size > 1)
        // The last call carries a new token of the same form, showing that it was retried after
        // the refresh.
        assertTrue(accountCalls.toString(), accountCalls.last().header("Authorization")!!.startsWith("Bearer at-"))
        assertFalse(accountCalls.last().header("Authorization") == "Bearer at-expired")
        assertEquals("anna@reader.example", user()?.email)
        assertTrue(texts().toString(), texts().contains("Latest"))
    }

    @Test
    fun aRefusedRefreshClearsTheSession() {
        logIn("anna@reader.example", "anna-pass-1")
        runBlocking {
            component.userDataStoreProvider.get().setUserToken("at-expired")
            // The refresh token is replaced as well, so the refresh after the refused account call
            // is refused too.
            component.userDataStoreProvider.get().setUserRefreshToken("rt-unknown")
        }

        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(4)

        // A refused refresh signs the user out and removes the stored refresh token.
        assertNull(user())
        assertNull(runBlocking { component.userDataStoreProvider.get().getUserRefreshToken() })
    }

    @Test
    fun deleteAccountRemovesItOnTheServerAndLogsOut() {
        logIn("ben@reader.example", "ben-pass-2")
        assertNotNull(user())
        // The delete screen is opened through the navigation controller itself rather than through
        // route().
        Navigation.findNavController(activity, 2131361940).navigate(R.id.deleteAccountFragment)
        AppLauncher.settle(2)
        tap(R.id.delete_submit_button, 1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppLauncher.settle(3)
        assertTrue(texts().toString(), texts().contains("Your account has been deleted"))

        // Leaving the confirmation screen must already find the user signed out.
        tap(R.id.home_button, 2)
        assertNull(user())
        // The account-deleted screen closes, back to the screen that opened the delete screen.
        assertFalse(texts().toString(), texts().contains("Your account has been deleted"))
        assertTrue(texts().toString(), texts().contains("Latest"))
        // A login with the deleted account's details must now be refused.
        logIn("ben@reader.example", "ben-pass-2")
        assertNull(user())
        // Exactly one ForgetAccount call: the deletion was sent once and the failed login sent
        // none.
        assertEquals(1, requests("/api/v1/CustomerAccount/ForgetAccount").size)
    }

    @Test
    fun theAuthenticationScreensLoginButtonLeadsToLogIn() {
        route(NavigationDestination.Authentication)
        // The app's settings offer login only, so the screen shows no register button.
        assertTrue(activity.findViewById<View>(R.id.login)!!.isShown)
        assertFalse(activity.findViewById<View>(R.id.register_button)!!.isShown)

        tap(R.id.login, 2)
        type(R.id.emailTextField, "anna@reader.example")
        type(R.id.passwordTextField, "anna-pass-1")
        tap(R.id.loginButton)
        assertEquals("anna@reader.example", user()?.email)
    }

    @Test
    fun theAuthenticationScreensMenuSkipsToTheNews() {
        route(NavigationDestination.Authentication)
        val menu = activity.findViewById<MaterialToolbar>(R.id.toolbar)!!.menu
        // The menu item must be visible before it is triggered, as a user could not tap a hidden
        // item.
        assertTrue(menu.findItem(R.id.login_menu).isVisible)
        // Runs the item's action as a tap on it would, with no flags.
        menu.performIdentifierAction(R.id.login_menu, 0)
        AppLauncher.settle(3)
        assertTrue(texts().toString(), texts().contains("Latest"))
        // Skipping to the news leaves the user signed out.
        assertNull(user())
    }

    @Test
    fun anEmptyEmailIsRefusedBeforeAnyRequest() {
        route(NavigationDestination.Login)
        type(R.id.passwordTextField, "anna-pass-1")
        // Only the password was typed; an empty e-mail keeps the login button disabled.
        assertFalse(activity.findViewById<View>(R.id.loginButton)!!.isEnabled)

        AppLauncher.clickText(screen(), "Create an account")
        AppLauncher.settle(2)
        assertFalse(activity.findViewById<View>(R.id.register_button)!!.isEnabled)
        // Neither screen sent anything: no token request and no account request reached the
        // server.
        assertTrue(requests("/Oauth/Token").isEmpty())
        assertTrue(requests("/api/v1/CustomerAccount/CreateAccount").isEmpty())
    }
}
