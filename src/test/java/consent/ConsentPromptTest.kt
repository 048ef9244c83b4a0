/*
 * Runs the app under Robolectric with the stub server to check when the consent activity is
 * started. launch destroys any previous MainActivity, builds a new one and returns the first
 * started intent that isn't for MainActivity, so null means no prompt. completeOnboarding sets the
 * onboarding flag and returns in the same way. Each consent screen is built from that intent and
 * driven by its texts, while storedConsent reads what the consent manager saved.
 * serveCookieWallVersion restarts the server on a copy of its data with another config version,
 * and stop clears the property, deletes the copy and stops server and app.
 */
package consent

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import app.actions.ArticleWebViewActions
import app.config.WebViewConfig
import app.config.ConsentData
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import launch.AppLauncher
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

// The consent prompt from the app's start: once onboarding is completed the app's own cookie wall
// (the server's cookieWallConfiguration) opens; the choice is stored with the cookie-wall version and
// the prompt stays away until the server's version changes.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConsentPromptTest {
    /**
     * These fields are nullable so stop works however far a test got.
     */
    private var server: HttpServer? = null
    private var mediaService: ServiceController<MediaService>? = null
    private var main: ActivityController<MainActivity>? = null
    private var data: Path? = null
    /**
     * The getter looks the component up again from the application on each read.
     */
    private val component: AppComponent
        get() = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent

    @After
    fun stop() {
        server?.stop(0)
        // Undoes serveCookieWallVersion's property so it doesn't carry into later tests in the
        // same JVM.
        System.clearProperty("stubserver.data")
        data?.toFile()?.deleteRecursively()
        AppLauncher.stopApp(mediaService)
    }

    @Test
    fun consentIsAskedAfterOnboardingAndAgainOnlyForANewCookieWallVersion() {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        // Before onboarding no prompt is started, and the welcome screen is shown instead.
        assertNull(launch())
        assertTrue(AppLauncher.visibleTexts(main!!.get().window.decorView).contains("Welcome"))

        val prompt = completeOnboarding()
        // The safe calls turn a missing intent into a null class name, so assertEquals fails
        // instead of throwing.
        assertEquals(PubbleConsentActivity::class.java.name, prompt?.component?.className)
        val consent = Robolectric.buildActivity(PubbleConsentActivity::class.java, prompt).setup().get()
        AppLauncher.settle(2)
        val texts = AppLauncher.visibleTexts(consent.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Your privacy", "Necessary", "Statistics", "Advertising")))
        AppLauncher.clickText(consent.window.decorView, "Accept all")
        AppLauncher.settle(2)
        assertTrue(consent.isFinishing)
        // The 3 matches the version in the unchanged stub config, which serveCookieWallVersion
        // replaces by matching "version": 3.
        assertEquals(ConsentData.ConsentInfo(3, setOf("necessary", "analytics", "advertising"), "necessary,analytics,advertising"), storedConsent())

        // A relaunch with the same cookie-wall version must not prompt again.
        assertNull(launch())

        serveCookieWallVersion(4)
        // Two launches are made, and the check passes if either one starts the prompt.
        val prompts = listOf(launch(), launch())
        assertTrue(prompts.toString(), prompts.any { it?.component?.className == PubbleConsentActivity::class.java.name })
    }

    @Test
    fun ownChoiceKeepsTheRequiredConsentsAndReachesTheWebPages() {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        launch()
        val consent = Robolectric.buildActivity(PubbleConsentActivity::class.java, completeOnboarding()).setup().get()
        AppLauncher.settle(2)
        switchOf(consent.window.decorView, "Statistics")!!.performClick()
        AppLauncher.clickText(consent.window.decorView, "Save my choice")
        AppLauncher.settle(2)

        // Toggling Statistics and saving stores necessary and analytics. Their joined string is
        // the value the web page's cookie-permissions header must carry.
        assertEquals(ConsentData.ConsentInfo(3, setOf("necessary", "analytics"), "necessary,analytics"), storedConsent())
        val page = runBlocking {
            component.createReaderRepository().handle(ArticleWebViewActions.ArticleWebViewAction.FullScreenWebView("https://web.example/page")).first()
        } as WebViewConfig.FullScreen
        assertTrue(page.toString(), ("cookie-permissions" to "necessary,analytics") in page.headers)
    }

    @Test
    fun theFirstPromptIsNotLeftWithBack() {
        mediaService = AppLauncher.hostServices()
        server = StubServer.start(LocalServerRunner.port())
        launch()
        val consent = Robolectric.buildActivity(PubbleConsentActivity::class.java, completeOnboarding()).setup().get()
        AppLauncher.settle(2)
        consent.onBackPressedDispatcher.onBackPressed()
        AppLauncher.settle(1)

        assertFalse(consent.isFinishing)
        // Back leaves the first prompt open and stores nothing. ConsentInfo(0, emptySet(), "") is
        // the empty record.
        assertEquals(ConsentData.ConsentInfo(0, emptySet(), ""), storedConsent())
    }

    /**
     * Finds the first group whose direct children include a TextView titled title, then returns
     * that group's first CompoundButton child, so the switch must sit beside its title. If that
     * group has no such child the result is null, and the search doesn't go deeper.
     */
    private fun switchOf(view: View, title: String): CompoundButton? {
        if (view !is ViewGroup) return null
        val row = (0 until view.childCount).map(view::getChildAt)
        if (row.any { it is TextView && it.text.toString() == title }) return row.firstOrNull { it is CompoundButton } as CompoundButton?
        return row.firstNotNullOfOrNull { switchOf(it, title) }
    }

    private fun launch(): Intent? {
        // The safe calls skip the teardown on the first launch. Later launches pause, stop and
        // destroy the old activity before building the next.
        main?.pause()?.stop()?.destroy()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppLauncher.settle(4)
        return startedScreen()
    }

    private fun completeOnboarding(): Intent? {
        runBlocking { component.savedArticlesLocalDataSourceProvider.get().setIsOnboardingCompleted() }
        AppLauncher.settle(3)
        return startedScreen()
    }

    private fun startedScreen(): Intent? {
        // nextStartedActivity pops the recorded intents one at a time. MainActivity's own restarts
        // are skipped, and the result is null once the queue is empty.
        var intent = shadowOf(main!!.get()).nextStartedActivity
        while (intent != null && intent.component?.className == MainActivity::class.java.name) {
            intent = shadowOf(main!!.get()).nextStartedActivity
        }
        return intent
    }

    private fun storedConsent() = runBlocking { component.createConsentManager().consentData.first() }

    private fun serveCookieWallVersion(version: Int) {
        // Also stored in the data field, so stop deletes the copy.
        val data = Files.createTempDirectory("stubdata").also { data = it }
        val source = Paths.get(System.getProperty("user.dir"), "stubs/server/data")
        Files.list(source).use { files -> files.forEach { Files.copy(it, data.resolve(it.fileName)) } }
        val config = data.resolve("config.json")
        // If the config doesn't contain exactly "version": 3, the file is written back unchanged.
        Files.writeString(config, Files.readString(config).replace("\"version\": 3", "\"version\": $version"))
        System.setProperty("stubserver.data", data.toString())
        server?.stop(0)
        // Restarted on the same port after the property is set.
        server = StubServer.start(LocalServerRunner.port())
    }
}
