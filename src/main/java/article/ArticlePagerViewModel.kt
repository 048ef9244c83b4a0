/*
 * Loads an issue's article targets, filters them, and tracks which page is shown and whether the
 * navigation buttons should be visible. init fills articleTargets before pagePosition, so an
 * observer of both receives the list first. navigationState is derived from button visibility and
 * page position. showNavigationButtons turns visibility on for a limited time when the repository
 * setting allows it.
 */
package article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.model2.ArticleTarget
import app.model2.PositionTransition
import app.reader.NavigationState
import app.repository.AccessibilityProvider as AccessibilityRepository
import app.repository.NewspaperRepository
import filter.ArticleTargetListFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import livedata.combineLatest

class ArticlePagerViewModel(
    newspaperRepository: NewspaperRepository,
    private val accessibilityRepository: AccessibilityRepository,
    val target: ArticleTarget,
    private val articleTargetListFilter: ArticleTargetListFilter
) : ViewModel() {

    val articleTargets = MutableLiveData<List<ArticleTarget>>()
    val articleTargetsLive: LiveData<List<ArticleTarget>> = articleTargets

    /**
     * Starts collecting immediately and reads false until the setting flow emits.
     */
    private val navigationButtonsVisible = newspaperRepository.getBoolSettingOne()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val pagePosition = MutableLiveData(PositionTransition(0, false))
    val pagePositionLive: LiveData<PositionTransition> = pagePosition
    private var navigationJob: Job? = null
    /**
     * Initialised from the setting's value at construction time, then changed only by
     * showNavigationButtons.
     */
    private val buttonsVisible = MutableLiveData(navigationButtonsVisible.value)
    /**
     * Recomputed whenever visibility or position changes. With five targets, position 0 gives
     * NEXT, 4 gives PREVIOUS and 2 gives BOTH; a one-article list gives NEXT because the first
     * check wins.
     */
    val navigationState: LiveData<NavigationState> = combineLatest(buttonsVisible, pagePositionLive)
        .map { (buttonsVisible, position) ->

            if (buttonsVisible!!) {
                when {
                    // When on first article only show button to next
                    position.position == 0 -> NavigationState.NEXT

                    // When on last article only show button to previous
                    position.position == articleTargetsLive.value?.lastIndex -> NavigationState.PREVIOUS

                    // Otherwise show next and previous button
                    else -> NavigationState.BOTH
                }
            } else {
                NavigationState.NONE
            }
        }

    init {
        viewModelScope.launch {
            val allIssueTargets =
                newspaperRepository.getArticleTargets(target.newspaperIssueId)

            // Find position of current article in issue
            var articlePosition = allIssueTargets.indexOfFirst { it.articleId == target.articleId }

            val articleTargetWithMergeIsland = articleTargetListFilter(allIssueTargets)

            articleTargets.value = articleTargetWithMergeIsland

            // Find position of current article in the filtered targets
            articlePosition = articleTargetWithMergeIsland.indexOfFirst { it.articleId == target.articleId }
            // indexOfFirst yields -1 if the filter removed the article. The initial jump is made
            // without animation.
            pagePosition.value = PositionTransition(articlePosition, false)
        }
    }

    fun showNavigationButtons() {
        if (navigationButtonsVisible.value) {
            // Cancelling the running job restarts the three-second window instead of stacking
            // timers.
            navigationJob?.cancel()
            navigationJob = viewModelScope.launch {
                buttonsVisible.value = true
                delay(NAVIGATION_BUTTONS_VISIBLE_TIME)
                // After the delay the buttons stay visible when accessibility is enabled and are
                // hidden otherwise.
                buttonsVisible.value = accessibilityRepository.isEnabled
            }
        }
    }

    private companion object {
        private const val NAVIGATION_BUTTONS_VISIBLE_TIME = 3000L
    }
}
