/*
 * Starts the app at MainActivity as a returning user and checks what reaches the analytics
 * recorder. Each test first calls start with a set of consent names. start resets the recorder,
 * starts the hosted services and the stub server, and marks onboarding completed before the
 * activity is built; it writes the consent only after the first settle. The tests then act through
 * taps, typed text or posted navigation routes, and read screen views, events, user properties,
 * the user id and the consent back from RecordedAnalytics' companion. stop tears down what start
 * created, so every test must call start first, because stop reads both lateinit fields.
 */
package analytics

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.config.ConsentData
import app.config.NavigationDestination
import nl.selsaren.pubble.R
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import app.di.AppComponent
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import launch.AppLauncher
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

// Usage reports from the app's start, as a returning user: what reaches Firebase Analytics through the
// app's analytics (AnalyticsImpl, FirebaseTracker, the consent handlers), read from RecordedAnalytics.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [RecordedAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class AnalyticsTest {
    /**
     * Created in start and handed back to AppLauncher.stopApp in stop; as a lateinit field it
     * throws in stop if start never ran.
     */
    private lateinit var mediaService: ServiceController<MediaService>
    private lateinit var server: HttpServer
    private lateinit var activity: MainActivity

    private fun start(consent: Set<String>) {
        // The recorder's lists live in a companion object that outlives each test, so without this
        // reset an earlier test's screen views would lead the lists compared with assertEquals
        // below.
        RecordedAnalytics.reset()
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        runBlocking {
            // Marked before the activity is built, so the first start already counts as a
            // returning user; the tests expect "/news" as the first screen view.
            component.savedArticlesLocalDataSourceProvider.get().setIsOnboardingCompleted()
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(5)
        // Given in the app's consent store once the start has settled (a start without the cookie
        // wall's configuration at hand clears the stored consent).
        runBlocking { component.createConsentManager().setConsent(ConsentData.ConsentInfo(3, consent, "")) }
        AppLauncher.settle(2)
    }

    @After
    fun stop() {
        server.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    private fun screen(): View = activity.window.decorView

    /** Taps text as a user would: the tap lands on the nearest view under it that takes clicks. */
    private fun tap(text: String) {
        var view: View? = find(screen(), text) ?: throw AssertionError("'$text' not shown in ${AppLauncher.visibleTexts(screen())}")
        // Climbs from the matched text to its first ancestor with isClickable set, such as a row
        // around a label; if no ancestor is clickable, view ends null and the !! below throws.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        AppLauncher.settle(4)
    }

    /**
     * Searches depth-first, children in index order, and returns the first TextView whose whole
     * text equals text; isShown is false for a view under any hidden ancestor, so hidden subtrees
     * are skipped.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Filters under the same lock RecordedAnalytics takes when it appends, so a log from another
     * thread can't change the list mid-copy; returns the Bundles of events with this name, in
     * logged order.
     */
    private fun events(name: String) = synchronized(RecordedAnalytics.events) { RecordedAnalytics.events.filter { it.first == name }.map { it.second } }

    @Test
    fun eachScreenShownLogsItsScreenViewOnceAndASearchLogsItsTerm() {
        start(setOf("necessary", "analytics", "advertising"))
        assertEquals(listOf("/news"), RecordedAnalytics.screenViews())

        tap(activity.getString(nl.selsaren.pubble.search.R.string.menu_search))
        val input = activity.findViewById<EditText>(nl.selsaren.pubble.search.R.id.search_edit_text)!!
        input.setText("bridge")
        // Sends the keyboard's search action through the field's editor-action handling, as the
        // search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppLauncher.settle(4)
        assertEquals(listOf("bridge"), events("search").map { it.getString("search_term") })
        // Going back from search shows the news screen again, which logs the second "/news" in the
        // list asserted below.
        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.settle(3)

        tap("Podcasts")
        tap("E-paper")
        tap("News")
        // Each of these four taps logs one screen view, giving "podcast", "solrolio", "/news" and
        // "article" in that order after the search part.
        tap("Town council approves new bridge over the river")
        // The news screen shown again logs again.
        assertEquals(listOf("/news", "search", "/news", "podcast", "solrolio", "/news", "article"), RecordedAnalytics.screenViews())
        // The last screen_view is the article's, and its article_id param is read as an Int.
        assertEquals(1001, events("screen_view").last().getInt("article_id"))
    }

    @Test
    fun aLogInLogsItsEventAndScreensAndTheUserReachesTheTrackers() {
        start(setOf("necessary", "analytics", "advertising"))
        // Navigation goes through the activity-scoped NavigationViewModel instead of taps; the
        // log-in screen's fields are then reached by their ids.
        ViewModelProvider(activity)[NavigationViewModel::class.java].postRoute(NavigationDestination.Login)
        AppLauncher.settle(3)
        activity.findViewById<EditText>(R.id.emailTextField)!!.setText("anna@reader.example")
        activity.findViewById<EditText>(R.id.passwordTextField)!!.setText("anna-pass-1")
        activity.findViewById<View>(R.id.loginButton)!!.performClick()
        AppLauncher.settle(4)
        assertEquals(1, events("login").size)
        assertEquals("logged_in", RecordedAnalytics.properties["user_login_status"])
        // Only the presence of a user id is checked, not its value.
        assertTrue(RecordedAnalytics.userId != null)

        ViewModelProvider(activity)[NavigationViewModel::class.java].postRoute(NavigationDestination.Settings)
        AppLauncher.settle(3)
        // The log-in screen is logged under the onboarding screen's name, as its fragment gives it; a log-in returns to the news.
        assertEquals(listOf("/news", "onboarding", "/news", "account"), RecordedAnalytics.screenViews())
    }

    @Test
    fun theRegisterScreenLogsItsScreenView() {
        start(setOf("necessary", "analytics", "advertising"))
        ViewModelProvider(activity)[NavigationViewModel::class.java].postRoute(NavigationDestination.Login)
        AppLauncher.settle(3)
        // Unlike tap, this uses AppLauncher's own click helper on the visible text.
        AppLauncher.clickText(screen(), "Create an account")
        AppLauncher.settle(3)
        assertEquals(listOf("/news", "onboarding", "register"), RecordedAnalytics.screenViews())
    }

    @Test
    @Config(shadows = [podcast.PacedAudioOutput::class])
    fun playingAnEpisodeLogsAudioPlay() {
        start(setOf("necessary", "analytics", "advertising"))
        ViewModelProvider(activity)[NavigationViewModel::class.java].navigate(NavigationDestination.PodcastChannel(502))
        AppLauncher.settle(4)
        (find(screen(), "Films on the water")!!.parent as ViewGroup).findViewById<View>(2131362547)!!.performClick()
        // The app's clock runs as while it plays, until the event is logged (at most 20 s of it).
        repeat(200) {
            // Idling stops once an audio_play event is logged; the loop still runs all 200 passes,
            // but the later ones do nothing. Example: 200 passes of 100 ms give at most 20 s of
            // main-looper time.
            if (events("audio_play").isEmpty()) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
        }
        // Exactly one audio_play event is expected, carrying the episode's article_id.
        assertEquals(listOf(2101), events("audio_play").map { it.getInt("article_id") })
    }

    @Test
    fun theConsentGivenReachesTheTrackers() {
        start(setOf("necessary", "analytics", "advertising"))
        // The consent-derived user properties are strings, "1" when granted here and "0" in the
        // test below.
        assertEquals("1", RecordedAnalytics.properties["user_cookie_consent"])
        assertEquals("1", RecordedAnalytics.properties["allow_personalized_ads"])
        assertEquals("logged_out", RecordedAnalytics.properties["user_login_status"])
        assertEquals(ConsentStatus.GRANTED, RecordedAnalytics.consent[ConsentType.AD_PERSONALIZATION])
    }

    @Test
    fun withoutTheStatisticsConsentTheTrackersAreToldSo() {
        // Only "necessary" is given, so analytics and advertising are left out of the stored
        // consent.
        start(setOf("necessary"))
        assertEquals("0", RecordedAnalytics.properties["user_cookie_consent"])
        assertEquals("0", RecordedAnalytics.properties["allow_personalized_ads"])
        // The app's own consent keeps analytics storage and collection on; only the ad consents follow the choice.
        assertEquals(ConsentStatus.GRANTED, RecordedAnalytics.consent[ConsentType.ANALYTICS_STORAGE])
        assertEquals(ConsentStatus.DENIED, RecordedAnalytics.consent[ConsentType.AD_STORAGE])
        // collectionEnabled stays null until the app calls setAnalyticsCollectionEnabled, so this
        // checks both that the call happened and that it passed true.
        assertEquals(true, RecordedAnalytics.collectionEnabled)
    }
}
