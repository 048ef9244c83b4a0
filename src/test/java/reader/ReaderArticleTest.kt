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
class ReaderArticleTest : OpenedReader() {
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

    private fun articlePager(screen: View): ViewPager2 = find(screen) { it is ViewPager2 && it.isShown && it.id == R.id.pager && it.adapter is article.ArticlePagerAdapter }!! as ViewPager2

    private fun webView(screen: View): WebView? = find(screen) { it is WebView && it.isShown } as WebView?
}
