/*
 * Brings a fresh app to an open reader page for subclasses and gives them view-tree helpers.
 * openReader must run first in each test. It hosts the media service, starts the stub server, and
 * stores the returning user and a connected Wi-Fi network before MainActivity is built. It then
 * taps E-paper and today's edition until edition 1100's index.json is on disk and the reader view
 * shows. stop() shuts the server and the app after each test, and tap, find and scrollToTop walk
 * the view tree depth-first.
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
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import launch.AppLauncher
import launch.storeReturningUser
import launch.LocalServerRunner
import nl.selsaren.newspaperreader.R
import nl.selsaren.newspaperreader.ui.reader.PageReaderView
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkInfo
import stubserver.StubServer
import java.time.Duration
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

// What the reader tests share: the app started for a returning user (onboarding done and consent
// given through the app's own stores) on Wi-Fi, today's edition downloaded from the stand and opened.
abstract class OpenedReader {
    /**
     * Null until openReader runs, so a test that fails earlier still reaches stopApp in stop().
     */
    private var server: HttpServer? = null
    private var mediaService: ServiceController<MediaService>? = null
    protected lateinit var activity: MainActivity

    @After
    fun stop() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    protected fun openReader(): View {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        // Stored before the activity is built so the app starts past onboarding and consent.
        storeReturningUser(component)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The network is reported before the activity is built, so it is already in place when the
        // app starts.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(4)
        val screen = activity.window.decorView
        tap(screen, "E-paper")
        AppLauncher.settle(5)
        // Each round first scrolls every shown list back to the top, so today's edition comes into
        // view even if it sits above the visible rows.
        settleUntil {
            scrollToTop(screen)
            AppLauncher.settle(1)
            AppLauncher.visibleTexts(screen).contains(today())
        }
        tap(screen, today())
        // The first tap starts the download; the edition counts as downloaded once its index.json
        // exists under the app's files directory.
        settleUntil { File(RuntimeEnvironment.getApplication().filesDir, "1100/index.json").isFile }
        AppLauncher.settle(3)
        // The tap is repeated each round until the reader view shows, so the test does not depend
        // on which round the app first accepts it. A null reader view counts as not yet.
        settleUntil {
            tap(screen, today())
            AppLauncher.settle(2)
            screen.findViewById<View>(R.id.reader_view)?.isShown == true
        }
        AppLauncher.settle(3)
        return screen
    }

    /** Scrolls the shown lists back to their first row, as a swipe down would. */
    protected fun scrollToTop(view: View) {
        if (view is RecyclerView && view.isShown) view.scrollToPosition(0)
        if (view is ViewGroup) for (i in 0 until view.childCount) scrollToTop(view.getChildAt(i))
    }

    /** Settles the app until the condition holds, for at most 20 seconds. */
    protected fun settleUntil(condition: () -> Boolean) = AppLauncher.settleUntil(20, condition)

    /** Drags the pager one page on, as a finger swiping left would. */
    protected fun swipe(pager: ViewPager2) {
        pager.beginFakeDrag()
        // Dragging by 60% of the width passes the halfway point, so the pager settles on the next
        // page. For a 1080 px pager the drag is -648 px, and the negative sign moves forward.
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        // Advancing the main looper's clock by 500 ms lets the tasks posted for the settling
        // scroll run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppLauncher.settle(3)
    }

    protected fun readerPager(screen: View): ViewPager2 = screen.findViewById<View>(R.id.reader_view)!!.findViewById<ViewPager2>(R.id.pager)!!

    /** The page view of the reader page now shown. */
    protected fun pageView(screen: View): PageReaderView {
        val pager = readerPager(screen)
        // A ViewPager2's first child is its internal RecyclerView. The item view at currentItem
        // must be laid out, or the !! throws.
        val shown = ((pager.getChildAt(0) as RecyclerView).layoutManager!!).findViewByPosition(pager.currentItem)!!
        return find(shown) { it is PageReaderView } as PageReaderView
    }

    /**
     * Tests the view itself before its children and returns the first match in child order, or
     * null.
     */
    protected fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    /**
     * Uses the UTC date and English month names whatever the device zone and locale: the day of
     * month without a leading zero, a space, then the full month name.
     */
    protected fun today(): String = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("d MMMM", Locale.ENGLISH))

    protected fun tap(view: View, text: String) {
        // Every shown TextView whose text matches exactly is handled, not only the first, so two
        // matching labels give two clicks.
        if (view is TextView && view.isShown && view.text.toString() == text) {
            var target: View? = view
            // Walks up to the nearest clickable view, the TextView itself included; if none is
            // clickable, nothing is clicked.
            while (target != null && !target.isClickable) target = target.parent as? View
            target?.performClick()
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) tap(view.getChildAt(i), text)
        }
    }
}
