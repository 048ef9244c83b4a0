package ads

import android.view.View
import androidx.work.Configuration
import androidx.work.WorkManager
import app.config.ConsentData
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import launch.AppLauncher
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

// The classified-ads tabs from the app's start, for a returning user (onboarding done and consent
// given through the app's own stores).
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h1600dp")
class ClassifiedAdsTest {
    private var server: HttpServer? = null
    private var mediaService: ServiceController<MediaService>? = null

    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    private fun startAsReturningUser(): View {
        mediaService = AppLauncher.hostServices()
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        }
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        runBlocking {
            component.savedArticlesLocalDataSourceProvider.get().setIsOnboardingCompleted()
            component.createConsentManager().setConsent(ConsentData.ConsentInfo(3, setOf("necessary", "statistics", "advertising"), ""))
        }
        server = StubServer.start(LocalServerRunner.port())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(5)
        return activity.window.decorView
    }

    private fun find(view: View, text: String): View? = when {
        view is android.widget.TextView && view.isShown && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown text as a user would: the touch reaches its first clickable container. */
    private fun tap(root: View, text: String) {
        var view: View? = find(root, text)
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        AppLauncher.settle(3)
    }

    @Test
    fun obituariesTabListsTheServersObituaries() {
        val screen = startAsReturningUser()
        tap(screen, "Obituaries")
        val texts = AppLauncher.visibleTexts(screen)
        println("TEXTS " + texts)
        fun dump(v: View, d: Int) { if (v is androidx.recyclerview.widget.RecyclerView || v is androidx.swiperefreshlayout.widget.SwipeRefreshLayout || v.javaClass.name.contains("Error") || v is androidx.viewpager2.widget.ViewPager2) println("DUMP " + " ".repeat(d) + v.javaClass.simpleName + " shown=" + v.isShown + " h=" + v.height + " vis=" + v.visibility + " items=" + ((v as? androidx.recyclerview.widget.RecyclerView)?.adapter?.itemCount) + " children=" + ((v as? android.view.ViewGroup)?.childCount)); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1) }
        dump(screen, 0)
        assertTrue(texts.toString(), texts.contains("Maria Example"))
    }
}
