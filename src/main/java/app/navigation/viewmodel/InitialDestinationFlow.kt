/*
 * Combines the onboarding preference, the auth status and the current route URL into one
 * destination and posts it through postRoute each time any of the three changes. The checks run in
 * a fixed order: onboarding first, then auth, then the URL's parsed deep link, so unfinished
 * onboarding hides any deep link.
 */
package app.navigation.viewmodel

import app.actions.PreferenceQueries
import app.actions.StatusActions
import app.config.MessageTarget
import app.config.NavigationDestination
import app.extensions.collectFlow as collectWith
import app.extensions.toFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import usecase.GetAppPreferencesUseCase
import usecase.OnboardingCompletedUseCase

/**
 * Body of NavigationViewModel.handleInitialDestination().
 * Maps onboarding / authentication state and captured URL events to a NavigationDestination,
 * falling back to News.
 */
internal class InitialDestinationFlow(private val viewModel: NavigationViewModel) {
    suspend fun run() {
        // distinctUntilChanged keeps a repeated preference value from rerunning the mapping and
        // posting the same route again.
        val onboardingFlow = toFlow((viewModel.onboardingUseCase as GetAppPreferencesUseCase)(PreferenceQueries.PreferenceQuery.GetPreference)).distinctUntilChanged()
        val authFlow = toFlow((viewModel.authUseCase as OnboardingCompletedUseCase)(StatusActions.StatusAction.GetStatus))
        combine(onboardingFlow, authFlow, viewModel.routeState) { onboardingCompleted, authCompleted, url ->
            if (!onboardingCompleted) {
                return@combine NavigationDestination.Onboarding
            }
            if (!authCompleted) {
                return@combine NavigationDestination.Authentication
            }
            // A null URL or a null parse result leaves destination null; a Newspaper target with
            // category c becomes NewspaperOverviewTab(c), and a null from any branch falls back to
            // News below.
            val destination = when (val deepLink = url?.let(viewModel.urlEvents::parseString)) {
                null -> null
                is MessageTarget.Internet ->
                    viewModel.getRouteFromUndefinedArticle(deepLink.id, "InternetArticle")
                is MessageTarget.Newspaper -> {
                    NavigationDestination.NewspaperOverviewTab(deepLink.category)
                }

                is MessageTarget.None -> viewModel.openDeepLinkPath(deepLink)
            }
            destination ?: NavigationDestination.News
        }.collectWith { destination ->
            viewModel.postRoute(destination)
        }
    }
}
