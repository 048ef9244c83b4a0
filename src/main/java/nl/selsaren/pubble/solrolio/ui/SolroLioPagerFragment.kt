/*
 * Sets up a tabbed pager screen when its view is created. It locks orientation, resets the
 * activity-wide consent state, disables pull-to-refresh, wires the settings and home toolbar items
 * and registers a page callback. The callback maps a page position to the categories list in
 * SolroLioPagerViewModel's state and writes that category name into the fragment arguments. UI
 * state is then observed in a coroutine tied to the view lifecycle.
 */
package nl.selsaren.pubble.solrolio.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.extensions.lockOrientation
import solrolio.ui.HiltSolroLioPagerFragment
import solrolio.ui.HomeMenuItemListener
import solrolio.ui.SolroLioPagerFragmentArgs as SolroLioPagerArgs
import solrolio.ui.SettingsMenuItemListener
import solrolio.ui.observeUiState
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import listing.TabbedListBinding
import viewbinding.viewBinding
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.solrolio.R
import uistate.BottomNavState as ConsentState

internal class SolroLioPagerFragment : HiltSolroLioPagerFragment(2131558510) {
    /**
     * Kept as a Lazy rather than a delegated property, so callers read it through value; the view
     * model is scoped to this fragment rather than the activity.
     */
    internal val pagerViewModel = viewModels<SolroLioPagerViewModel>()

    val mainViewModel by activityViewModels<MainViewModel>()
    @JvmField val navigationViewModel = activityViewModels<NavigationViewModel>()

    val binding by viewBinding(TabbedListBinding::bind)
    internal val argsLazy = navArgs<SolroLioPagerArgs>()
    /**
     * Handle page selected changes by persisting the category of the selected page into the arguments of the fragment
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // A position past the end of the categories list, such as 3 with only two categories,
        // stores a null category instead of throwing, because getOrNull is used.
        override fun onPageSelected(position: Int) {
            // save visible page
            arguments?.putString("category", pagerViewModel.value.mutableState.value.categories.getOrNull(position)?.categoryName)
        }
    }

    internal val errorConfig = ErrorViewType.CustomErrorType(
        2132017646,
        2132017645,
        2132017250,
        2132017249
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().lockOrientation()

        mainViewModel.consentState.value = ConsentState.Default

        binding.refreshLayout.isEnabled = false

        // setup toolbar menu items
        binding.toolbar.menu.apply {
            findItem(R.id.app_settings).setOnMenuItemClickListener(SettingsMenuItemListener(this@SolroLioPagerFragment))
            findItem(R.id.home).setOnMenuItemClickListener(HomeMenuItemListener(this@SolroLioPagerFragment))
        }

        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

        // Launched in the view lifecycle scope, so observation is cancelled when the view is
        // destroyed and starts again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch { observeUiState() }
    }

    companion object {
        @JvmField
        val propertyDelegates: Array<KProperty<Any>> = emptyArray()
    }
}
