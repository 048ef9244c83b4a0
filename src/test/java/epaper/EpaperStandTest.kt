/*
 * Runs the app under Robolectric against the stub server to check the E-paper screen: listing,
 * downloading, deleting, opening and auto-deleting editions. openStand hosts the media service,
 * starts the server, stores a returning user, launches MainActivity, taps "E-paper" and scrolls
 * every shown list to its top. Tests act through tap and pickMenuItem, which search the view tree
 * by text, and wait with AppLauncher.settle or awaitDownloads. Edition labels come from today's
 * UTC date through editionDay. A download is checked through its issue directory under the app's
 * files dir. Tests that need a download without a prompt call onWifi first.
 */
package epaper

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.repository.NewspaperRepository as IssueStore
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.newspaperreader.worker.AutoDeletionWorker
import nl.selsaren.pubble.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import android.view.ViewGroup
import android.widget.TextView
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import launch.AppLauncher
import launch.storeReturningUser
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
    /**
     * Nullable, and set by openStand. The login check needs it to find a NavController.
     */
    private var activity: MainActivity? = null

    @After
    fun stop() {
        server?.stop(0)
        // stopApp receives null when a test failed before openStand hosted the services.
        AppLauncher.stopApp(mediaService)
    }

    @Test
    fun standListsTheServersEditionsPerCategory() {
        val screen = openStand()
        val texts = AppLauncher.visibleTexts(screen)

        assertTrue(texts.toString(), texts.containsAll(listOf("Newspaper", "Magazine")))
        // editionDay(0) and editionDay(1) are the labels of today's and yesterday's editions.
        assertTrue(texts.toString(), texts.containsAll(listOf(editionDay(0), editionDay(1))))
    }

    @Test
    fun downloadingAnEditionShowsProgressUnpacksItsPagesAndListsItInTheDownloads() {
        // Set before openStand, so the first tap downloads without the mobile-data dialog.
        onWifi()
        val screen = openStand()
        tap(screen, editionDay(0))
        // A progress text like "42%" only shows while downloading, so texts are collected
        // throughout instead of read once afterwards.
        val shown = settleWatching(screen, 8)

        // matches needs the whole text to be digits followed by a percent sign.
        assertTrue(shown.toString(), shown.any { it.matches(Regex("\\d+%")) })
        // "1100" is the issue id the test expects for today's Newspaper edition, unpacked into its
        // own directory.
        assertTrue(File(issueDir("1100"), "page-01.png").isFile)
        pickMenuItem(screen, "Home")
        AppLauncher.settle(4)
        assertTrue(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains(editionDay(0)))
    }

    @Test
    fun onAMeteredNetworkTheDownloadAsksFirst() {
        // Without onWifi the test expects the confirmation dialog, and nothing may be unpacked
        // until it is accepted.
        val screen = openStand()
        tap(screen, editionDay(0))
        AppLauncher.settle(3)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(AppLauncher.visibleTexts(dialog).toString(), AppLauncher.visibleTexts(dialog).contains("You are not on Wi-Fi. Download this newspaper over mobile data?"))
        assertFalse(issueDir("1100").exists())

        tap(dialog, "Download")
        AppLauncher.settle(8)
        assertTrue(File(issueDir("1100"), "page-01.png").isFile)
    }

    @Test
    fun aRestrictedEditionRoutesAnAnonymousUserToLogin() {
        onWifi()
        val screen = openStand()
        // The restricted edition is listed under the Magazine category, a week back, as issue
        // "2101".
        tap(screen, "Magazine")
        AppLauncher.settle(4)
        tap(screen, editionDay(7))
        AppLauncher.settle(4)

        assertEquals(R.id.loginFragment, Navigation.findNavController(activity!!, 2131361940).currentDestination?.id)
        assertFalse(issueDir("2101").exists())
    }

    @Test
    fun pullingTheDownloadsToRefreshStopsTheSpinnerOnceLoaded() {
        onWifi()
        val screen = openStand()
        pickMenuItem(screen, "Home")
        AppLauncher.settle(4)

        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
        // A swipe can't be simulated here, so the spinner is set and the listener the layout keeps
        // in its private mListener field is called directly. The app must clear the spinner once
        // loading ends.
        refresh.isRefreshing = true
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        AppLauncher.settle(4)
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun deletingADownloadedIssueRemovesIt() {
        onWifi()
        val screen = openStand()
        tap(screen, editionDay(0))
        AppLauncher.settle(8)
        pickMenuItem(screen, "Home")
        AppLauncher.settle(4)

        // "Delete all" is picked before the rows are tapped, and the test then expects the row
        // taps to select issues. "Delete" and the dialog's "Delete" button complete the removal.
        pickMenuItem(screen, "Delete all")
        tap(screen, editionDay(0))
        pickMenuItem(screen, "Delete")
        AppLauncher.settle(1)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")
        AppLauncher.settle(4)

        assertFalse(issueDir("1100").exists())
        assertFalse(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains(editionDay(0)))
    }

    @Test
    fun selectingSeveralDownloadedIssuesDeletesThemAll() {
        onWifi()
        val screen = openStand()
        tap(screen, editionDay(0))
        awaitDownloads(1)
        tap(screen, editionDay(1))
        awaitDownloads(2)
        pickMenuItem(screen, "Home")
        AppLauncher.settle(4)

        pickMenuItem(screen, "Delete all")
        tap(screen, editionDay(0))
        tap(screen, editionDay(1))
        AppLauncher.settle(1)
        // "2" is expected to show among the texts once both rows are tapped.
        assertTrue(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains("2"))
        pickMenuItem(screen, "Delete")
        AppLauncher.settle(1)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")
        AppLauncher.settle(4)

        assertFalse(issueDir("1100").exists())
        assertFalse(issueDir("1101").exists())
        assertFalse(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains(editionDay(1)))
    }

    @Test
    fun aDownloadedIssueOpensInTheReaderFromItsRow() {
        onWifi()
        val screen = openStand()
        tap(screen, editionDay(1))
        awaitDownloads(1)
        pickMenuItem(screen, "Home")
        AppLauncher.settle(4)

        tap(screen, editionDay(1))
        AppLauncher.settle(4)

        assertTrue(screen.findViewById<View>(R.id.reader_view)?.isShown == true)
        // Title of yesterday's edition, with the full English weekday, month name, day and year,
        // computed in UTC.
        val title = LocalDate.now(ZoneOffset.UTC).minusDays(1).format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.ENGLISH))
        assertTrue(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains(title))
    }

    @Test
    fun autoDeletionDeletesAnOldIssueAndKeepsARecentOne() {
        onWifi()
        val screen = openStand()
        tap(screen, editionDay(0))
        awaitDownloads(1)
        tap(screen, editionDay(1))
        awaitDownloads(2)
        // The issue store is taken from Koin's global context, not from the generated component.
        val store = GlobalContext.get().get<IssueStore>()
        runBlocking {
            val old = store.getIssueById("1101")!!
            // 10L * 24 * 3600 * 1000 is 864,000,000 ms, ten days, computed in Long. The download
            // date is backdated past one week, so AfterOneWeek applies to "1101" but not to
            // "1100", which was just downloaded.
            store.saveIssue(old.copy(downloadedDate = Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000)))
            store.setAutoDeletionStrategy(AutoDeletionStrategy.AfterOneWeek)
        }

        // Enqueues the worker once instead of waiting for any schedule.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).enqueue(OneTimeWorkRequest.from(AutoDeletionWorker::class.java))
        AppLauncher.settle(4)

        assertFalse(issueDir("1101").exists())
        assertTrue(File(issueDir("1100"), "page-01.png").isFile)
    }

    /** Settles until this many package downloads were enqueued and the download worker ended each, for at most 60 seconds. */
    private fun awaitDownloads(count: Int) {
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // When the deadline passes the loop just ends, and the test's own assertions report the
        // outcome.
        val end = System.currentTimeMillis() + 60_000
        do {
            AppLauncher.settle(1)
            // "PackageWorker" is NewspaperReaderImpl.WORK_TAG, the tag of every package download.
            val works = workManager.getWorkInfosByTag("PackageWorker").get()
        } while ((works.size < count || works.any { !it.state.isFinished }) && System.currentTimeMillis() < end)
    }

    /**
     * Each issue is unpacked into a directory named by its id, directly under filesDir.
     */
    private fun issueDir(id: String) = File(RuntimeEnvironment.getApplication().filesDir, id)

    /** Settles like AppLauncher.settle and returns every text shown meanwhile. */
    private fun settleWatching(screen: View, seconds: Long): Set<String> {
        val shown = mutableSetOf<String>()
        val end = System.currentTimeMillis() + seconds * 1000
        // Only the main looper is idled. The 20 ms sleeps let background download threads progress
        // between snapshots, and the union of all snapshots is returned.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            shown += AppLauncher.visibleTexts(screen)
            Thread.sleep(20)
        }
        return shown
    }

    /** Picks the item with this title from a shown toolbar's menu. */
    private fun pickMenuItem(view: View, title: String) {
        // Only shown toolbars are searched. Every shown toolbar that has an item with exactly this
        // title runs that item, because the recursion visits all children.
        if (view is Toolbar && view.isShown) {
            val item = (0 until view.menu.size()).map { view.menu.getItem(it) }.firstOrNull { it.title.toString() == title }
            // Flags 0 passes no extra menu behaviour.
            if (item != null) view.menu.performIdentifierAction(item.itemId, 0)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) pickMenuItem(view.getChildAt(i), title)
        }
    }

    private fun openStand(): View {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        storeReturningUser(component)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Settled before tapping, so the bottom menu is laid out and shown.
        AppLauncher.settle(4)
        val screen = activity!!.window.decorView
        tap(screen, "E-paper")
        AppLauncher.settle(5)
        // Brings the first rows into view, because tap only reaches shown views.
        scrollToTop(screen)
        AppLauncher.settle(1)
        return screen
    }

    /** Scrolls the shown lists back to their first row, as a swipe down would. */
    private fun scrollToTop(view: View) {
        // Lists that aren't shown are not scrolled, but the walk still visits their children.
        if (view is androidx.recyclerview.widget.RecyclerView && view.isShown) view.scrollToPosition(0)
        if (view is ViewGroup) for (i in 0 until view.childCount) scrollToTop(view.getChildAt(i))
    }

    /** The device on Wi-Fi, a network that isn't metered. */
    private fun onWifi() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Arguments: detailed state CONNECTED, type Wi-Fi, subtype 0, available, and state
        // CONNECTED.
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
            // Climbs from the text to the nearest clickable view, which may be the text itself.
            // Nothing is clicked if no ancestor is clickable.
            while (target != null && !target.isClickable) target = target.parent as? View
            target?.performClick()
        } else if (view is ViewGroup) {
            // The walk goes on after a match, so every shown TextView with this text is tapped.
            for (i in 0 until view.childCount) tap(view.getChildAt(i), text)
        }
    }
}
