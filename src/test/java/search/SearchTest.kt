/*
 * Runs the search screen against the stub server. Each test starts the server itself; then start()
 * stores a returning user and builds MainActivity, openSearch taps the search menu text, and
 * search types a keyword and sends the keyboard's search action. Results come from the loaded
 * snapshot of the paging adapter, facet chips and recent searches from the texts their views show,
 * and searches() from the requests the server recorded. Every view lookup skips views that are not
 * shown, so a hidden list reads as null rather than empty. restart rebuilds the app in the same
 * process so recent searches can be checked across it.
 */
package search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppComponent
import app.playback.PlayerComponents
import com.sun.net.httpserver.HttpServer
import items.ArticleTeaserItem
import java.net.HttpURLConnection
import java.net.URL
import launch.AppLauncher
import launch.storeReturningUser
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import nl.selsaren.pubble.search.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import com.google.android.material.tabs.TabLayout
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

// Article search for a returning user (onboarding done, consent given through the app's stores): the
// news screen's search item opens the search screen, and the stub server answers the searches.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h3000dp")
class SearchTest {
    /**
     * Each test assigns server first and calls start() before anything else that stop() reads;
     * stop() throws if either was never set.
     */
    private lateinit var mediaService: ServiceController<MediaService>
    private lateinit var server: HttpServer
    private lateinit var activity: MainActivity

    /**
     * Starts no server: tests start it first, and publish needs it running before the app starts.
     */
    private fun start() {
        mediaService = AppLauncher.hostServices()
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        storeReturningUser(component)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(4)
    }

    /** Stops the app and starts it again in this process: what a new process would set up anew is set up again. */
    private fun restart() {
        // The activity is finished and the app stopped before the player components and
        // WorkManager are set up again, and both are in place before start() builds the next
        // activity.
        activity.finish()
        AppLauncher.stopApp(mediaService)
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        PlayerComponents.instance = component.playerProvider.get()
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    /**
     * Read on each call, so after restart it is the new activity's window.
     */
    private fun screen(): View = activity.window.decorView

    /**
     * Returns null as soon as a view is not shown, so nothing under a hidden parent is found.
     * View.NO_ID matches any id, and the first match in depth-first order wins.
     */
    private fun <T : View> shown(view: View, type: Class<T>, id: Int = View.NO_ID): T? = when {
        !view.isShown -> null
        type.isInstance(view) && (id == View.NO_ID || view.id == id) -> type.cast(view)
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), type, id) }
        else -> null
    }

    /** Opens the search screen from the news screen's toolbar, as a user would. */
    private fun openSearch() {
        tap(activity.getString(R.string.menu_search))
    }

    private fun search(keyword: String) {
        val input = shown(screen(), EditText::class.java, R.id.search_edit_text)!!
        input.setText(keyword)
        // Sends the search action as the keyboard's search key would; the field must be shown, or
        // the !! throws.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppLauncher.settle(4)
    }

    /** The titles of the results the list holds, loaded pages only; none while the list isn't shown. */
    private fun results(): List<String> =
        ((shown(screen(), RecyclerView::class.java, R.id.results)?.adapter as ConcatAdapter?)?.adapters?.first() as PagingDataAdapter<*, *>?)
            ?.snapshot()?.items?.map { (it as ArticleTeaserItem).title }.orEmpty()

    private fun chips(): List<String> = AppLauncher.visibleTexts(shown(screen(), View::class.java, R.id.chip_group)!!)

    /**
     * This and chips() throw at the !! when their view is hidden; tests that expect a list to be
     * gone use shown() with assertNull instead.
     */
    private fun recentSearches(): List<String> = AppLauncher.visibleTexts(shown(screen(), RecyclerView::class.java, R.id.categories)!!)

    /** Taps text as a user would: the tap lands on the nearest view under it that takes clicks. */
    private fun tap(text: String) {
        // Fails with the visible texts when no shown TextView matches. The walk up stops at the
        // first view with a click listener, so an unclickable label still reaches its row.
        var view: View? = find(screen(), text) ?: throw AssertionError("'$text' not shown in ${AppLauncher.visibleTexts(screen())}")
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

    /**
     * Only requests to the search path count, matched without regard to case.
     */
    private fun searches() = StubServer.received(server).filter { it.path.equals("/api/v1/Articles/Search", ignoreCase = true) }

    private fun publish(headline: String, category: Int) {
        val connection = URL("http://127.0.0.1:${LocalServerRunner.port()}/stub/articles").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // The headline goes into the JSON body as is, so it must not hold quotes or backslashes;
        // the stub must answer 200.
        connection.outputStream.use { it.write("""{"headline": "$headline", "category": $category}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    @Test
    fun aKeywordSearchedFromTheNewsScreenListsFacetsNarrowsByCategoryStaysARecentSearchAndOpensAResult() {
        server = StubServer.start(LocalServerRunner.port())
        start()
        openSearch()
        search("harbour")
        assertEquals(2, results().size)
        assertTrue(results().toString(), results().contains("Open-air film festival returns to the harbour"))
        // Chips show each category with its count and end with All and the total: 1 + 1 = 2.
        assertEquals(listOf("Culture (1)", "Podcasts (1)", "All (2)"), chips())

        tap("Podcasts (1)")
        assertEquals(1, results().size)
        assertFalse(results().toString(), results().contains("Open-air film festival returns to the harbour"))
        tap("All (2)")
        assertEquals(2, results().size)

        // After a restart the keyword must still be listed, and tapping it runs the search again.
        restart()
        openSearch()
        assertEquals(listOf("harbour"), recentSearches())
        tap("harbour")
        tap("Culture (1)")
        assertEquals(listOf("Open-air film festival returns to the harbour"), results())
        tap("Open-air film festival returns to the harbour")
        val web = shown(screen(), WebView::class.java)!!
        // Opening a result loads the render URL of article 1007 from the stub server in a WebView.
        assertEquals("http://127.0.0.1:${LocalServerRunner.port()}/api/v1/Render/Article/1007", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun scrollingLoadsEveryMatchOnceInPagesOfTheRequestedSize() {
        server = StubServer.start(LocalServerRunner.port())
        (1..35).forEach { publish("Regatta race $it on the lake", if (it <= 20) 2 else 3) }
        start()
        openSearch()
        search("regatta")
        assertEquals(listOf("Sport (20)", "Culture (15)", "All (35)"), chips())
        val list = shown(screen(), RecyclerView::class.java, R.id.results)!!
        // Each round scrolls to the last row held so far, so the paging adapter loads the next
        // page; six rounds are given to reach all 35.
        repeat(6) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            AppLauncher.settle(2)
        }
        // List equality checks the order and also fails on any match loaded twice.
        assertEquals((1..35).map { "Regatta race $it on the lake" }, results())
    }

    @Test
    fun deletingRecentSearchesEmptiesTheList() {
        server = StubServer.start(LocalServerRunner.port())
        start()
        openSearch()
        search("harbour")
        // Emptying the field brings the recent searches back.
        clearField()
        assertEquals(listOf("harbour"), recentSearches())
        tap(activity.getString(R.string.menu_delete_all))
        assertNull(shown(screen(), RecyclerView::class.java, R.id.categories))
    }

    @Test
    fun recentSearchesHideWhileResultsShowAndAFacetTabNarrowsThem() {
        server = StubServer.start(LocalServerRunner.port())
        start()
        openSearch()
        search("harbour")
        clearField()
        assertEquals(listOf("harbour"), recentSearches())
        assertNull(shown(screen(), RecyclerView::class.java, R.id.results))

        search("festival")
        // While results show, neither the recent-search list nor its heading may be shown.
        assertNull(shown(screen(), RecyclerView::class.java, R.id.categories))
        assertNull(find(screen(), activity.getString(R.string.recent_searches)))
        search("harbour")
        val tabs = shown(screen(), TabLayout::class.java, R.id.search_categories)!!
        // The Podcasts tab narrows the results like the Podcasts chip: one result, without the
        // festival article.
        val podcasts = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Podcasts" }
        podcasts.view.performClick()
        AppLauncher.settle(4)
        assertEquals(1, results().size)
        assertFalse(results().toString(), results().contains("Open-air film festival returns to the harbour"))

        clearField()
        // containsAll only checks that both keywords are present, not their order.
        assertTrue(recentSearches().toString(), recentSearches().containsAll(listOf("festival", "harbour")))
        assertNull(shown(screen(), RecyclerView::class.java, R.id.results))
    }

    private fun clearField() {
        shown(screen(), EditText::class.java, R.id.search_edit_text)!!.setText("")
        AppLauncher.settle(2)
    }

    @Test
    fun anEmptyKeywordIsNotSent() {
        server = StubServer.start(LocalServerRunner.port())
        start()
        openSearch()
        // A keyword of spaces only must result in no search request at all.
        search("  ")
        assertEquals(emptyList<Any>(), searches())
        assertEquals(emptyList<String>(), results())
    }

    @Test
    fun aSearchTheServerCannotAnswerShowsNoResults() {
        server = StubServer.start(LocalServerRunner.port())
        start()
        openSearch()
        assertFalse(AppLauncher.visibleTexts(screen()).contains("No results found"))
        // The server is stopped after the screen opens, so the screen opens normally and only the
        // search meets no server.
        server.stop(0)
        search("harbour")
        assertTrue(AppLauncher.visibleTexts(screen()).toString(), AppLauncher.visibleTexts(screen()).contains("No results found"))
        assertEquals(emptyList<String>(), results())
    }

    @Test
    fun recentSearchesKeepTheFiveNewestKeywordsOnceEach() {
        server = StubServer.start(LocalServerRunner.port())
        start()
        openSearch()
        listOf("harbour", "bridge", "library", "harbour", "council", "photos", "festival").forEach(::search)
        clearField()
        // Newest first, each keyword once: the second harbour moves it ahead of library, and
        // bridge, the oldest of six distinct keywords, falls out of the five.
        assertEquals(listOf("festival", "photos", "council", "harbour", "library"), recentSearches())
    }
}
