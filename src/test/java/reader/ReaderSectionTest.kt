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
class ReaderSectionTest {
    private var server: HttpServer? = null
    private var mediaService: ServiceController<MediaService>? = null
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    @Test
    fun thePickerListsTheIssuesSectionsAndJumpsToTheFirstPageOfOne() {
        val screen = openReader()
        val sheet = openPicker(screen, "Front page")
        assertEquals(listOf(issueDate(), "Front page", "News", "Background"), AppLauncher.visibleTexts(sheet))

        tap(sheet, "Background")
        AppLauncher.settle(3)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("1100-p3", pageView(screen).page!!.page.id)
        assertTrue(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains("Background"))
    }

    @Test
    fun thePickerMarksTheSectionOfThePageShown() {
        val screen = openReader()
        swipe(readerPager(screen))
        val sheet = openPicker(screen, "News")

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
        tap(modes, "Articles")
        AppLauncher.settle(1)
        tap(modes, "Save")
        AppLauncher.settle(2)
        val feed = screen.findViewById<RecyclerView>(R.id.feed)!!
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
            ShadowDialog.getLatestDialog()?.isShowing == true
        }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    private fun row(sheet: View, text: String): View = find(sheet) { it is TextView && it.text.toString() == text }!!

    /** Drags the pager one page on, as a finger swiping left would. */
    private fun swipe(pager: ViewPager2) {
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppLauncher.settle(3)
    }

    private fun openReader(): View {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        runBlocking {
            component.savedArticlesLocalDataSourceProvider.get().setIsOnboardingCompleted()
            component.createConsentManager().setConsent(ConsentData.ConsentInfo(3, setOf("necessary", "statistics", "advertising"), ""))
        }
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(4)
        val screen = activity.window.decorView
        tap(screen, "E-paper")
        AppLauncher.settle(5)
        settleUntil {
            scrollToTop(screen)
            AppLauncher.settle(1)
            AppLauncher.visibleTexts(screen).contains(today())
        }
        tap(screen, today())
        settleUntil { File(RuntimeEnvironment.getApplication().filesDir, "1100/index.json").isFile }
        AppLauncher.settle(3)
        settleUntil {
            tap(screen, today())
            AppLauncher.settle(2)
            screen.findViewById<View>(R.id.reader_view)?.isShown == true
        }
        AppLauncher.settle(3)
        return screen
    }

    /** Scrolls the shown lists back to their first row, as a swipe down would. */
    private fun scrollToTop(view: View) {
        if (view is RecyclerView && view.isShown) view.scrollToPosition(0)
        if (view is ViewGroup) for (i in 0 until view.childCount) scrollToTop(view.getChildAt(i))
    }

    /** Settles the app until the condition holds, for at most 20 seconds. */
    private fun settleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) AppLauncher.settle(1)
    }

    private fun readerPager(screen: View): ViewPager2 = screen.findViewById<View>(R.id.reader_view)!!.findViewById<ViewPager2>(R.id.pager)!!

    /** The page view of the reader page now shown. */
    private fun pageView(screen: View): PageReaderView {
        val pager = readerPager(screen)
        val shown = ((pager.getChildAt(0) as RecyclerView).layoutManager!!).findViewByPosition(pager.currentItem)!!
        return find(shown) { it is PageReaderView } as PageReaderView
    }

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    /** The issue's date as the reader shows it. */
    private fun issueDate(): String = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.ENGLISH))

    private fun today(): String = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("d MMMM", Locale.ENGLISH))

    private fun tap(view: View, text: String) {
        if (view is TextView && view.isShown && view.text.toString() == text) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            target?.performClick()
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) tap(view.getChildAt(i), text)
        }
    }
}
