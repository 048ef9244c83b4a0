/*
 * Drives the reader through ReaderFragment's view binding instead of OpenedReader, with its own
 * copies of the tree helpers and a 40-second settle limit. openStand starts the app on the e-paper
 * stand, openIssue downloads today's edition (stored under 1100) and opens it, and reopen goes
 * back and opens it again. Each open taps the edition label until a ReaderFragment with a view
 * exists. The fragment is found among the activity's fragments and all their children, and the
 * shown page through the pager's view holder at its current item. Expected ids, files and titles
 * come from the downloaded index.json.
 */
package reader

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import launch.AppLauncher
import launch.storeReturningUser
import launch.LocalServerRunner
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import app.reader2.ReaderPageViewHolder
import nl.selsaren.newspaperreader.ui.reader.PageReaderView
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkInfo
import stubserver.StubServer
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

// The newspaper reader from the app's start, for a returning user (onboarding done and consent
// given through the app's own stores) who downloads an issue from the e-paper stand.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReaderTest {
    /**
     * Null until openStand runs; helpers that use activity!! must come after it.
     */
    private var server: HttpServer? = null
    private var mediaService: ServiceController<MediaService>? = null
    private var activity: MainActivity? = null

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    @Test
    fun openingADownloadedIssueShowsItsFirstPage() {
        val reader = openIssue()

        assertEquals(0, reader.binding.pager.currentItem)
        val page = shownPage(reader)!!
        assertEquals("1100-p1", page.page?.page?.id)
        // Page one's image is expected as page-01.png in the issue directory.
        assertEquals(File(issueDir(), "page-01.png"), page.page?.file)
        assertTrue(page.hasImage())
    }

    @Test
    fun pagingMovesThroughThePagesOfItsIndexInOrder() {
        val reader = openIssue()
        val count = reader.binding.pager.adapter!!.itemCount
        val shown = mutableListOf(shownPage(reader)?.page?.page?.id)
        // Starting from the page shown and clicking next count - 1 times records every page once:
        // with 4 items that is 1 + 3 ids.
        repeat(count - 1) {
            reader.binding.toolbarRoot.toolbarNext.performClick()
            AppLauncher.settle(1)
            shown += shownPage(reader)?.page?.page?.id
        }

        val index = JSONObject(File(issueDir(), "index.json").readText()).getJSONArray("pages")
        // filterNotNull drops pages whose holder was not found, which shortens the list and fails
        // the in-order comparison with the index ids.
        assertEquals((0 until index.length()).map { index.getJSONObject(it).getString("id") }, shown.filterNotNull())
    }

    @Test
    fun theChosenRenderModeIsKeptWhenTheIssueIsOpenedAgain() {
        val reader = openIssue()
        assertTrue(reader.binding.readerView.isShown)

        // The render-mode button opens a dialog, and its rows are found in the latest dialog's
        // decor view.
        reader.binding.toolbarActions.actionRenderMode.performClick()
        AppLauncher.settle(2)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        tap(sheet, "Articles")
        AppLauncher.settle(1)
        tap(sheet, "Save")
        AppLauncher.settle(2)
        assertTrue(reader.binding.feed.isShown)
        assertFalse(reader.binding.readerView.isShown)
        val firstFrame = JSONObject(File(issueDir(), "index.json").readText()).getJSONArray("pages")
            .getJSONObject(0).getJSONArray("frames").getJSONObject(0)
        // The feed must show the title of the first page's first frame from the index.
        assertTrue(AppLauncher.visibleTexts(reader.binding.feed).contains(firstFrame.getString("title")))

        // The mode chosen before going back must still hold in the reopened reader.
        val reopened = reopen()
        assertTrue(reopened.binding.feed.isShown)
        assertFalse(reopened.binding.readerView.isShown)
    }

    @Test
    fun reopeningTheIssueStartsAtTheLastPageSeen() {
        val reader = openIssue()
        reader.binding.toolbarRoot.toolbarNext.performClick()
        AppLauncher.settle(1)
        reader.binding.toolbarRoot.toolbarNext.performClick()
        AppLauncher.settle(2)
        val seen = shownPage(reader)?.page?.page?.id

        val reopened = reopen()
        // Two next clicks from item 0 give item 2, and the reopened reader must start there, on
        // the same page id.
        assertEquals(2, reopened.binding.pager.currentItem)
        assertEquals(seen, shownPage(reopened)?.page?.page?.id)
    }

    @Test
    fun nextOnTheLastPageAndPreviousOnTheFirstStayPut() {
        val reader = openIssue()
        reader.binding.toolbarRoot.toolbarPrev.performClick()
        AppLauncher.settle(1)
        assertEquals(0, reader.binding.pager.currentItem)

        val last = reader.binding.pager.adapter!!.itemCount - 1
        // last + 2 clicks push two past the end: with 4 pages, last is 3, and 5 clicks still leave
        // item 3.
        repeat(last + 2) {
            reader.binding.toolbarRoot.toolbarNext.performClick()
            AppLauncher.settle(1)
        }
        assertEquals(last, reader.binding.pager.currentItem)
        // The position kept at the end must also survive a reopen.
        assertEquals(last, reopen().binding.pager.currentItem)
    }

    @Test
    fun anEarlierEditionOpensWithItsPagesFromTheStand() {
        val screen = openStand()
        settleUntil {
            scrollToTop(screen)
            AppLauncher.settle(1)
            AppLauncher.visibleTexts(screen).contains(editionDay(2))
        }
        tap(screen, editionDay(2))
        // The edition from two days back is stored under 1102, not under issueDir().
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "1102")
        settleUntil { File(dir, "index.json").isFile }
        AppLauncher.settle(3)
        settleUntil {
            tap(activity!!.window.decorView, editionDay(2))
            AppLauncher.settle(2)
            reader()?.view != null
        }
        // The adapter may still be empty when the fragment first has a view, so its item count is
        // awaited; a null count is treated as 0.
        settleUntil { (reader()?.binding?.pager?.adapter?.itemCount ?: 0) > 0 }

        val reader = reader()!!
        val pages = JSONObject(File(dir, "index.json").readText()).getJSONArray("pages").length()
        assertTrue(reader.binding.pager.adapter!!.itemCount >= pages)
        assertEquals("1102-p1", shownPage(reader)?.page?.page?.id)
    }

    /** Downloads today's edition from the stand and opens it, as a tap on the downloaded issue does. */
    private fun openIssue(): ReaderFragment {
        val screen = openStand()
        settleUntil {
            scrollToTop(screen)
            AppLauncher.settle(1)
            AppLauncher.visibleTexts(screen).contains(editionDay(0))
        }
        tap(screen, editionDay(0))
        // The download is done once index.json exists in the issue directory.
        settleUntil { File(issueDir(), "index.json").isFile }
        AppLauncher.settle(3)
        return openFromStand()
    }

    /** Leaves the reader with back and opens the issue again from the stand. */
    private fun reopen(): ReaderFragment {
        activity!!.onBackPressedDispatcher.onBackPressed()
        // Back leaves the reader for the stand, where openFromStand taps the same label.
        AppLauncher.settle(3)
        return openFromStand()
    }

    /** Taps the downloaded issue on the stand until the reader shows it. */
    private fun openFromStand(): ReaderFragment {
        settleUntil {
            tap(activity!!.window.decorView, editionDay(0))
            AppLauncher.settle(2)
            reader()?.view != null
        }
        AppLauncher.settle(2)
        // On failure, the message tells whether the download finished and which texts were on
        // screen.
        return checkNotNull(reader()) { "No reader; the issue is downloaded: ${File(issueDir(), "index.json").isFile}, shown: ${AppLauncher.visibleTexts(activity!!.window.decorView)}" }
    }

    /** Scrolls the shown lists back to their first row, as a swipe down would. */
    private fun scrollToTop(view: View) {
        if (view is RecyclerView && view.isShown) view.scrollToPosition(0)
        if (view is ViewGroup) for (i in 0 until view.childCount) scrollToTop(view.getChildAt(i))
    }

    /** Settles the app until the condition holds, for at most 40 seconds. */
    private fun settleUntil(condition: () -> Boolean) = AppLauncher.settleUntil(40, condition)

    /** The zoomable page the reader's pager shows. */
    private fun shownPage(reader: ReaderFragment): PageReaderView? {
        val list = reader.binding.pager.getChildAt(0) as RecyclerView
        // Returns null when the item at currentItem is not laid out or its holder is of another
        // type.
        val holder = list.findViewHolderForAdapterPosition(reader.binding.pager.currentItem)
        return (holder as? ReaderPageViewHolder)?.pageReaderView
    }

    private fun issueDir() = File(RuntimeEnvironment.getApplication().filesDir, "1100")

    /**
     * Searches depth-first, each fragment before its child fragments, and returns the first
     * ReaderFragment or null.
     */
    private fun reader(): ReaderFragment? = allFragments(activity!!.supportFragmentManager.fragments).filterIsInstance<ReaderFragment>().firstOrNull()

    private fun allFragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    private fun openStand(): View {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        // The user is stored and the Wi-Fi network reported before the activity is built, so the
        // app starts past onboarding with a connection.
        storeReturningUser(component)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(4)
        val screen = activity!!.window.decorView
        tap(screen, "E-paper")
        AppLauncher.settle(5)
        return screen
    }

    /**
     * Gives the UTC date minus the given number of days, in the stand's label form; 0 is today's
     * edition and 2 the one opened from 1102.
     */
    private fun editionDay(daysAgo: Long): String =
        LocalDate.now(ZoneOffset.UTC).minusDays(daysAgo).format(DateTimeFormatter.ofPattern("d MMMM", Locale.ENGLISH))

    /** Taps the nearest clickable view that holds the text, as a finger on it would. */
    private fun tap(view: View, text: String) {
        // Every matching shown TextView is clicked through its nearest clickable view, itself
        // included; if none is clickable, there is no click.
        if (view is TextView && view.isShown && view.text.toString() == text) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            target?.performClick()
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) tap(view.getChildAt(i), text)
        }
    }
}
