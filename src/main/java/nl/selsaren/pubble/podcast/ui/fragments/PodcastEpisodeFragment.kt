/*
 * Shows a podcast's episode feed in a paged list with a retry footer, and turns the feed's load
 * states and the view model's results into screen state. onCreate registers the adapter's
 * load-state listener once. onViewCreated resets the activity's UI state, observes the view model,
 * attaches the footer-wrapped adapter to the list and wires the toolbar and buttons. Inner handler
 * classes route adapter callbacks to the episode view model, the player, the injected date
 * formatter and the background view.
 */
package nl.selsaren.pubble.podcast.ui.fragments

import app.podcast.adapter.PodcastFeedAdapter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import bindingdelegate.bind
import dagger.hilt.android.AndroidEntryPoint
import app.date.DateFormatter
import decoration.SpacingItemDecoration
import app.podcast.ui.EpisodeFragmentBase
import app.podcast.ui.EpisodeViewBinder
import app.podcast.ui.PodcastEpisodeStateHandler
import app.podcast.ui.PodcastEpisodeStateUpdater
import feed.FeedLoadStateAdapter
import formatting.formatDate
import java.util.Date
import javax.inject.Inject
import uistate.LoadState as ResultState
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import nl.selsaren.pubble.player.ui.PlayerViewModel
import nl.selsaren.pubble.podcast.R
import nl.selsaren.pubble.podcast.databinding.FragmentPodcastEpisodeBinding
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastEpisodeViewModel
import style.DateStyle
import uistate.UiState
import app.feed.viewholder.RetryLoadStateAdapter
import app.podcast.ui.EpisodeProvider
import app.podcast.ui.FragmentResultHandler
import app.podcast.ui.NavigationLambda
import kotlin.reflect.KProperty

@AndroidEntryPoint
class PodcastEpisodeFragment : EpisodeFragmentBase(R.layout.fragment_podcast_episode) {

    val binding by bind<FragmentPodcastEpisodeBinding>(
        viewBinder = EpisodeViewBinder(this)
    )

    /**
     * Activity-scoped, so the uiState written here is shared with the activity's other fragments,
     * while episodeViewModel below belongs to this fragment alone.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    val episodeViewModel: PodcastEpisodeViewModel by viewModels()
    private val playerViewModel: PlayerViewModel by activityViewModels()

    /**
     * Built on first use, which is onCreate's listener registration, so the listener, the footer
     * wrapper and the list all share this one instance. Its handlers are inner classes that read
     * the fragment's fields only when invoked.
     */
    val adapter by lazy {
        PodcastFeedAdapter(
            formatter = EpisodeDateFormatter(),
            podcastClickHandler = NavigationLambda(0) as (Int) -> Unit,
            episodeClickHandler = EpisodeClickHandler(),
            playEpisodeHandler = PlayEpisodeHandler(),
            backgroundHandler = BackgroundHandler()
        )
    }

    private val itemCallback by lazy {
        FeedLoadStateAdapter(
            adapter = adapter,
            onRetry = episodeViewModel::retry
        )
    }

    /** The list's footer: its retry button retries the feed's failed load (EpisodeProvider). */
    private val loadStateFooter by lazy(EpisodeProvider(this) as () -> RetryLoadStateAdapter)

    /** The adapter joined with its footer, built once so its load-state listener is added once. */
    private val adapterWithFooter by lazy { adapter.withLoadStateFooter(footer = loadStateFooter) }

    @Inject
    lateinit var formatter: DateFormatter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The feed's load states become the screen's state, once for the adapter's lifetime.
        val stateUpdater = PodcastEpisodeStateUpdater(this, adapter)
        adapter.addLoadStateListener { stateUpdater.invoke(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resets the shared UI state every time the view is created, before this screen's
        // observers begin updating it.
        mainViewModel.uiState.value = UiState.Default

        with(episodeViewModel) {
            // Both observers are bound to the view lifecycle, so they are removed when the view is
            // destroyed and do not pile up when the fragment comes back from the back stack. Each
            // paging emission gets a new FragmentResultHandler.
            pagingData.observe(viewLifecycleOwner) { FragmentResultHandler(0, this@PodcastEpisodeFragment).invoke(it) }
            result.observe(viewLifecycleOwner, ::updateUi)
        }

        with(binding.recyclerView) {
            this.adapter = adapterWithFooter

            // Tells the RecyclerView that adapter changes never resize it, so it can skip a full
            // relayout on updates.
            setHasFixedSize(true)
            // Spacing comes from a dimension resource converted to whole pixels.
            addItemDecoration(
                SpacingItemDecoration(
                    spacing = binding.root.resources.getDimensionPixelSize(R.dimen.spacing_default)
                )
            )
        }

        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Both buttons trigger a refresh through the view model.
        binding.buttons.setActionsForButtons(episodeViewModel::refresh)
    }

    private fun updateUi(state: ResultState<*>) {
        PodcastEpisodeStateHandler(this)(state)
    }

    /**
     * Tapping an episode asks the view model to fetch that episode by its id.
     */
    private inner class EpisodeClickHandler : (PodcastEpisode) -> Unit {

        override fun invoke(episode: PodcastEpisode) {
            episodeViewModel.fetchPodcastEpisode(episode.id)
        }
    }

    /**
     * Dates are formatted through the Hilt-injected formatter, which is read at call time rather
     * than captured when the adapter is built.
     */
    private inner class EpisodeDateFormatter : (DateStyle, Date) -> String {

        override fun invoke(style: DateStyle, date: Date): String {
            return formatter.formatDate(style, date)
        }
    }

    /**
     * Play taps toggle playback in the activity-scoped player, so the player's state lives beyond
     * this fragment's view.
     */
    private inner class PlayEpisodeHandler : (PodcastEpisode) -> Unit {

        override fun invoke(episode: PodcastEpisode) {
            playerViewModel.togglePlayback(episode)
        }
    }

    /**
     * Puts the adapter's gradient on the background view of the binding that is current when it is
     * called.
     */
    private inner class BackgroundHandler : (GradientDrawable) -> Unit {

        override fun invoke(background: GradientDrawable) {
            binding.background.background = background
        }
    }

    companion object {
        /** The fragment's delegated properties, as the Java lambdas read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> =
            arrayOf(PodcastEpisodeFragment::binding, PodcastEpisodeFragment::adapter)
    }
}
