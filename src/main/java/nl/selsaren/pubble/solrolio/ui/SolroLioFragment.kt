package nl.selsaren.pubble.solrolio.ui

import app.extensions.OrientationLocker
import Bb.formatDate
import Bb.isSupportedLink
import Cb.ConsentState
import E4.observeNonNull
import viewbinding.viewBinding
import Ic.DateFormatter
import app.config.NavigationDestination
import app.config.Newspaper
import app.config.NotificationBanner
import Pb.LoadingFooterAdapter
import Tb.DateStyle
import Wb.ContextUtils
import Wb.withBanner
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import db.AnalyticsScreen
import solrolio.ui.GridSpacingDecoration
import solrolio.ui.HiltSolroLioFragment
import solrolio.ui.NewspapersAdapter
import solrolio.ui.NewspapersSpanSizeLookup
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import newspapers.adapter.BannerAdapter
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.solrolio.R
import nl.selsaren.pubble.solrolio.databinding.FragmentSolroLioBinding

@AndroidEntryPoint
class SolroLioFragment :
    HiltSolroLioFragment(R.layout.fragment_newspapers_stand) {

    @Inject
    lateinit var dataSource: DateFormatter

    private val solroLioViewModel by viewModels<SolroLioViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val navigationViewModel by activityViewModels<NavigationViewModel>()

    /**
     * Created once per fragment instance and reused when the view is recreated.
     */
    private val headerProvider by lazy {
        NewspapersAdapter(SubscriptionHandler(solroLioViewModel), DateChangeHandler(dataSource))
    }

    private val footerProvider by lazy {
        // The footer's retry action re-runs the failed load of the newspapers adapter.
        LoadingFooterAdapter { headerProvider.retry() }
    }

    private val bannerProvider by lazy {
        BannerAdapter(LinkHandler(this))
    }

    /**
     * The adapters are lazy fields that outlive the view, so this teardown callback detaches them
     * from the RecyclerView to keep it from holding on to them.
     */
    private val binding: FragmentSolroLioBinding by viewBinding(FragmentSolroLioBinding::bind) {
        it.recyclerView.adapter = null
    }

    @Suppress("LongMethod")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        OrientationLocker.lockOrientation(activity = requireActivity())
        mainViewModel.consentState.value = ConsentState.Default
        // Set top properties of the RecyclerView
        binding.recyclerView.apply {
            setHasFixedSize(true)
        }

        // Create a ConcatAdapter and attach it
        val headAdapter = (headerProvider).withBanner(
            banner = bannerProvider,
            footer = footerProvider
        )
        // Must be set before the layout manager below, because the span lookup casts this adapter
        // to ConcatAdapter.
        binding.recyclerView.adapter = headAdapter

        // Use the created adapter to draw a tailored span layout
        val spanCount = binding.recyclerView.resources.getInteger(R.integer.number_of_columns)
        binding.recyclerView.apply recycler@{
            layoutManager = GridLayoutManager(
                requireContext(),
                spanCount
            ).apply {
                spanSizeLookup = NewspapersSpanSizeLookup(
                    context = requireContext(),
                    adapter = (this@recycler.adapter as ConcatAdapter)
                )
            }
            // The decoration is added on every view creation, but each creation has a fresh
            // RecyclerView, so it is never added twice.
            addItemDecoration(GridSpacingDecoration(requireContext()))
        }

        binding.refreshLayout.setOnRefreshListener { solroLioViewModel.load(true) }
        solroLioViewModel.categories.observe(viewLifecycleOwner) {
            headerProvider.refresh()
        }
        solroLioViewModel.messages.observe(viewLifecycleOwner) {
            bannerProvider.announcement = it
            // Assumes the announcement is the banner adapter's item at position 0.
            bannerProvider.notifyItemChanged(0)
        }
        solroLioViewModel.newspapers.observeNonNull(viewLifecycleOwner) {
            // Paging data is tied to the view lifecycle, so it is resubmitted each time the view
            // is recreated.
            headerProvider.submitData(viewLifecycleOwner.lifecycle, it)
        }
        solroLioViewModel.errors.observe(viewLifecycleOwner) {
            ContextUtils.showToast(requireContext(), it)
        }
        solroLioViewModel.sheet.observeNonNull(viewLifecycleOwner) {
            // The class name is the fragment tag, so every sheet of one class shares a tag.
            it.show(parentFragmentManager, it.javaClass.name)
        }
        solroLioViewModel.navigation.observeNonNull(viewLifecycleOwner) {
            navigationViewModel.postRoute(NavigationDestination.ExternalContent(it))
        }
        // Launched in the view's scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { solroLioViewModel.init() }
        solroLioViewModel.log(screen = AnalyticsScreen.SolroLio)
    }

    internal class SubscriptionHandler(private val viewModel: SolroLioViewModel) : (Newspaper) -> Unit {
        override fun invoke(p0: Newspaper) {
            viewModel.toggleDownload(newspaper = p0, isCheckin = false)
        }
    }

    internal class DateChangeHandler(private val dateFormatter: DateFormatter) : (DateStyle, Date) -> String {
        override fun invoke(p0: DateStyle, p1: Date): String = dateFormatter.formatDate(dateStyle = p0, date = p1)
    }

    internal class LinkHandler(private val fragment: SolroLioFragment) : (NotificationBanner) -> Unit {
        override fun invoke(p0: NotificationBanner) {
            fragment.run {
                val uri = p0.buttonUrl?.toUri()
                // Only a non-null buttonUrl that passes isSupportedLink is routed. A missing or
                // unsupported link shows a toast instead.
                val inApp = uri != null && uri.isSupportedLink()
                val validUri = uri != null && inApp
                if (validUri) {
                    uri?.also {
                        navigationViewModel.postRoute(NavigationDestination.ExternalContent(url = it.toString()))
                    }
                } else {
                    ContextUtils.showToast(
                        context = requireContext(),
                        message = getString(R.string.newspapers_stand_confirm_link_not_supported_message)
                    )
                }
            }
        }
    }
}
