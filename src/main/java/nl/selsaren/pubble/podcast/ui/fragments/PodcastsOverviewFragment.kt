/*
 * Shows a paged podcast feed in a list with a retry footer, pull-to-refresh, an empty state and
 * toolbar menu actions. Taps on items either navigate to detail screens or toggle playback. One
 * lazily built feed adapter is shared by the list, the footer's retry, swipe-to-refresh and the
 * empty-state button. Work starts in onViewCreated: it resets the activity-wide consent state,
 * starts observers, wires the views and finally asks the view model to load podcasts.
 */
package nl.selsaren.pubble.podcast.ui.fragments

import app.podcast.adapter.PodcastFeedAdapter
import android.graphics.drawable.GradientDrawable
import app.podcast.ui.NoOpDrawableAction
import kotlin.reflect.KProperty
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.date.DateFormatter
import app.decoration.SpacingItemDecoration as SpaceItemDecoration
import app.date.formatDate
import app.feed.viewholder.RetryLoadStateAdapter as LoadStateAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import nl.selsaren.pubble.player.ui.PlayerViewModel
import nl.selsaren.pubble.podcast.R
import nl.selsaren.pubble.podcast.databinding.FragmentPodcastsOverviewBinding
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastsOverviewViewModel
import uistate.BottomNavState as ConsentState
import viewbinding.viewBinding
import app.podcast.ui.initObservers

/**
 * Hilt injects dateFormatter when the fragment attaches, before onViewCreated first reads it
 * through the adapter.
 */
@AndroidEntryPoint
class PodcastsOverviewFragment() :
    app.podcast.ui.PodcastsOverviewFragmentBase(R.layout.fragment_podcasts_overview) {

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Scoped to this fragment, whereas the activityViewModels below are shared with other screens
     * of the same activity.
     */
    val podcastsViewModel: PodcastsOverviewViewModel by viewModels<PodcastsOverviewViewModel>()

    private val mainViewModel: MainViewModel by activityViewModels<MainViewModel>()
    private val playerViewModel: PlayerViewModel by activityViewModels<PlayerViewModel>()
    private val navigationViewModel: NavigationViewModel by activityViewModels<NavigationViewModel>()

    /**
     * Built on first access in onViewCreated, after injection, so dateFormatter is ready; function
     * references route item clicks back to this fragment.
     */
    val adapterFactory: PodcastFeedAdapter by lazy {
        PodcastFeedAdapter(
            ::onGoToEpisodeDetails,
            ::onGoToPodcastDetails,
            ::onPlayClicked,
            applyGradient = NoOpDrawableAction() as (GradientDrawable) -> Unit,
            formatDateAs = dateFormatter::formatDate,
        )
    }
    /**
     * Footer whose retry action asks the shared feed adapter to retry its failed page load.
     */
    private val itemCallback: LoadStateAdapter by lazy {
        LoadStateAdapter { adapterFactory.retry() }
    }

    /**
     * Binds to the view the base class inflated from the layout, so it is usable only while that
     * view exists; requireView throws otherwise.
     */
    val binding: FragmentPodcastsOverviewBinding by viewBinding {
        FragmentPodcastsOverviewBinding.bind(requireView())
    }

    /**
     * Goes through the activity-scoped player, so playback state outlives this screen.
     */
    private fun onPlayClicked(episode: PodcastEpisode) =
        playerViewModel.togglePlayback(episode)

    private fun onGoToPodcastDetails(podcastId: Int) {
        // The generated direction carries the podcast id as the destination's argument.
        val direction = PodcastsOverviewFragmentDirections.toPodcastDetailsGraph(id = podcastId)
        findNavController().navigate(direction)
    }

    private fun onGoToEpisodeDetails(episode: PodcastEpisode) {
        val direction =
            PodcastsOverviewFragmentDirections.toPodcastFeedEpisodeDetailsGraph(id = episode.id)
        findNavController().navigate(direction)
    }

    /** The adapter joined with its footer, built once so its load-state listener is added once. */
    private val adapterWithFooter by lazy { adapterFactory.withLoadStateFooter(itemCallback) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initializeConsentState()
        initObservers()

        with(receiver = binding) {
            podcastWeek.apply {
                // The load state adapter is shown together with the feed items
                adapter = adapterWithFooter
                // The list's own size does not depend on its contents, so item changes need not
                // relayout it.
                setHasFixedSize(true)
                // Converts the dimension resource to whole pixels for the gap between items.
                val space = root.resources.getDimensionPixelSize(R.dimen.space_8)
                addItemDecoration(SpaceItemDecoration(space))
            }

            swipeRefresh.apply {
                setColorSchemeColors(ContextCompat.getColor(context, R.color.black))
                // Reloads the paged feed from its first page.
                setOnRefreshListener { adapterFactory.refresh() }
            }

            // Retries the same way as the footer, through the shared adapter.
            emptyState.setActionsForButtons { adapterFactory.retry() }

            toolbar.apply {
                setNavigationOnClickListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                setNavigationOnClickListener { findNavController().navigateUp() }
                // Returning true marks the menu click as handled.
                menu.findItem(R.id.filter_podcasts).setOnMenuItemClickListener {
                    podcastsViewModel.onFilterClicked()
                    true
                }
                menu.findItem(R.id.info_podcasts).setOnMenuItemClickListener {
                    podcastsViewModel.onInfoClicked()
                    true
                }
            }

            // Runs last, after all listeners and the adapter are wired to the views.
            podcastsViewModel.loadPodcasts()
        }
    }

    /**
     * postValue hands the value to the main thread asynchronously, so observers see it after this
     * call returns.
     */
    private fun initializeConsentState() =
        with(receiver = mainViewModel) {
            consentState.postValue(ConsentState.Default)
            consentState.postValue(ConsentState.Default)
        }

    /**
     * Exposes a reference to the binding property as a static JVM field.
     */
    companion object {
        /** The fragment's delegated properties, as the Java lambdas read them. */
        @JvmField
        val bindingProperties: Array<KProperty<Any?>> = arrayOf(PodcastsOverviewFragment::binding)
    }
}
