package nl.selsaren.pubble.news.ui

import A7.createClickHandler
import Cb.NavigationState
import lambdas.MappingFunction
import viewbinding.viewBinding
import app.account.ui.DispatchClickListener
import account.ui.authentication.ViewBindingFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.news.ui.BaseHiltFragment
import app.news.ui.EndIconClickListener
import app.news.ui.NewsClickAction
import app.news.ui.NewsFragmentInitObservers
import app.news.ui.NewsTabSelectedListener
import app.news.ui.NewsfeedRefreshAction
import app.news.ui.RadioNewsMenuItemClickListener
import app.news.ui.VideoNewsMenuItemClickListener
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.news.R
import nl.selsaren.pubble.news.databinding.FragmentNewsBinding

class NewsFragment : BaseHiltFragment(R.layout.fragment_news) {

    /**
     * Scoped to this fragment. The two activity view models below are shared with the activity and
     * its other fragments.
     */
    val newsfeedViewModel: NewsfeedViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    val navigationViewModel: NavigationViewModel by activityViewModels()
    val binding: FragmentNewsBinding by viewBinding(MappingFunction(0), ViewBindingFactory(this, 1))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset on every view creation, including a return from the back stack.
        mainViewModel._navigationState.value = NavigationState.Default

        val menu = binding.bottomNavigationView.menu
        menu.findItem(R.id.actionMenuVideoNews).setOnMenuItemClickListener(VideoNewsMenuItemClickListener(this))
        menu.findItem(R.id.actionMenuRadioNews).setOnMenuItemClickListener(RadioNewsMenuItemClickListener(this))

        binding.tabLayout.addOnTabSelectedListener(NewsTabSelectedListener(this))

        binding.refreshAction.setActionsForButtons(
            NewsfeedRefreshAction(
                0,
                newsfeedViewModel,
                NewsfeedViewModel::class.java,
                "refreshAppConfiguration",
                "refreshAppConfiguration()V",
                0,
            ),
        )

        // One handler shared by the reload button and the end icon
        val clickHandler = createClickHandler(viewLifecycleOwner.lifecycleScope, NewsClickAction(0, this))
        // clickHandler runs in the view lifecycle scope, so its work is cancelled when the view is
        // destroyed, even if the fragment itself survives.
        binding.buttonReload.setOnClickListener(DispatchClickListener(1, clickHandler))
        binding.switchOffTeaser.setEndIconOnClickListener(EndIconClickListener(clickHandler))

        // Observers are tied to the view lifecycle, not the fragment, so they stop with the view
        // and are started again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch(block = NewsFragmentInitObservers(this, null))
    }
}
