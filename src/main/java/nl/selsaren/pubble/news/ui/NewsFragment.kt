/*
 * Hosts the news screen: a bottom menu, a toolbar with search, region controls and a tab pager fed
 * by NewsfeedViewModel. onViewCreated wires the listeners and starts NewsFragmentInitObservers in
 * the view lifecycle scope, and onUpdateUiState renders each NewsUiState into the views. Routes go
 * out through navigationViewModel. The TabLayoutMediator is kept between updates so the pager is
 * rebuilt only when the tab titles change.
 */
package nl.selsaren.pubble.news.ui

import A7.createClickHandler
import uistate.BottomNavState as NavigationState
import viewbinding.viewBinding
import app.config.NavigationDestination
import app.config.SelectorType
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.news.ui.SelectedRegionLayoutListener
import app.news.ui.NewsTabsPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import app.news.ui.BaseHiltFragment
import app.news.ui.ViewClickForwarder as EndIconClickListener
import app.news.ui.NewsFragmentInitObservers
import app.news.ui.NewsTabSelectedListener
import app.news.ui.NewsMenuItemListenerAlt as RadioNewsMenuItemClickListener
import app.news.ui.NewsMenuItemListener as VideoNewsMenuItemClickListener
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.news.R
import nl.selsaren.pubble.news.databinding.FragmentNewsBinding

class NewsFragment : BaseHiltFragment(R.layout.fragment_news) {

    val newsfeedViewModel: NewsfeedViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    val navigationViewModel: NavigationViewModel by activityViewModels()
    val binding: FragmentNewsBinding by viewBinding(FragmentNewsBinding::bind)

    companion object {
        /** The fragment's delegated properties, which the Java listeners of its screen name. */
        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(NewsFragment::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resets the shared consent state to its default each time the view is created.
        mainViewModel.consentState.value = NavigationState.Default

        val menu = binding.bottomNavigationView.menu
        menu.findItem(R.id.actionMenuVideoNews).setOnMenuItemClickListener(VideoNewsMenuItemClickListener(this))
        menu.findItem(R.id.actionMenuRadioNews).setOnMenuItemClickListener(RadioNewsMenuItemClickListener(this))
        binding.toolbar.inflateMenu(R.menu.news_toolbar)
        // Returning true marks the click as handled.
        binding.toolbar.menu.findItem(R.id.action_search).setOnMenuItemClickListener {
            navigationViewModel.postRoute(NavigationDestination.Search)
            true
        }

        binding.tabLayout.addOnTabSelectedListener(NewsTabSelectedListener(this))

        binding.refreshAction.setActionsForButtons(
            newsfeedViewModel::refreshAppConfiguration,
        )

        // One handler shared by the reload button and the end icon
        val clickHandler = createClickHandler(viewLifecycleOwner.lifecycleScope) { _: View -> navigationViewModel.postRoute(NavigationDestination.SelectorDialog(SelectorType.Regions)) }
        binding.buttonReload.setOnClickListener(EndIconClickListener(clickHandler))
        binding.switchOffTeaser.setEndIconOnClickListener(EndIconClickListener(clickHandler))

        // Launched in the view lifecycle scope, so the observers stop when the view is destroyed
        // and start again with each new view.
        viewLifecycleOwner.lifecycleScope.launch { NewsFragmentInitObservers(this@NewsFragment).invoke() }
    }

    /**
     * Shows the loader, the error with its retry or the tabs of the top menu with the chosen region.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Called with each new state: Loading shows only the indicator, Failure shows only the refresh
     * action with its error, and Success hides both and syncs the pager.
     */
    fun onUpdateUiState(state: NewsUiState) {
        binding.loadingIndicator.isVisible = state is NewsUiState.Loading
        binding.refreshAction.isVisible = state is NewsUiState.Failure
        when (state) {
            is NewsUiState.Success -> {
                // requestLayout asks for a new layout pass, so the listener added just before gets
                // a chance to run with this state.
                binding.selectedRegion.addOnLayoutChangeListener(SelectedRegionLayoutListener(binding, state))
                binding.selectedRegion.requestLayout()
                val names = state.menuItems.map { it.name }
                // The pager is rebuilt only when it has no adapter or the current tab titles
                // differ from the menu names; titles [News, Sport] against names [News, Sport,
                // Weather] differ, so a new adapter is set.
                if (binding.viewPager.adapter == null || (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)?.text?.toString() } != names) {
                    // The previous mediator is detached first so it stops linking the tab layout
                    // to the old adapter.
                    tabLayoutMediator?.detach()
                    binding.viewPager.adapter = NewsTabsPagerAdapter(this, state.menuItems)
                    tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = names[position] }
                        .also { it.attach() }
                }
                // A negative index, such as the -1 the view model yields when no tab argument was
                // passed, leaves the current page as it is; false skips the scroll animation.
                if (state.currentTabIndex >= 0) {
                    binding.viewPager.setCurrentItem(state.currentTabIndex, false)
                }
            }
            is NewsUiState.Failure -> binding.refreshAction.showError(state.errorViewType)
            is NewsUiState.Loading -> Unit
        }
    }
}
