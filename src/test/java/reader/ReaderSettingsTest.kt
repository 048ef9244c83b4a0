package reader

import android.view.View
import launch.AppLauncher
import launch.LocalServerRunner
import nl.selsaren.newspaperreader.R
import nl.selsaren.newspaperreader.model.RenderMode
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.experimental.LazyApplication
import settings.ReaderSettings

// The reader's settings as the app sets them, through the ReaderSettings that Koin holds: with
// only the feed offered and the feed as the starting render mode, the reader opens on the feed
// of articles and offers no render-mode switch.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReaderSettingsTest : OpenedReader() {
    @Test
    fun theReaderOffersAndStartsInTheRenderModesItsSettingsGive() {
        var screen = openReader()
        assertTrue(screen.findViewById<View>(R.id.action_render_mode)!!.isShown)

        val settings = GlobalContext.get().get<ReaderSettings>()
        settings.setAvailableRenderModes(setOf(RenderMode.Feed))
        settings.setRenderMode(RenderMode.Feed)
        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.settle(3)
        settleUntil {
            tap(screen, today())
            AppLauncher.settle(2)
            screen.findViewById<View>(R.id.feed)?.isShown == true
        }
        screen = activity.window.decorView
        assertTrue(screen.findViewById<View>(R.id.feed)!!.isShown)
        assertFalse(screen.findViewById<View>(R.id.reader_view)!!.isShown)
        assertFalse(screen.findViewById<View>(R.id.action_render_mode)!!.isShown)
    }
}
