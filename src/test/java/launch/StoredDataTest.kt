/*
 * Each test starts the host's media service, which also creates the application, then takes the
 * app's generated component and writes and reads through the providers it hands out. After each
 * test the service is destroyed and the process-wide state is reset, so the next test builds the
 * app anew.
 */
package launch

import app.di.AppComponent
import app.entity.SavedArticleEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.PubbleApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication

// The stores the app's graph hands out: a saved article written through the app database's DAO reads
// back, and so does a preference through the app preferences' data source.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoredDataTest {
    private lateinit var mediaService: ServiceController<MediaService>
    private lateinit var component: AppComponent

    @Before
    fun start() {
        mediaService = AppLauncher.hostServices()
        // The component is taken only after hostServices, which creates the application; the casts
        // hold only while that application is a PubbleApp whose generated component is an
        // AppComponent.
        component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
    }

    @After
    fun stop() = AppLauncher.stopApp(mediaService)

    @Test
    fun savedArticleReadsBackThroughTheDao() = runBlocking {
        val dao = component.bookmarkDaoProvider.get()
        dao.upsert(SavedArticleEntity(1001, "Article"))

        assertEquals(SavedArticleEntity(1001, "Article"), dao.observeByPage(1001, "Article").first())
        // Page 1002 was never written, so the flow's first value for it is null.
        assertEquals(null, dao.observeByPage(1002, "Article").first())
    }

    @Test
    fun preferenceReadsBackThroughItsDataSource() = runBlocking {
        val preferences = component.savedArticlesLocalDataSourceProvider.get()
        preferences.setFontScale(3)

        assertEquals(3, preferences.getFontScale().first())
    }
}
