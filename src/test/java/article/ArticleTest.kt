/*
 * Opens an article by tapping its teaser on the news tab and checks the article screen. The checks
 * cover the web view's URL and headers, the toolbar's save, share, text-size and voice-over
 * actions, the JS bridge's gallery and navigation events, a load error, and the read report. start
 * builds the services, the stub server and the stored returning user. When start is given an
 * email, it logs in by posting the credentials to the stub server's token endpoint and stores both
 * tokens before the activity is built, so the app starts logged in. webView, find and toolbar each
 * return the first shown match in a depth-first walk of the view tree. Server-side state is read
 * back by direct HTTP requests using the saved access token.
 */
package article

import android.view.View
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.view.MenuItem
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import nl.selsaren.pubble.article.R
import org.robolectric.shadows.ShadowDialog
import androidx.lifecycle.ViewModelProvider
import app.config.NavigationDestination
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.core.webview.PubbleJsBridge
import app.di.AppComponent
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
import stubserver.StubServer

// Reading an article, for a returning user (onboarding done and consent given through the app's
// own stores): a teaser tap on the news tab opens the article, whose web view loads the server's
// render URL with the app's headers.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h3000dp")
class ArticleTest {
    private var server: HttpServer? = null
    private lateinit var mediaService: ServiceController<MediaService>
    private lateinit var activity: MainActivity
    /**
     * Set only when start logs in; while it is null, request sends no Authorization header.
     */
    private var accessToken: String? = null

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    /**
     * Read from the runner on each access; the stub server and the expected URLs below both use
     * it.
     */
    private val port get() = LocalServerRunner.port()

    /** Starts the app as a returning user on the news screen, logged in as email when given. */
    private fun start(email: String? = null, password: String? = null): View {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(port)
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        storeReturningUser(component)
        runBlocking {
            // The tokens go into the user data store before the activity is built, so the app
            // already holds them on its first start.
            if (email != null) {
                // request asserts status 200, so credentials the stub server rejects fail the test
                // here.
                val tokens = request("POST", "/Oauth/Token", """{"loginId": "$email", "password": "$password"}""")
                accessToken = tokens.getString("accessToken")
                component.userDataStoreProvider.get().setUserToken(accessToken!!)
                component.userDataStoreProvider.get().setUserRefreshToken(tokens.getString("refreshToken"))
            }
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(5)
        return activity.window.decorView
    }

    /**
     * Sends a plain HTTP request to the loopback stub server, with a JSON body when one is given,
     * and asserts status 200. It then parses the whole response as a JSON object and disconnects;
     * a body that isn't a JSON object throws JSONException.
     */
    private fun request(method: String, path: String, body: String? = null, token: String? = null): JSONObject {
        val connection = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // Closing the stream with use sends the body before responseCode is read below.
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        assertEquals(200, connection.responseCode)
        return JSONObject(connection.inputStream.bufferedReader().readText()).also { connection.disconnect() }
    }

    /** The shown web view under view. */
    private fun webView(view: View): WebView? = when {
        !view.isShown -> null
        view is WebView -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** Taps text as a user would: the tap lands on the nearest view under it that takes clicks. */
    private fun tap(screen: View, text: String) {
        // Gives the text up to ten single settle rounds to appear; once it is found, the remaining
        // passes do nothing.
        repeat(10) { if (find(screen, text) == null) AppLauncher.settle(1) }
        var view: View? = find(screen, text) ?: throw AssertionError("'$text' not shown in ${AppLauncher.visibleTexts(screen)}")
        // Unlike isClickable, this climbs to the first ancestor with a click listener attached, so
        // the listener the app set is the one run.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        AppLauncher.settle(4)
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aTeaserOpensItsArticleWithTheRenderUrlAndHeaders() {
        val screen = start()
        tap(screen, "Town council approves new bridge over the river")

        val web = shadowOf(webView(screen)!!)
        // The render URL is built from the stub server's port and the teaser's article id, 1001.
        assertEquals("http://127.0.0.1:$port/api/v1/Render/Article/1001", web.lastLoadedUrl)
        val headers = web.lastAdditionalHttpHeaders
        assertEquals(headers.toString(), "app-gallery", headers["app-features"])
        assertTrue(headers.toString(), headers.containsKey("Authorization") && headers.containsKey("cookie-permissions"))
    }

    /** The shown toolbar of the article screen. */
    private fun toolbar(view: View): MaterialToolbar? = when {
        !view.isShown -> null
        // The article toolbar is recognised by its menu holding the save item, so any other shown
        // toolbar is skipped.
        view is MaterialToolbar && view.menu.findItem(R.id.menuSaveArticle) != null -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { toolbar(view.getChildAt(it)) }
        else -> null
    }

    private fun menuItem(screen: View, id: Int): MenuItem = toolbar(screen)!!.menu.findItem(id)

    private fun choose(screen: View, id: Int) {
        // Runs the item's action as a tap on it would (flags 0), then settles so the menu's
        // visibility reflects the result.
        toolbar(screen)!!.menu.performIdentifierAction(id, 0)
        AppLauncher.settle(3)
    }

    @Test
    fun savingAnArticleShowsItSavedAndTheServerHoldsIt() {
        val screen = start("ben@reader.example", "ben-pass-2")
        tap(screen, "Town council approves new bridge over the river")
        assertTrue(menuItem(screen, R.id.menuSaveArticle).isVisible)
        assertFalse(menuItem(screen, R.id.menuRemoveArticle).isVisible)

        choose(screen, R.id.menuSaveArticle)

        assertFalse(menuItem(screen, R.id.menuSaveArticle).isVisible)
        assertTrue(menuItem(screen, R.id.menuRemoveArticle).isVisible)
        // Checked on the stub server with the user's token, not in the app, so the save must have
        // reached the server.
        val saved = request("GET", "/api/v2/articles-saved", token = accessToken).toString()
        assertTrue(saved, saved.contains("\"articleId\":1001"))
    }

    @Test
    fun bridgeEventsOpenTheGalleryWithItsImagesAndAnotherArticle() {
        val screen = start()
        tap(screen, "Town council approves new bridge over the river")
        // The page's part: its script calls the app's bridge.
        val bridge = shadowOf(webView(screen)!!).getJavascriptInterface(PubbleJsBridge.NAME) as PubbleJsBridge
        // The page's gallery event names the tapped image by its id.
        bridge.openGallery("""{"eventId": 2, "images": [
            {"id": 1, "url": "http://127.0.0.1:$port/media/img/bridge.png", "alt": "", "caption": "The new bridge"},
            {"id": 2, "url": "http://127.0.0.1:$port/media/img/river.png", "alt": "", "caption": "The river bank"}]}""")
        AppLauncher.settle(3)

        // eventId 2 matches the second image's id, so the gallery opens at that image and shows
        // its caption and "2 / 2".
        val gallery = ShadowDialog.getLatestDialog()
        val texts = AppLauncher.visibleTexts(gallery.window!!.decorView)
        assertTrue(texts.toString(), texts.contains("The river bank") && texts.contains("2 / 2"))
        gallery.dismiss()

        bridge.navigateTo("""{"name": "article", "id": 1002, "title": "Library"}""")
        AppLauncher.settle(4)
        // The second navigateTo loads the article with id 1002 into the shown web view.
        assertTrue(shadowOf(webView(screen)!!).lastLoadedUrl.endsWith("/Render/Article/1002"))

        // An id of ten million or more, as the page's JSON number gives it, is looked up as it is.
        bridge.navigateTo("""{"name": "article", "id": 10000000, "title": "Archive"}""")
        AppLauncher.settle(4)
        // Lists the paths the stub server received and keeps the article lookups, matched
        // case-insensitively, to find the one for the large id.
        val lookups = StubServer.received(server!!).map { it.path }.filter { it.contains("getarticle/", ignoreCase = true) }
        assertTrue(lookups.toString(), lookups.any { it.endsWith("/10000000") })
    }

    @Test
    fun aFailedPageLoadShowsTheErrorView() {
        val screen = start()
        tap(screen, "Town council approves new bridge over the river")
        val web = webView(screen)!!
        // Checked before the error, so the "Try again" asserted afterwards can only come from the
        // failure.
        assertFalse(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains("Try again"))
        // The web engine's part: the article's page fails to load.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(shadowOf(web).lastLoadedUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_CONNECT
            override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
        }
        // Calls the error callback directly on the client the app set, with a main-frame request
        // for the loaded URL and a connection error.
        shadowOf(web).webViewClient.onReceivedError(web, request, error)
        AppLauncher.settle(2)

        assertFalse(web.isShown)
        assertTrue(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains("Try again"))
        // Loading another URL here replaces lastLoadedUrl, so the check after "Try again" passes
        // only if the retry loads the article's render URL again.
        web.loadUrl("about:blank", mutableMapOf()) // the engine's own error page

        tap(screen, "Try again")
        assertTrue(web.isShown)
        assertFalse(AppLauncher.visibleTexts(screen).contains("Try again"))
        assertEquals("http://127.0.0.1:$port/api/v1/Render/Article/1001", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun anImageLinkEventOpensTheDialogWithItsImageAndLink() {
        val screen = start()
        tap(screen, "Town council approves new bridge over the river")
        // An image ad's event, as the app's event store takes it: the image, then the link.
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        // The image-and-link dialog follows from this call alone, without any page action.
        component.authRepositoryProvider.get().setPair("http://127.0.0.1:$port/media/img/bridge.png", "https://shop.example/offer")
        AppLauncher.settle(3)

        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val link = find(dialog, "https://shop.example/offer")!!
        assertEquals("Open link", dialog.findViewById<View>(nl.selsaren.pubble.dialogs.R.id.image)!!.contentDescription)
        link.performClick()
        AppLauncher.settle(2)
        // Tapping the link starts an activity whose data is the link itself.
        assertEquals("https://shop.example/offer", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun withoutLoginTheArticleOffersNoSaving() {
        val screen = start()
        tap(screen, "Town council approves new bridge over the river")
        // Without a logged-in user, neither the save item nor the remove item is visible.
        assertFalse(menuItem(screen, R.id.menuSaveArticle).isVisible)
        assertFalse(menuItem(screen, R.id.menuRemoveArticle).isVisible)
    }

    @Test
    fun theChosenTextSizeIsKeptForTheNextArticle() {
        val screen = start()
        tap(screen, "Town council approves new bridge over the river")
        val firstWeb = webView(screen)!!
        // The first article opens at zoom 100; choosing the first panel of the text-size dialog
        // sets it to 150.
        assertEquals(100, firstWeb.settings.textZoom)

        choose(screen, R.id.menuFontScale)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.first_panel)!!.performClick()
        AppLauncher.settle(2)
        assertEquals(150, firstWeb.settings.textZoom)
        dialog.dismiss()
        // The next article, opened through the app's navigation as a link to it would.
        ViewModelProvider(activity)[NavigationViewModel::class.java].navigate(NavigationDestination.ArticleDetail(1002))
        AppLauncher.settle(4)

        assertTrue(shadowOf(webView(screen)!!).lastLoadedUrl.endsWith("/Render/Article/1002"))
        // The web view is looked up again, so the check holds whether or not the next article
        // reuses the first web view.
        assertEquals(150, webView(screen)!!.settings.textZoom)
    }

    @Test
    fun shareSendsTheArticlesShareLink() {
        val screen = start()
        tap(screen, "Town council approves new bridge over the river")
        choose(screen, R.id.menuShareArticle)

        val chooser = shadowOf(activity).nextStartedActivity
        // The started intent is a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT; its
        // text is the share link for article 1001.
        val send = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(android.content.Intent.ACTION_SEND, send.action)
        assertEquals("https://www.publisher.example/lees/1001", send.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun voiceOverPlaysTheArticleInThePlayer() {
        val screen = start()
        tap(screen, "Town council approves new bridge over the river")
        choose(screen, R.id.menuVoiceOver)
        // Lets the app run for some seconds of its clock, as a device would while it plays.
        repeat(60) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }

        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        // The voice-over audio must have been fetched from the stub server, not only started in
        // the player.
        assertTrue(StubServer.received(server).toString(), StubServer.received(server!!).any { it.path.endsWith("/media/audio/spoken-1001.wav") })
        assertEquals(1001, component.podcastPlayerProvider.get().state.value.podcastId)
        assertTrue(menuItem(screen, R.id.menuVoiceOver).isChecked)
    }

    @Test
    fun anOpenedArticleIsReportedRead() {
        val screen = start("ben@reader.example", "ben-pass-2")
        tap(screen, "Town council approves new bridge over the river")
        // The read report is checked right after the tap's settle, with no wait of its own.
        val read = request("GET", "/api/v2/articles-read", token = accessToken).toString()
        assertTrue(read, read.contains("\"articleId\":1001"))
    }

    @Test
    fun theBridgesPageByPathRouteOpensThePage() {
        val screen = start()
        tap(screen, "Town council approves new bridge over the river")
        val bridge = shadowOf(webView(screen)!!).getJavascriptInterface(PubbleJsBridge.NAME) as PubbleJsBridge
        // A pageByPath route with the path "/podcast/502" opens that channel, whose episode titles
        // are then looked for on screen.
        bridge.navigateTo("""{"name": "pageByPath", "path": "/podcast/502", "title": "Culture Corner"}""")
        AppLauncher.settle(4)

        val texts = AppLauncher.visibleTexts(screen)
        assertTrue(texts.toString(), texts.contains("Films on the water"))
    }
}
