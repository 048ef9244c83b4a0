/*
 * Shows a grid of content links, image items, ads and podcast episodes, with pull-to-refresh and
 * an error view. When the view is created it resets the shared consent state, may track the
 * screen, sets up the toolbar for the grid type, attaches the bound adapter to a 12-span grid and
 * observes the view model's loaded pages and page state. Adapter callbacks send clicks to
 * navigation, the player or tracking calls. Tracking runs in the grid view model's scope rather
 * than the view's, and the ad view manager is released only when the fragment itself is destroyed.
 */
package nl.selsaren.pubble.grid.ui

import adapters.AdapterConfig
import adapters.bind
import androidx.recyclerview.widget.GridLayoutManager
import uistate.LoadState
import app.feed.viewholder.GridAdapter
import ads.AdViewManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.fragments.InjectableFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import uistate.BottomNavState as ConsentState
import uistate.PageByPathParams
import items.ListItem as ContentLink
import nl.selsaren.pubble.core_ui.teaser.model.PodcastTeaser as EpisodeItem
import dagger.hilt.android.AndroidEntryPoint
import app.date.DateFormatter
import app.config.NavigationDestination as Destination
import app.ui.fragments.GridFragmentArgs
import app.ui.fragments.GridSpanSizeLookup
import app.ui.fragments.ItemSpacingDecoration
import app.ads.model.Ad as AdItem
import app.ads.model.ImageAd as GridItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.observers.showToast as showMessage
import nl.selsaren.pubble.core.enums.GridType
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.grid.R
import nl.selsaren.pubble.grid.databinding.FragmentGridBinding
import nl.selsaren.pubble.player.ui.PlayerViewModel
import app.date.formatDate
import app.extensions.isWebUrl
import viewbinding.viewBinding

@AndroidEntryPoint
class GridFragment : InjectableFragment(R.layout.fragment_grid) {

    @Inject lateinit var adViewManager: AdViewManager

    companion object {
        /** The fragment's delegated properties, which the Java listeners of its screen name. */
        @JvmField
        val delegates: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(GridFragment::adapter)
    }
    @Inject lateinit var dateFormatter: DateFormatter

    val gridViewModel: GridViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()
    private val navigationViewModel: NavigationViewModel by activityViewModels()
    private val playerViewModel: PlayerViewModel by activityViewModels()

    /**
     * Created on first access and kept for the fragment's whole life, across view recreations. The
     * bound references read adViewManager and dateFormatter when the adapter is built, so it must
     * not be touched before injection has set those fields.
     */
    val adapter by lazy {
        GridAdapter(
            ::onContentLinkClick,
            ::onItemClick,
            ::onPageClick,
            ::onItemShown,
            ::onAdShown,
            ::onAdClick,
            ::onEpisodeClick,
            adViewManager::getAdView,
            adViewManager::clearAdView,
            dateFormatter::formatDate,
        )
    }
    private val adapterConfig by lazy { AdapterConfig(this) }

    /**
     * When the binding is cleared, the recycler's adapter is set to null, so the longer-lived
     * adapter stops pointing at a destroyed view.
     */
    private val binding by viewBinding(FragmentGridBinding::bind) { it.recyclerView.adapter = null }

    private val gridArgs by navArgs<GridFragmentArgs>()

    override fun onDestroy() {
        super.onDestroy()
        // Done in onDestroy rather than onDestroyView, which matches the adapter's lifetime, since
        // ad views are handed out through that adapter.
        adViewManager.onDestroy()
    }

    /** The adapter joined with its state observer, built once so its load-state listener is added once. */
    private val boundAdapter by lazy { adapter.bind(adapterConfig) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs every time the view is created, so the shared state goes back to Default whenever
        // this screen is shown again.
        mainViewModel.consentState.value = ConsentState.Default

        // Tracking is launched in the view model's scope, so leaving the screen does not cancel
        // it.
        if (gridViewModel.shouldTrackScreen) {
            gridViewModel.viewModelScope.launch {
                gridViewModel.trackScreen()
            }
        }

        // Only News grids hide the app bar.
        binding.appbar.isVisible = gridArgs.gridType != GridType.News

        binding.toolbar.apply {
            // PageByPathTab and News grids get no navigation icon; every other type pops the back
            // stack when the icon is tapped.
            when (gridArgs.gridType) {
                GridType.PageByPathTab -> navigationIcon = null
                GridType.News -> navigationIcon = null
                else -> setNavigationOnClickListener { parentFragmentManager.popBackStack() }
            }

            title = gridArgs.title
        }

        // Fails when the fragment is not attached to a context
        requireContext()
        // Each row has 12 spans and the lookup gives each position its width, so an item given 6
        // spans fills half a row.
        val layoutManager = GridLayoutManager(requireContext(), 12)
        layoutManager.spanSizeLookup = GridSpanSizeLookup()

        binding.recyclerView.apply {
            // Allowed because the recycler's own size does not depend on how many items the
            // adapter holds.
            setHasFixedSize(true)
            adapter = boundAdapter
            this.layoutManager = layoutManager
            val itemSpacing = resources.getDimensionPixelSize(R.dimen.spacingLarge)
            addItemDecoration(ItemSpacingDecoration(itemSpacing))
        }

        binding.refresh.apply {
            setColorSchemeColors(
                ContextCompat.getColor(
                    context,
                    R.color.brandYellow1,
                ),
            )
            // Pull-to-refresh reloads from the first page through the view model.
            setOnRefreshListener { load() }
        }

        // Each new set of pages goes to the adapter tied to the view's lifecycle, so submission
        // stops when the view is destroyed.
        gridViewModel.loadedPages.observe(viewLifecycleOwner) { adapter.submitData(viewLifecycleOwner.lifecycle, it) }

        gridViewModel.pageState.observe(viewLifecycleOwner) { showPageState(it) }
    }

    /**
     * The spinner shows while loading, the grid on success and the error view, whose buttons
     * reload the grid, on failure.
     */
    private fun showPageState(state: LoadState<*>) {
        // A state that is none of these three stops the spinner and hides both the grid and the
        // error view. During loading the grid is hidden as well.
        binding.refresh.isRefreshing = state is LoadState.Loading
        binding.recyclerView.isVisible = state is LoadState.Success
        binding.errorView.isVisible = state is LoadState.Failure
        if (state is LoadState.Failure) {
            binding.errorView.showErrorWithoutKeyword(state.errorViewType)
            // The error buttons call the adapter's refresh, not load(), so a retry does not go
            // through loadFirstPage.
            binding.errorView.setActionsForButtons(adapter::refresh)
        }
    }

    private fun onContentLinkClick(link: ContentLink) {
        navigationViewModel.openTeaser(link)
    }

    private fun onItemClick(item: GridItem) {
        // The click is tracked whatever happens next, even if the link turns out to be unusable.
        gridViewModel.viewModelScope.launch { gridViewModel.trackItemClick(item) }
        if (item.showImageLinkDialog) {
            gridViewModel.viewModelScope.launch { gridViewModel.openImageLink(item) }
        } else {
            // Only web links are opened as a url destination
            val destination = runCatching {
                // Any exception from parsing the target or from the web check becomes null, so a
                // bad or non-web target leaves the click with no effect beyond tracking.
                val uri = Uri.parse(item.targetUrl)
                if (uri.isWebUrl()) Destination.ExternalContent(uri.toString()) else null
            }.getOrNull()
            val navigation = navigationViewModel
            if (destination != null) {
                navigation.navigate(destination)
            }
        }
    }

    private fun onPageClick(path: String, title: String) {
        navigationViewModel.navigate(PageByPathParams(path, title))
    }

    private fun onItemShown(item: GridItem) {
        gridViewModel.viewModelScope.launch { gridViewModel.trackItemImpression(item) }
    }

    private fun onAdShown(ad: AdItem) {
        gridViewModel.viewModelScope.launch { gridViewModel.trackAdImpression(ad) }
    }

    private fun onAdClick(ad: AdItem) {
        gridViewModel.viewModelScope.launch { gridViewModel.trackAdClick(ad) }
    }

    private fun onEpisodeClick(item: EpisodeItem) {
        val episode = item.episode
        // Playback toggles only when the teaser has an episode and that episode has an audio URL;
        // in any other case a message is shown.
        if (episode?.audioUrl != null) {
            playerViewModel.togglePlayback(episode)
        } else {
            requireContext().showMessage(getString(R.string.episode_unavailable))
        }
    }

    private fun load() {
        gridViewModel.loadFirstPage()
    }
}
