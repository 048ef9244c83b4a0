/*
 * Connects a search screen's views to SearchViewModel and renders what its LiveData publish.
 * Keyboard search actions and suggestion taps call viewModel.search, and chip taps call
 * viewModel.filter. Paged results go to searchAdapter behind a retry footer, and suggestions go to
 * categoryAdapter. Categories are rebuilt as chips, and the chip whose tag matches the current
 * filter is marked selected. Clearing the text field sends the view model back to recent searches,
 * and all observers follow viewLifecycleOwner.
 */
package nl.selsaren.pubble.search.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.search.R
import app.date.formatDate as format
import uistate.BottomNavState as LoadState
import uistate.LoadState as ResultState
import viewbinding.viewBinding
import Hd.SearchBinding
import app.date.DateFormatter
import app.search.SearchState
import app.search2.ArticleTeaserDelegate
import app.search2.BaseHiltFragment
import app.search2.FacetAdapter
import app.search2.SearchViewStates
import app.search2.showFacetTabs
import androidx.core.widget.doAfterTextChanged
import model.FacetItem as Keyword
import app.feed.viewholder.RetryLoadStateAdapter as PagingLoadStateAdapter
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel

class SearchFragment : BaseHiltFragment(R.layout.search) {

    @Inject
    lateinit var dateFormatter: DateFormatter

    val viewModel: SearchViewModel by viewModels()

    val mainViewModel: MainViewModel by activityViewModels()

    private val navigationViewModel: NavigationViewModel by activityViewModels()

    /**
     * Lazy because dateFormatter::format reads the lateinit dateFormatter when the reference is
     * built, and at construction it is not yet injected.
     */
    private val searchAdapter by lazy {
        ArticleTeaserDelegate(navigationViewModel::openTeaser, dateFormatter::format)
    }

    private val decorationLazy by lazy {
        // The footer's retry action re-runs the failed load on searchAdapter.
        PagingLoadStateAdapter { searchAdapter.retry() }
    }

    /**
     * A tapped item is handed to viewModel.search as a new keyword.
     */
    private val categoryAdapter = FacetAdapter { viewModel.search(it) }

    private val binding by viewBinding(SearchBinding::bind) { viewLifecycleOwner }

    companion object {
        /** The fragment's delegated properties, which the Java lambdas of its screen name. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(SearchFragment::binding)
    }

    private fun onClearClicked() {
        binding.searchInput.text?.clear()
    }

    private fun onBackClicked() {
        findParentNavigatorOrNull()?.navigateUp()
    }

    /**
     * Removing all views first stops chips from an earlier list from piling up on each new
     * emission. Each chip's tag holds the category id, which the resultFlow observer compares to
     * mark the selected chip.
     */
    private fun updateSearchResultCategories(categories: List<Keyword>) {
        val chipGroup = binding.chipGroup
        chipGroup.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        categories.forEach { category ->
            val chip = inflater.inflate(R.layout.suggestion_chip, chipGroup, false) as Chip
            // A named category reads like "Sport (12)". The unnamed item, which the view model
            // appends with id -1 and the total count, uses the all_results string with that count.
            chip.text = category.name?.let { "$it (${category.count})" } ?: getString(R.string.all_results, category.count)
            chip.tag = category.id
            chip.setOnClickListener {
                viewModel.filter(category)
            }
            chipGroup.addView(chip)
        }
    }

    private fun onCategoryClicked(category: String) {
        viewModel.search(category)
    }

    /**
     * emptyResult is shown only on Failure and is hidden again by any other state.
     */
    private fun updateUi(state: ResultState<SearchState>) {
        binding.emptyResult.isVisible = state is ResultState.Failure
    }

    /** The adapter joined with its footer, built once so its load-state listener is added once. */
    private val adapterWithFooter by lazy { searchAdapter.withLoadStateFooter(decorationLazy) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // postValue hands the no-bottom-nav state to the activity's MainViewModel asynchronously.
        mainViewModel.consentState.postValue(LoadState.NoBottomNavView)

        binding.back.setOnClickListener {
            onBackClicked()
        }

        binding.clear.setOnClickListener {
            onClearClicked()
        }

        binding.deleteRecentSearchesButton.setOnClickListener {
            viewModel.deleteKeywords()
        }

        // Focus the search field and open the keyboard right away
        val searchInput = binding.searchInput
        searchInput.requestFocus()
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(searchInput, 0)
        // onEditorAction returns false for other actions, so they are not consumed.
        searchInput.setOnEditorActionListener { _, actionId, _ -> onEditorAction(searchInput, actionId) }
        searchInput.setOnFocusChangeListener { focusedView, hasFocus -> onFocusChanged(focusedView, hasFocus) }

        with(binding.results) {
            setHasFixedSize(true)
            adapter = adapterWithFooter
        }
        with(binding.categories) {
            setHasFixedSize(true)
            adapter = categoryAdapter
        }
        with(viewModel) {
            // events also has a second observer below, and both run on every change.
            events.observe(viewLifecycleOwner, ::updateUi)
            suggestions.observe(viewLifecycleOwner, categoryAdapter::submitList)
            result.observe(viewLifecycleOwner) {
                // Each new PagingData replaces the one the adapter showed before.
                searchAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
            categories.observe(viewLifecycleOwner, ::updateSearchResultCategories)
            resultFlow.observe(viewLifecycleOwner) {
                // After a new search the filter resets to id -1, so only the all-results chip,
                // tagged -1, ends up selected.
                binding.chipGroup.children.forEach { chip -> chip.isSelected = chip.tag == it.id }
            }
        }
        viewModel.logScreenView()
        // Recent searches while the field is empty, results with their facet tabs once searched.
        val viewStates = SearchViewStates(binding.root)
        viewModel.events.observe(viewLifecycleOwner) { viewStates(it, viewModel.suggestions.value) }
        // Suggestions alone cannot pick a view state, so the update waits until events holds a
        // value.
        viewModel.suggestions.observe(viewLifecycleOwner) { keywords -> viewModel.events.value?.let { viewStates(it, keywords) } }
        viewModel.categories.observe(viewLifecycleOwner) { showFacetTabs(it) }
        // Only an empty or null text acts here, and typing does not search.
        searchInput.doAfterTextChanged { if (it.isNullOrEmpty()) viewModel.showRecentSearches() }
        // Runs only while events is empty, so a view rebuilt over a surviving view model keeps its
        // last state.
        if (viewModel.events.value == null) viewModel.showRecentSearches()
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hides the keyboard whether it was opened explicitly or implicitly.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        // Hide the keyboard once the search field loses focus
        if (!hasFocus) {
            hideKeyboard(view)
        }
    }

    /**
     * Handles only IME_ACTION_SEARCH: it sends the text as a keyword, hides the keyboard and
     * returns true to consume the action.
     */
    private fun onEditorAction(searchInput: TextInputEditText, actionId: Int): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false
        }
        // A null text becomes an empty keyword, which the view model does not send.
        onCategoryClicked(searchInput.text?.toString().orEmpty())
        hideKeyboard(searchInput)
        return true
    }
}
