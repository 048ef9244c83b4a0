/*
 * Opens the reader through OpenedReader under native graphics and checks its pager and first page.
 */
package reader

import launch.AppLauncher
import launch.LocalServerRunner
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

// The reader in the graphics mode that the README's start (launch.AppLauncher) runs the app in.
@RunWith(LocalServerRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReaderNativeGraphicsTest : OpenedReader() {
    @Test
    fun aDownloadedEditionOpensWithItsPagesAsTheStartRunsTheApp() {
        val screen = openReader()
        // Waits for the adapter to fill before comparing. At least as many items as index.json
        // lists pages are required, so extra items pass.
        settleUntil { readerPager(screen).adapter!!.itemCount > 0 }
        val pages = JSONObject(File(RuntimeEnvironment.getApplication().filesDir, "1100/index.json").readText()).getJSONArray("pages")
        assertTrue(readerPager(screen).adapter!!.itemCount >= pages.length())

        // The image is awaited first, so the later check does not depend on how long it took to
        // load.
        settleUntil { pageView(screen).hasImage() }
        assertTrue(AppLauncher.visibleTexts(screen).contains("Front page"))
        assertTrue(pageView(screen).hasImage())
    }
}
