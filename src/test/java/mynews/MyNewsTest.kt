/*
 * Each test goes through openMyNews, which starts the media service and the stub server, stores a
 * returning user and, when given an account, logs in by asking the stub server for tokens and
 * storing them in the app's user store. It then launches MainActivity and taps the bottom menu.
 * Later steps drive the screen through tap, find and the other view-walking helpers, which look
 * only at shown views and let the app settle after acting. The test's own HTTP calls and the stub
 * server's log of received requests check what reached the server.
 */
package mynews

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.di.AppComponent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import launch.AppLauncher
import launch.storeReturningUser
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

// My News from the app's start, as a returning user (onboarding done and consent given through the
// app's own stores), opened from the bottom menu: the saved and read articles of the account on the
// stub server, the removal of a saved one after its confirmation sheet, and the invitation to log in.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h3000dp")
class MyNewsTest {
    private var server: HttpServer? = null
    private lateinit var mediaService: ServiceController<MediaService>
    private lateinit var screen: View
    /**
     * Set only when openMyNews logs in; request uses it to ask the server as that account.
     */
    private var accessToken: String? = null

    @After
    fun stop() {
        server?.stop(0)
        // stopApp resets Koin, WorkManager, the start-up initializers and the player, so the next
        // test starts the app from nothing.
        AppLauncher.stopApp(mediaService)
    }

    /**
     * Read on each use from the app.server property that LocalServerRunner set before the
     * application was created, so the test and the app use the same port.
     */
    private val port get() = LocalServerRunner.port()

    /** Starts the app on the news screen, logged in as email when given, and opens My News (with the server gone when not serverUp). */
    private fun openMyNews(email: String? = null, password: String? = null, serverUp: Boolean = true) {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(port)
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        // Written before the activity starts, so the start goes past onboarding to the news
        // screen.
        storeReturningUser(component)
        runBlocking {
            if (email != null) {
                // The login goes straight to the stub server's token endpoint, not through the
                // app's screens; both tokens are stored before the activity starts, so the app
                // finds them when it starts.
                val tokens = request("POST", "/Oauth/Token", """{"loginId": "$email", "password": "$password"}""")
                accessToken = tokens.getString("accessToken")
                component.userDataStoreProvider.get().setUserToken(accessToken!!)
                component.userDataStoreProvider.get().setUserRefreshToken(tokens.getString("refreshToken"))
            }
        }
        screen = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        AppLauncher.settle(5)
        // With serverUp false the server stops only after the first screen has loaded, so the
        // bottom menu is there to tap while My News gets no answer.
        if (!serverUp) server?.stop(0)
        tap("My news")
    }

    private fun request(method: String, path: String, body: String? = null, token: String? = null): JSONObject {
        val connection = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Any status but 200 fails the test here, before the body is parsed as a JSON object.
        assertEquals(200, connection.responseCode)
        return JSONObject(connection.inputStream.bufferedReader().readText()).also { connection.disconnect() }
    }

    private fun texts() = AppLauncher.visibleTexts(screen)

    /** Taps text as a user would: the tap lands on the nearest view under it that takes clicks. */
    private fun tap(text: String, root: View = screen) {
        // Waits up to ten one-second settles for the text to appear; once it is found, the
        // remaining rounds do nothing.
        repeat(10) { if (find(root, text) == null) AppLauncher.settle(1) }
        var view: View? = find(root, text) ?: throw AssertionError("'$text' not shown in ${AppLauncher.visibleTexts(root)}")
        // Climbs to the first ancestor with a click listener; a TabView is taken even without one,
        // since it selects its tab from its own performClick.
        while (view != null && !view.hasOnClickListeners() && view !is TabLayout.TabView) view = view.parent as? View
        // If no ancestor qualifies, view is null and the !! throws.
        view!!.performClick()
        AppLauncher.settle(4)
    }

    /**
     * Depth-first in child order, skipping hidden subtrees; the whole text must match, so "Read"
     * does not match a view reading "Read articles".
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Pulls the shown list down: the refresh layout hands the gesture to its listener. */
    private fun pullToRefresh() {
        fun layout(view: View): SwipeRefreshLayout? = when {
            !view.isShown -> null
            view is SwipeRefreshLayout -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { layout(view.getChildAt(it)) }
            else -> null
        }
        val refresh = layout(screen)!!
        // The listener is read from the layout's private field and called directly, so no gesture
        // or spinner is involved; if the library renames the field, getDeclaredField throws.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppLauncher.settle(3)
    }

    /** The shown web view under view. */
    private fun webView(view: View): WebView? = when {
        !view.isShown -> null
        view is WebView -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The method must match exactly and the path by case-insensitive prefix: with a trailing
     * slash, "/api/v2/articles-saved/" matches ".../articles-saved/1002" but not the list path
     * itself.
     */
    private fun requests(method: String, path: String) =
        StubServer.received(server).filter { it.method == method && it.path.startsWith(path, ignoreCase = true) }

    /** Taps the bookmark image of the saved article's row titled title. */
    private fun tapBookmarkOf(title: String) {
        // Two parents up from the title's text view is the row; the image is looked up only inside
        // that row, so other rows' bookmarks are left alone.
        val row = find(screen, title)!!.parent.parent as android.view.ViewGroup
        row.findViewById<View>(nl.selsaren.pubble.R.id.image)!!.performClick()
        AppLauncher.settle(3)
    }

    /** Answers the confirmation sheet with its button labelled answer. */
    private fun answer(answer: String) = tap(answer, ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun myNewsListsTheSavedAndReadArticlesOfTheAccountAndOpensThem() {
        openMyNews("anna@reader.example", "anna-pass-1")
        // The saved list shows first: its articles are listed, and the article that was only read
        // is not.
        assertTrue(texts().toString(), texts().containsAll(listOf("Saved", "Read", "Library extends opening hours during exam weeks", "Briefing: the new bridge")))
        assertFalse(texts().toString(), texts().contains("Town council approves new bridge over the river"))

        tap("Read")
        assertTrue(texts().toString(), texts().contains("Town council approves new bridge over the river"))
        assertFalse(texts().toString(), texts().contains("Library extends opening hours during exam weeks"))

        tap("Town council approves new bridge over the river")
        // Opening a read article loads it in a web view; the URL's ending shows which article was
        // loaded.
        assertTrue(shadowOf(webView(screen)!!).lastLoadedUrl.endsWith("/Render/Article/1001"))
    }

    @Test
    fun removingASavedArticleAfterConfirmingRemovesItOnTheServerAndFromTheList() {
        openMyNews("anna@reader.example", "anna-pass-1")
        val title = "Library extends opening hours during exam weeks"
        tapBookmarkOf(title)
        answer("No")
        // "No" sends no DELETE for article 1002 and leaves its row in place.
        assertTrue(requests("DELETE", "/api/v2/articles-saved/").filter { it.path.endsWith("/1002") }.isEmpty())
        assertTrue(texts().toString(), texts().contains(title))

        tapBookmarkOf(title)
        answer("Yes")
        // "Yes" sends exactly one DELETE, and the server's own list, fetched with the account's
        // token, no longer holds article 1002.
        assertEquals(1, requests("DELETE", "/api/v2/articles-saved/").filter { it.path.endsWith("/1002") }.size)
        val saved = request("GET", "/api/v2/articles-saved", token = accessToken).toString()
        assertFalse(saved, saved.contains("\"articleId\":1002"))
        assertFalse(texts().toString(), texts().contains(title))
        assertTrue(texts().toString(), texts().contains("Briefing: the new bridge"))
    }

    @Test
    fun aListThatFailsToLoadShowsTheErrorInsteadOfTheList() {
        openMyNews("anna@reader.example", "anna-pass-1", serverUp = false)
        assertTrue(texts().toString(), texts().containsAll(listOf("Saved", "Something went wrong", "Try again")))
        assertFalse(texts().toString(), texts().contains("Library extends opening hours during exam weeks"))
    }

    @Test
    fun anAnonymousUserIsInvitedToLogIn() {
        openMyNews()
        assertTrue(texts().toString(), texts().contains("You are not logged in"))
        // Without a token, the saved list is never requested.
        assertTrue(requests("GET", "/api/v2/articles-saved").isEmpty())
        tap("Log in")
        assertTrue(screen.findViewById<View>(nl.selsaren.pubble.R.id.emailTextField)?.isShown == true)
    }

    @Test
    fun anArticleReadShowsUnderReadArticlesAndAnEmptyListShowsItsMessage() {
        openMyNews("ben@reader.example", "ben-pass-2")
        tap("Read")
        assertTrue(texts().toString(), texts().contains("You have not read any articles yet"))

        tap("News")
        tap("Town council approves new bridge over the river")
        // The web engine's part: the article's web view loads its page with the app's headers.
        val web = shadowOf(webView(screen)!!)
        // The shadowed web view fetches nothing, so the test fetches the page itself with the same
        // URL and headers; the read list after the refresh depends on this request reaching the
        // server.
        val page = URL(web.lastLoadedUrl).openConnection() as HttpURLConnection
        web.lastAdditionalHttpHeaders.forEach { (name, value) -> page.setRequestProperty(name, value) }
        assertEquals(200, page.responseCode)
        tap("My news")
        tap("Read")
        // The refresh reloads the read list after the page request.
        pullToRefresh()
        assertTrue(texts().toString(), texts().contains("Town council approves new bridge over the river"))
    }
}
