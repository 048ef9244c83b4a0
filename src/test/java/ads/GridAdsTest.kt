package ads

import android.view.View
import android.view.ViewGroup
import androidx.work.Configuration
import androidx.work.WorkManager
import app.ads.display.DisplayAdView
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.selsaren.pubble.R
import app.config.GridComponentType
import app.feed.viewholder.GridAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

// The ad rows of the news grid from the app's start, for a returning user (onboarding done and
// consent given through the app's own stores).
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h1600dp")
class GridAdsTest {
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

    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(view) }?.cast(view)) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it), type) } } ?: emptyList())

    /**
     * This build's settings (ApplicationDetails) switch both ad providers off, so the news grid's
     * partner-ad slot gets no ad view, and the rows around it still show.
     */
    @Test
    fun anAdSlotTheBuildDoesNotServeLeavesTheGridIntact() {
        val screen = startAsReturningUser()

        assertTrue(all(screen, DisplayAdView::class.java).isEmpty())
        var shown = emptyList<RecyclerView>()
        for (i in 0 until 10) {
            shown = all(screen, RecyclerView::class.java).filter { it.isShown && it.id == R.id.grid_components_recycler_view }
            if (shown.isNotEmpty() && (shown[0].adapter?.itemCount ?: 0) >= 6) break
            AppLauncher.settle(1)
        }
        val list = shown.single()
        val grid = (list.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<GridAdapter>()?.single() ?: list.adapter as GridAdapter
        val types = grid.snapshot().items.map { it.gridComponentType }
        // The server's /news page: hero, section header, column, partner ad, podcast slider,
        // image ads, column; the partner ad is the only row left out.
        assertEquals(listOf(GridComponentType.Hero, GridComponentType.SectionHeader, GridComponentType.Column,
            GridComponentType.Slider, GridComponentType.CollectionImageBanner, GridComponentType.Column), types.take(6))
        assertFalse(types.contains(GridComponentType.OptOutBanner))
        assertTrue(AppLauncher.visibleTexts(screen).contains("Latest news"))
    }
}
