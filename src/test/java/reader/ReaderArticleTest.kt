package reader

import android.graphics.PointF
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkInfo
import stubserver.StubServer
import java.net.URL
import java.time.Duration
import java.util.zip.ZipInputStream
import org.json.JSONObject
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

// Reading an article of a downloaded issue from the app's start, for a returning user (onboarding
// done and consent given through the app's own stores): a tap on an article frame of a reader page
// opens the article pager at that article; back returns to the reader.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReaderArticleTest {
    private var server: HttpServer? = null
    private var mediaService: ServiceController<MediaService>? = null
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    @Test
    fun aFrameTapOpensItsArticleSwipingShowsTheNextAndBackReturnsToTheSamePage() {
        val screen = openReader()
        swipe(readerPager(screen))
        assertEquals("1100-p2", pageView(screen).page!!.page.id)

        tapFrame(pageView(screen), 0)
        assertEquals(url(3), shown(screen))
        swipe(articlePager(screen))
        assertEquals(url(4), shown(screen))

        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.settle(4)
        assertEquals("1100-p2", pageView(screen).page!!.page.id)
    }

    @Test
    fun backFromAnArticleOfAnotherPageShowsThatPage() {
        val screen = openReader()
        tapFrame(pageView(screen), 1)
        assertEquals(url(2), shown(screen))
        swipe(articlePager(screen))
        swipe(articlePager(screen))
        assertEquals(url(4), shown(screen))

        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.settle(4)
        assertEquals("1100-p2", pageView(screen).page!!.page.id)
    }

    /** The render URL of the article in frame order n (1-based) of the server's issue package. */
    private fun url(order: Int): String {
        val base = "http://127.0.0.1:${LocalServerRunner.port()}"
        val zip = ZipInputStream(URL("$base/api/v2/Editions/1100/package.zip").openStream())
        while (zip.nextEntry!!.name != "index.json") Unit
        val pages = JSONObject(zip.readBytes().decodeToString()).getJSONArray("pages")
        val frames = (0 until pages.length()).flatMap { p ->
            pages.getJSONObject(p).getJSONArray("frames").let { f -> (0 until f.length()).map { f.getJSONObject(it) } }
        }
        return frames.first { it.getInt("order") == order }.getString("url")
    }

    private fun shown(screen: View): String? = webView(screen)?.let { shadowOf(it).lastLoadedUrl }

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

    /** Taps the middle of the page's frame at index, as a finger would. */
    private fun tapFrame(view: PageReaderView, index: Int) {
        val frame = view.page!!.page.frames[index]
        val points = frame.regions.first().parseContour(false)
        val source = PointF(points.map { it.first }.average().toFloat() * view.sWidth, points.map { it.second }.average().toFloat() * view.sHeight)
        val at = view.sourceToViewCoord(source)!!
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppLauncher.settle(4)
    }

    /** Drags the pager one page on, as a finger swiping left would. */
    private fun swipe(pager: ViewPager2) {
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppLauncher.settle(3)
    }

    private fun readerPager(screen: View): ViewPager2 = screen.findViewById<View>(R.id.reader_view)!!.findViewById<ViewPager2>(R.id.pager)!!

    private fun articlePager(screen: View): ViewPager2 = find(screen) { it is ViewPager2 && it.isShown && it.id == R.id.pager && it.adapter is article.ArticlePagerAdapter }!! as ViewPager2

    /** The page view of the reader page now shown. */
    private fun pageView(screen: View): PageReaderView {
        val pager = readerPager(screen)
        val shown = ((pager.getChildAt(0) as RecyclerView).layoutManager!!).findViewByPosition(pager.currentItem)!!
        return find(shown) { it is PageReaderView } as PageReaderView
    }

    private fun webView(screen: View): WebView? = find(screen) { it is WebView && it.isShown } as WebView?

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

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
