/*
 * Works on OpenedReader's reader and reads the picker as the latest dialog Robolectric recorded,
 * tapping and reading texts inside that dialog's decor view. One test checks the rows and a pick,
 * one the rows' alpha after a swipe, and one a pick after the render mode is switched to articles
 * through its dialog.
 */
package reader

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.config.ConsentData
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import launch.AppLauncher
import launch.LocalServerRunner
import nl.selsaren.newspaperreader.R
import nl.selsaren.newspaperreader.ui.reader.PageReaderView
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkInfo
import stubserver.StubServer
import java.time.Duration
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

// The section picker of a downloaded issue's reader, from the app's start, for a returning user
// (onboarding done and consent given through the app's own stores): the toolbar's section title
// opens the list of the issue's sections; picking one shows its first page.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReaderSectionTest : OpenedReader() {
    @Test
    fun thePickerListsTheIssuesSectionsAndJumpsToTheFirstPageOfOne() {
        val screen = openReader()
        val sheet = openPicker(screen, "Front page")
        // The rows come in order: the issue date heading, then the sections in issue order.
        assertEquals(listOf(issueDate(), "Front page", "News", "Background"), AppLauncher.visibleTexts(sheet))

        tap(sheet, "Background")
        AppLauncher.settle(3)
        // The picker must close once a section is picked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("1100-p3", pageView(screen).page!!.page.id)
        assertTrue(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains("Background"))
    }

    @Test
    fun thePickerMarksTheSectionOfThePageShown() {
        val screen = openReader()
        // After one swipe the toolbar title reads News, so the picker is opened from that text.
        swipe(readerPager(screen))
        val sheet = openPicker(screen, "News")

        // The section of the page shown has alpha 1 and the others 0.7; the float comparison here
        // is exact.
        assertEquals(1f, row(sheet, "News").alpha)
        assertEquals(0.7f, row(sheet, "Front page").alpha)
        assertEquals(0.7f, row(sheet, "Background").alpha)
    }

    @Test
    fun inTheArticleFeedAPickScrollsToTheSection() {
        val screen = openReader()
        screen.findViewById<View>(R.id.action_render_mode)!!.performClick()
        AppLauncher.settle(2)
        val modes = ShadowDialog.getLatestDialog().window!!.decorView
        // Articles is picked first and Save then confirms it, both in the render-mode dialog.
        tap(modes, "Articles")
        AppLauncher.settle(1)
        tap(modes, "Save")
        AppLauncher.settle(2)
        val feed = screen.findViewById<RecyclerView>(R.id.feed)!!
        // Background must be absent from the feed before the pick, so the later check shows that
        // the pick scrolled the feed.
        assertFalse(AppLauncher.visibleTexts(feed).contains("Background"))

        tap(openPicker(screen, "Front page"), "Background")
        AppLauncher.settle(3)
        assertTrue(AppLauncher.visibleTexts(feed).toString(), AppLauncher.visibleTexts(feed).contains("Background"))
    }

    /** Taps the toolbar's section title until the picker shows. */
    private fun openPicker(screen: View, section: String): View {
        settleUntil {
            tap(screen, section)
            AppLauncher.settle(2)
            // A null dialog counts as not open yet, and so does an earlier dialog that has closed,
            // such as the render-mode one; in both cases the title is tapped again.
            ShadowDialog.getLatestDialog()?.isShowing == true
        }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /**
     * Matches the text exactly and takes the first hit in depth-first order; the alpha is read on
     * that TextView itself.
     */
    private fun row(sheet: View, text: String): View = find(sheet) { it is TextView && it.text.toString() == text }!!

    /** The issue's date as the reader shows it. */
    private fun issueDate(): String = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.ENGLISH))
}
