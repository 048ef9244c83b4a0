/*
 * Hosts a ViewPager2 of articles for one ArticleTarget and passes state between the pager and
 * ArticlePagerViewModel. The view model's target list rebuilds the pager adapter, its page
 * position moves the pager, and its navigation state shows or hides the next and previous buttons.
 * Page swipes and button taps write back into pagePosition and restart the button timer. A back
 * press reports the current article's order to the parent fragment manager and then pops the back
 * stack.
 */
package article

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import viewbinding.viewBinding
import app.model2.ArticleTarget
import app.model2.PositionTransition
import app.reader.NavigationState
import databinding.ActivityNewspaperArticlePagerBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import routing.ArticleFragmentProvider

class ArticlePagerFragment : Fragment(R.layout.activity_newspaper_article_pager), KoinComponent {

    internal val binding by viewBinding { ActivityNewspaperArticlePagerBinding.bind(requireView()) }
    /**
     * Read once, on first use; throws if the arguments lack a target under EXTRA_TARGET, which the
     * view model needs when it is created.
     */
    private val target by lazy { checkNotNull(requireArguments().getParcelable<ArticleTarget>(EXTRA_TARGET)) }
    private val viewModel by viewModel<ArticlePagerViewModel> { parametersOf(target) }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Animation is set to true here, and showNavigationButtons restarts the visibility timer
        // so the buttons reappear after every page change.
        override fun onPageSelected(position: Int) {
            with(viewModel) {
                pagePosition.value = PositionTransition(position, true)
                showNavigationButtons()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.showNavigationButtons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to this fragment's lifecycle. The parent receives the order of the page on screen
        // under ARTICLE_TARGET_ORDER, or -1 when the target list has not loaded yet.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val currentPos = binding.pager.currentItem
            val currentOrder = viewModel.articleTargetsLive.value
                ?.let { targets -> targets[currentPos] }
                ?.run { order }
                ?: -1

            parentFragmentManager.setFragmentResult(
                REQUEST_KEY,
                bundleOf(ARTICLE_TARGET_ORDER to currentOrder)
            )

            parentFragmentManager.popBackStack()
        }

        viewModel.articleTargetsLive.observe(viewLifecycleOwner, ::showArticles)

        viewModel.pagePositionLive.observe(viewLifecycleOwner) { (position, shouldAnimate) ->
            binding.pager.apply {
                val pagerAdapter = adapter
                // The initial position 0 arrives before any target list, while the adapter is
                // still null, so the pager moves only once an adapter holds that position.
                if (pagerAdapter != null && position < pagerAdapter.itemCount) {
                    setCurrentItem(position, shouldAnimate)
                }
            }
        }

        viewModel.navigationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                NavigationState.NEXT -> {
                    binding.nextButton.show()
                    binding.previousButton.hide()
                }

                NavigationState.PREVIOUS -> {
                    binding.nextButton.hide()
                    binding.previousButton.show()
                }

                NavigationState.BOTH -> {
                    binding.nextButton.show()
                    binding.previousButton.show()
                }

                NavigationState.NONE -> {
                    binding.nextButton.hide()
                    binding.previousButton.hide()
                }
            }
        }

        binding.nextButton.setOnClickListener {
            viewModel.run {
                // Jumps straight to the last target rather than one page ahead, and does nothing
                // while the list is not loaded.
                articleTargets.value?.let { targets ->
                    pagePosition.value = PositionTransition(targets.lastIndex, true)
                    showNavigationButtons()
                }
            }
        }

        binding.previousButton.setOnClickListener {
            viewModel.run {
                // Jumps back to the first target.
                pagePosition.value = PositionTransition(0, true)
                showNavigationButtons()
            }
        }
    }

    private fun showArticles(articleTargets: List<ArticleTarget>) {
        binding.pager.apply {
            // A new adapter is built for every emitted list, so each list replaces the pager's
            // pages as a whole.
            adapter = ArticlePagerAdapter(this@ArticlePagerFragment, articleTargets, articleFragmentProvider)

            // Remove first so the callback is never registered twice
            unregisterOnPageChangeCallback(pageChangeListener)
            registerOnPageChangeCallback(pageChangeListener)
        }
    }

    /**
     * Resolved through Koin on first access, which happens in showArticles.
     */
    private val articleFragmentProvider by inject<ArticleFragmentProvider>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    companion object {
        private const val EXTRA_TARGET = "extraTarget"
        const val ARGS_ARTICLE_KEY = "article_key"
        const val REQUEST_KEY = "articleRequestKey"
        const val ARTICLE_TARGET_ORDER = "resultTargetOrder"
    }
}
