/*
 * Drives the app through Robolectric as a returning user against a stub HTTP server on the
 * runner's port, opening podcast screens through the navigation view model and checking what the
 * view tree shows. Each test first calls startAsReturningUser, or repeats its steps with a link
 * intent; that method hosts the media service, stores the returning user, starts the server and
 * builds MainActivity, in that order, and stop tears the server and services down afterwards.
 * Playback tests move the app's clock forward in 100 ms steps with short real sleeps so the
 * player's background loading can progress, then read the player's state from the app component.
 * Views are found by their visible text, by resource id or by numeric id.
 */
package podcast

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.NavigationDestination
import app.config.PlaybackState
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import launch.AppLauncher
import launch.storeReturningUser
import launch.LocalServerRunner
import nl.selsaren.pinchplayer3.service.MediaService
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import nl.selsaren.pubble.player.R
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

// Podcasts for a returning user (onboarding done and consent given through the app's own stores):
// the overview, opened through the app's navigation, lists the server's podcasts; a channel lists
// its episodes.
@RunWith(LocalServerRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h3000dp")
class PodcastTest {
    /**
     * Nullable so a test can stop the server mid-test to make loads fail and set this to null,
     * letting stop skip it.
     */
    private var server: HttpServer? = null
    /**
     * Set by startAsReturningUser, or directly in the link test; stop hands it to
     * AppLauncher.stopApp.
     */
    private lateinit var mediaService: ServiceController<MediaService>
    private lateinit var activity: MainActivity

    /**
     * Runs after every test: stops the stub server at once (delay 0) if one is still running, then
     * stops the app's hosted services.
     */
    @After
    fun stop() {
        server?.stop(0)
        AppLauncher.stopApp(mediaService)
    }

    /**
     * Order matters: the returning user is stored before MainActivity is built so it starts past
     * onboarding, and the server is up before the activity so its first requests are answered.
     */
    private fun startAsReturningUser() {
        mediaService = AppLauncher.hostServices()
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        storeReturningUser(component)
        server = StubServer.start(LocalServerRunner.port())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLauncher.settle(5)
    }

    /**
     * Navigates through the app's own NavigationViewModel, lets the app settle, and returns the
     * root view for text lookups.
     */
    private fun open(destination: NavigationDestination): View {
        ViewModelProvider(activity)[NavigationViewModel::class.java].navigate(destination)
        AppLauncher.settle(4)
        return activity.window.decorView
    }

    @Test
    fun theOverviewListsTheServersPodcastsAndAChannelItsEpisodes() {
        startAsReturningUser()
        // The overview must list both podcasts the stub server serves.
        val overview = AppLauncher.visibleTexts(open(NavigationDestination.PodcastOverview))
        assertTrue("overview: $overview", overview.contains("Morning Briefing") && overview.contains("Culture Corner"))
        // The check `?.isShown != true` passes both when the error view is missing and when it is
        // hidden.
        assertTrue("the error view shows while the podcasts load fine", activity.findViewById<View>(nl.selsaren.pubble.podcast.R.id.error_view)?.isShown != true)

        // tap climbs from the title to the nearest view that takes clicks, so this opens the
        // Culture Corner channel.
        tap(activity.window.decorView, "Culture Corner")
        AppLauncher.settle(4)
        val channel = AppLauncher.visibleTexts(activity.window.decorView)
        assertTrue("channel: $channel", channel.contains("Films on the water") && channel.contains("A century in photos"))
    }

    @Test
    fun theOverviewShowsTheErrorViewWithItsTextsWhenThePodcastsCantLoad() {
        startAsReturningUser()
        // Stopping the server after startup but before opening the overview makes its podcast
        // request fail, so the error view must appear with both its texts and the list must stay
        // hidden.
        server?.stop(0)
        server = null
        open(NavigationDestination.PodcastOverview)
        AppLauncher.settle(3)
        val error = activity.findViewById<View>(nl.selsaren.pubble.podcast.R.id.error_view)!!
        val texts = AppLauncher.visibleTexts(error)
        assertTrue("error view: $texts", error.isShown && "Something went wrong" in texts && "Try again" in texts)
        assertTrue(activity.findViewById<View>(nl.selsaren.pubble.podcast.R.id.podcasts_recycler_view)?.isShown != true)
    }

    @Test
    fun aChannelShowsItsErrorViewOnlyWhenItsEpisodesCantLoad() {
        startAsReturningUser()
        // Channel 502 is opened while the server still runs, so its retry error view must stay
        // hidden.
        open(NavigationDestination.PodcastChannel(502))
        assertTrue("the channel's error view shows while its episodes load fine", activity.findViewById<View>(nl.selsaren.pubble.podcast.R.id.podcast_list_retry_error_view)?.isShown != true)

        // With the server now stopped, channel 501's episodes can't load, so its retry error view
        // must show "Something went wrong" and "Try again".
        server?.stop(0)
        server = null
        open(NavigationDestination.PodcastChannel(501))
        AppLauncher.settle(3)
        val error = activity.findViewById<View>(nl.selsaren.pubble.podcast.R.id.podcast_list_retry_error_view)!!
        val texts = AppLauncher.visibleTexts(error)
        assertTrue("error view: $texts", error.isShown && "Something went wrong" in texts && "Try again" in texts)
    }

    @Test
    fun aChannelsSpinnerHidesOnceItsEpisodesHaveLoaded() {
        startAsReturningUser()
        open(NavigationDestination.PodcastChannel(502))
        // Once the episode title is visible, the loading spinner must no longer be shown.
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).contains("Films on the water"))
        assertTrue("the spinner still turns", activity.findViewById<View>(nl.selsaren.pubble.podcast.R.id.podcast_list_progress)?.isShown != true)
    }

    @Test
    fun playingAnEpisodeFromTheChannelStartsThePlayer() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        startAsReturningUser()
        open(NavigationDestination.PodcastChannel(502))
        // The title's parent is the episode row; the view with id 2131362547 inside it is clicked,
        // the same view playButton returns.
        val item = find(activity.window.decorView, "Films on the water")!!.parent as android.view.ViewGroup
        item.findViewById<View>(2131362547)!!.performClick()
        // Six seconds of the app's clock give the player time to load and advance its position.
        play(6)
        val player = ((RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent).podcastPlayerProvider.get()
        val state = player.state.value
        // Episode 2101 is the one expected for "Films on the water"; a progressMs above 0 shows
        // playback moved.
        assertEquals(2101, state.podcastId)
        assertTrue("position advanced: $state", state.progressMs > 0)
        // The view with id 2131362372, held here as the mini player, must carry the playing
        // episode's title.
        val miniPlayer = activity.findViewById<View>(2131362372)!!
        assertTrue("mini player: " + AppLauncher.visibleTexts(miniPlayer), AppLauncher.visibleTexts(miniPlayer).contains("Films on the water"))
    }

    @Test
    fun playingAnEpisodeFromTheNewsGridsSliderStartsThePlayer() {
        startAsReturningUser()
        // No destination is opened: the start screen itself must show this episode, and clicking
        // the view in its row must start episode 2001.
        val item = find(activity.window.decorView, "Briefing: the new bridge")!!.parent as android.view.ViewGroup
        item.findViewById<View>(2131362547)!!.performClick()
        play(3)
        val player = ((RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent).podcastPlayerProvider.get()
        assertEquals(2001, player.state.value.podcastId)
        // The stub server records requests; one ending in episode-2001.wav shows the player
        // fetched that episode's audio.
        assertTrue(StubServer.received(server).toString(), StubServer.received(server).any { it.path.endsWith("/media/audio/episode-2001.wav") })
    }

    @Test
    fun anEpisodeOpensFromItsChannelShowsItselfAndPlays() {
        startAsReturningUser()
        open(NavigationDestination.PodcastChannel(502))
        // tapRow clicks the row itself rather than the button inside it, opening the episode
        // screen.
        tapRow(activity.window.decorView, "Films on the water")
        AppLauncher.settle(4)
        val screen = AppLauncher.visibleTexts(activity.window.decorView)
        // Texts are trimmed before matching so surrounding whitespace doesn't fail the check; the
        // failure message prints them untrimmed.
        val shown = screen.map { it.trim() }
        // The stub server dates the episode 12 hours back.
        val episodeDay = java.time.ZonedDateTime.now().minusHours(12).format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", java.util.Locale.ENGLISH))
        // The date is formatted as the screen is expected to show it, day without leading zero,
        // full English month name and year, from the same 12-hour offset the server uses.
        assertTrue("episode screen: $screen", listOf("Films on the water", "Culture Corner", episodeDay, "25 min",
            "A chat with the organisers of the harbour film festival.").all { it in shown })

        val details = find(activity.window.decorView, "Films on the water")!!.parent as android.view.ViewGroup
        // The episode screen's own row holds the same clickable view, so playing from here must
        // start episode 2101 and advance its position.
        details.findViewById<View>(2131362547)!!.performClick()
        play(4)
        val player = ((RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent).podcastPlayerProvider.get()
        assertEquals(2101, player.state.value.podcastId)
        assertTrue("position advanced: ${player.state.value}", player.state.value.progressMs > 0)
    }

    @Test
    fun anEpisodeLinkOpensTheEpisodeScreen() {
        // Repeats startAsReturningUser's steps but builds MainActivity with a view intent whose
        // articleId query names episode 2101, so the activity starts from the link.
        mediaService = AppLauncher.hostServices()
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        storeReturningUser(component)
        server = StubServer.start(LocalServerRunner.port())
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://newspaper.example/?articleId=2101"))
        activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        AppLauncher.settle(6)
        val screen = AppLauncher.visibleTexts(activity.window.decorView)
        val shown = screen.map { it.trim() }
        // Both the title and the description must show, meaning the link opened the episode
        // screen.
        assertTrue("episode screen: $screen", "Films on the water" in shown && "A chat with the organisers of the harbour film festival." in shown)
    }

    @Test
    fun theFullPlayerOpensFromTheMiniPlayerSeeksAndCloses() {
        startAsReturningUser()
        open(NavigationDestination.PodcastChannel(502))
        (find(activity.window.decorView, "Films on the water")!!.parent as android.view.ViewGroup).findViewById<View>(2131362547)!!.performClick()
        // Waiting for a known duration means the mini player has an episode loaded before
        // open_player is clicked.
        playUntil { it.durationMs > 0 }
        activity.findViewById<View>(nl.selsaren.pubble.player.R.id.open_player)!!.performClick()
        AppLauncher.settle(1)
        val screen = playerScreen()
        val texts = AppLauncher.visibleTexts(screen)
        // "25:00" is the duration in minutes and seconds: 1,500,000 ms / 60,000 = 25 min, which
        // the slider's valueTo must equal.
        assertTrue("player: $texts", "Films on the water" in texts && "25:00" in texts)
        val slider = screen.findViewById<com.google.android.material.slider.Slider>(nl.selsaren.pubble.player.R.id.playback_progress)!!
        assertEquals(1_500_000f, slider.valueTo)

        // The slider seeks: the player jumps to the picked position and the screen shows it.
        slider.value = 1_200_000f
        // 1,200,000 ms is 20 minutes, so once the player reaches it the shown time should be at
        // least "20:00".
        playUntil { it.progressMs >= 1_200_000L }
        AppLauncher.settle(1)
        // The first two-digit mm:ss text on the screen is read; plain string comparison orders
        // such times correctly, e.g. "20:03" >= "20:00".
        val shown = AppLauncher.visibleTexts(screen).first { it.matches(Regex("\\d\\d:\\d\\d")) }
        assertTrue("position shown: $shown", shown >= "20:00")

        // Back must close the full player and leave the mini player showing the same episode.
        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.settle(2)
        assertTrue("player closed", playerFragment() == null)
        val miniPlayer = activity.findViewById<View>(2131362372)!!
        assertTrue("mini player: " + AppLauncher.visibleTexts(miniPlayer), miniPlayer.isShown && "Films on the water" in AppLauncher.visibleTexts(miniPlayer))
    }

    @Test
    @Config(shadows = [PacedAudioOutput::class])
    fun thePlayersButtonsShowTheirWordsAndPlayPauseItsState() {
        // Runs with PacedAudioOutput, which counts audio frames as played at the track's sample
        // rate by the app's clock, so the player keeps playing long enough to be paused.
        startAsReturningUser()
        open(NavigationDestination.PodcastChannel(502))
        playButton("Films on the water").performClick()
        // Pause while it plays; a tap pauses it, and the button offers Play.
        val miniPlayer = activity.findViewById<View>(2131362372)!!
        // While playing, the mini player's play_pause button must reach "Pause", and its dismiss
        // button reads "Close".
        assertEquals(listOf("Pause", "Close"), listOf(wordOnceShown(miniPlayer, R.id.play_pause, "Pause"), word(miniPlayer, R.id.dismiss)))
        // Tapping play_pause must flip the button to "Play" and leave the player's state at READY.
        miniPlayer.findViewById<View>(R.id.play_pause)!!.performClick()
        assertEquals("Play", wordOnceShown(miniPlayer, R.id.play_pause, "Play"))
        assertEquals(PlaybackState.READY, podcastPlayer().state.value.playbackState)

        activity.findViewById<View>(R.id.open_player)!!.performClick()
        AppLauncher.settle(1)
        // In the full player the three buttons, read from their drawables, must be Previous, Play
        // and Next, since playback is paused.
        assertEquals(listOf("Previous", "Play", "Next"), listOf(R.id.previous, R.id.play_pause, R.id.next).map { word(playerScreen(), it) })
    }

    /**
     * The word on a player button: its placeholder art (player_play.png, player_pause_off.png, ...) shows the word
     * its name holds, greyed where it ends in _off.
     */
    private fun word(screen: View, id: Int): String = activity.resources.getResourceEntryName(
        org.robolectric.Shadows.shadowOf(screen.findViewById<android.widget.ImageView>(id)!!.drawable.current).createdFromResId
    ).removePrefix("player_").removeSuffix("_off").replaceFirstChar { it.uppercase() }

    /** The word the button shows once it shows [word], or after 20 s of the app's clock, what it shows then. */
    private fun wordOnceShown(screen: View, id: Int, word: String): String {
        // Each try that still shows another word idles the main looper 100 ms and sleeps 20 ms of
        // real time; 200 tries cap this at 20 s of app clock, and once the word shows the
        // remaining iterations do nothing.
        repeat(200) {
            if (word(screen, id) != word) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
        }
        // Returns whatever shows at the end, so the caller's assertEquals reports the actual word
        // on timeout.
        return word(screen, id)
    }

    /**
     * The title's parent row holds the clickable view with id 2131362547.
     */
    private fun playButton(title: String): View =
        (find(activity.window.decorView, title)!!.parent as android.view.ViewGroup).findViewById<View>(2131362547)!!

    @Test
    fun aControllerConnectingToTheMediaServiceSeesTheQueueAndItsMetadata() {
        startAsReturningUser()
        open(NavigationDestination.PodcastChannel(502))
        playButton("Films on the water").performClick()
        // Waits until the player has taken up episode 2101, so the media session has a queue to
        // report.
        playUntil { it.podcastId == 2101 }
        val browser = connectBrowser()
        try {
            // The session's queue must hold exactly that one episode, with its media id, title and
            // channel name.
            assertEquals(1, browser.mediaItemCount)
            val item = browser.getMediaItemAt(0)
            assertEquals("podcast:2101", item.mediaId)
            assertEquals("Films on the water", item.mediaMetadata.title.toString())
            // The channel name is accepted as either the artist or the album title.
            assertEquals("Culture Corner", item.mediaMetadata.artist?.toString() ?: item.mediaMetadata.albumTitle?.toString())
        } finally {
            // Released in finally so the controller connection ends even when an assertion fails.
            browser.release()
        }
    }

    @Test
    fun aControllersSearchFindsAnEpisodeByAWordOfItsTitle() {
        startAsReturningUser()
        val browser = connectBrowser()
        try {
            // The search is awaited first, then the first page of up to 10 results is fetched; the
            // expected result is episode 2101 alone.
            await(browser.search("water", null))
            val found = await(browser.getSearchResult("water", 0, 10, null)).value!!
            assertEquals(listOf("podcast:2101"), found.map { it.mediaId })
            assertEquals("Films on the water", found[0].mediaMetadata.title.toString())
        } finally {
            browser.release()
        }
    }

    /** A media browser connected to the app's media service, as another app's controller connects. */
    private fun connectBrowser(): androidx.media3.session.MediaBrowser {
        val app = RuntimeEnvironment.getApplication()
        // The token names MediaService by its component, as a controller in another app would.
        val token = androidx.media3.session.SessionToken(app, android.content.ComponentName(app, MediaService::class.java))
        // buildAsync returns a future; await drives the app's looper until the connection
        // completes.
        return await(androidx.media3.session.MediaBrowser.Builder(app, token).buildAsync())
    }

    /** Lets the app run until the session answers (at most 50 s of its clock). */
    private fun <T> await(answer: java.util.concurrent.Future<T>): T {
        // Each unfinished check runs one second of the app's clock, up to 50; get then returns the
        // answer, or throws if the future failed.
        repeat(50) { if (!answer.isDone) play(1) }
        return answer.get()
    }

    /**
     * Looked up on each call from the app component's provider.
     */
    private fun podcastPlayer() = ((RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent).podcastPlayerProvider.get()

    /**
     * Searches the child fragments of the current navigation host fragment for a visible
     * PlayerFragment; null when the full player is closed.
     */
    private fun playerFragment() = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
        ?.firstOrNull { it is nl.selsaren.pubble.player.ui.PlayerFragment && it.isVisible }

    private fun playerScreen(): View = playerFragment()?.view ?: throw AssertionError("the full player is not shown")

    /** Taps a list row as a user does: the row around the text that takes the click. */
    private fun tapRow(screen: View, text: String) {
        // Starts from the view with the exact text and climbs to the first view, itself or an
        // ancestor, that has a click listener.
        var view: View = find(screen, text) ?: throw AssertionError("'$text' not shown")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** Lets the app play until the player's state passes [done] (at most 40 s of its clock), giving its loader time. */
    private fun playUntil(done: (app.config.PinchPlayerState) -> Boolean) {
        // Runs up to 40 seconds, then checks the condition once more, so a timeout fails with the
        // player's state in the message.
        waitFor(40, done)
        assertTrue("player state: ${podcastPlayer().state.value}", done(podcastPlayer().state.value))
    }

    private fun waitFor(seconds: Int, done: (app.config.PinchPlayerState) -> Boolean) {
        // Each second of app clock that doesn't yet meet done is followed by 250 ms of real time,
        // so the player's threads outside the main looper can catch up.
        repeat(seconds) { if (!done(podcastPlayer().state.value)) { play(1); Thread.sleep(250) } }
    }

    /** Lets the app run for seconds of its clock, as a device would while it plays. */
    private fun play(seconds: Int) {
        // Ten steps per second: each idles the main looper 100 ms of its clock and sleeps 20 ms of
        // real time for other threads; play(3) is 30 steps, 3 s of clock.
        repeat(seconds * 10) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun dump(v: View, ind: String) {
        val name = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }
        println(ind + v.javaClass.simpleName + " " + name + " vis=" + v.visibility + " " + v.width + "x" + v.height + (if (v is android.widget.TextView) " '" + v.text + "'" else ""))
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$ind  ")
    }

    /** Taps what a user taps to open the item showing text: the nearest view around it that takes clicks. */
    private fun tap(screen: View, text: String) {
        // Unlike tapRow, each level also searches down into the view's children, so the first
        // clickable descendant of the nearest ancestor wins.
        var view: View = find(screen, text) ?: throw AssertionError("'$text' not shown")
        while (true) {
            clickable(view)?.let { it.performClick(); return }
            view = view.parent as View
        }
    }

    /**
     * Depth-first in child order; a hidden view ends the search of its whole subtree, and only an
     * exact match of the whole text counts.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is android.widget.TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Returns the view itself if it has a click listener, otherwise the first such descendant in
     * depth-first order.
     */
    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }
}
