/*
 * Shows one podcast as a paged list of episodes under a header, with a state view and a progress
 * spinner that follow the podcast's load state. PodcastViewModel feeds two streams: the podcast
 * state goes to updateUi, and paging data goes into PodcastFeedAdapter, which sits in the
 * RecyclerView above a retry footer. Adapter callbacks leave the list: an episode click navigates,
 * play/pause goes to the activity-scoped PlayerViewModel, and the header gradient lands on the
 * header view.
 */
package nl.selsaren.pubble.podcast.ui.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.core.view.isVisible

import app.date.DateFormatter

import app.decoration.SpacingItemDecoration as SpacingDecoration

import app.date.formatDate

import app.podcast.adapter.PodcastFeedAdapter

import app.feed.viewholder.RetryLoadStateAdapter as FeedLoadStateAdapter

import uistate.LoadState as ResultState
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import nl.selsaren.pubble.player.ui.PlayerViewModel
import nl.selsaren.pubble.podcast.R
import nl.selsaren.pubble.podcast.databinding.FragmentPodcastBinding
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastViewModel

import app.podcast.ui.ToPodcastEpisodeDirection as EpisodeNavDirections
import app.podcast.ui.PodcastFragmentBase

import viewbinding.viewBinding
import app.podcast.ui.NavigateUpClickListener
import app.podcast.ui.PodcastStateUpdater
import app.podcast.ui.UnitIntegerLambda
import androidx.paging.CombinedLoadStates
import kotlin.reflect.KProperty

class PodcastFragment : PodcastFragmentBase(R.layout.fragment_podcast) {

  /**
   * Must be set before onCreate touches the adapter, because building the adapter reads this
   * lateinit property and throws if it is unset.
   */
  lateinit var controller: DateFormatter

  val binding by viewBinding(FragmentPodcastBinding::bind)

  private val podcastViewModel: PodcastViewModel by viewModels()

  // Player state is shared with the hosting activity
  private val podcastViewModelPlayer: PlayerViewModel by activityViewModels()

  private val adapter: PodcastFeedAdapter by lazy {
    // Built lazily on first access, which is in onCreate, so one adapter outlives every view the
    // fragment creates.
    PodcastFeedAdapter(onPodcastEpisodeClick = ::openEpisode, onPodcastClick = UnitIntegerLambda() as (Int) -> Unit, onPlayOrPausePodcastEpisode = ::playEpisode, applyGradient = ::setHeaderBackground, formatDateAs = controller::formatDate)
  }

  private val episodeItemFactory by lazy {
    // The footer's retry button calls the Paging retry, which repeats only the failed page load
    // rather than reloading the feed.
    FeedLoadStateAdapter { adapter.retry() }
  }

  /** The view model under the name PodcastStateUpdater reads it by. */
  val channelViewModel: PodcastViewModel get() = podcastViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The feed's load states become the screen's state, once for the adapter's lifetime.
    adapter.addLoadStateListener(PodcastStateUpdater(this, adapter) as (CombinedLoadStates) -> Unit)
  }

  /** The adapter joined with its footer, built once so its load-state listener is added once. */
  private val adapterWithFooter by lazy { adapter.withLoadStateFooter(episodeItemFactory) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    podcastViewModel.podcast.observe(viewLifecycleOwner, ::updateUi)
    podcastViewModel.pagingData.observe(viewLifecycleOwner) {
      // Each new PagingData replaces the one before, and the submission is tied to the view's
      // lifecycle, so it stops when the view is destroyed.
      adapter.submitData(viewLifecycleOwner.lifecycle, it)
    }

    with(binding) {
      toolbar.setNavigationOnClickListener(NavigateUpClickListener(this@PodcastFragment))
      recyclerView.apply {
        adapter = adapterWithFooter
        // The list's own size does not depend on its items, so content changes do not force a
        // relayout of the RecyclerView itself.
        setHasFixedSize(true)
        addItemDecoration(SpacingDecoration(root.resources.getDimensionPixelSize(R.dimen.size_md)))
      }

      // The state view's buttons fetch the podcast again and do not go through the paging retry.
      stateView.setActionsForButtons(podcastViewModel::fetchPodcast)
    }
  }

  private fun updateUi(state: ResultState<*>) {
    binding.stateView.setState(state)
    // The spinner turns while the feed loads and hides once it has loaded or failed.
    binding.progress.isVisible = state is ResultState.Loading
  }

  private fun openEpisode(episode: PodcastEpisode) {
    // Only the episode id is passed to the episode screen.
    findNavController().navigate(EpisodeNavDirections(episode.id))
  }

  private fun playEpisode(episode: PodcastEpisode) {
    podcastViewModelPlayer.togglePlayback(episode)
  }

  private fun setHeaderBackground(drawable: GradientDrawable) {
    binding.header.background = drawable
  }

  companion object {
    /** The fragment's delegated properties, as the Java lambdas read them. */
    @JvmField
    val bindingDelegates: Array<KProperty<Any?>> = arrayOf(PodcastFragment::binding)
  }
}
