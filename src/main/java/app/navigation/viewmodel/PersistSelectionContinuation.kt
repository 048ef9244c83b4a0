/*
 * Saves a chosen selector value through the store that matches its type. It reports the outcome
 * through loadingState.
 */
package app.navigation.viewmodel

import app.actions.OnboardingActions
import app.actions.RegionPreferenceCommands
import app.config.NewspaperPublication
import app.config.Region
import app.config.Selector
import nl.selsaren.pubble.core.viewmodels.SelectorDialogViewModel
import uistate.LoadState

internal suspend fun SelectorDialogViewModel.persistSelection(selection: Selector<*>) {
    // Publications go to preferenceSource as an onboarding action and regions go to
    // selectorUseCase, each rebuilt from the chosen value's fields. Any other type throws before
    // loadingState is touched.
    val result = when (val value = selection.value) {
        is NewspaperPublication -> preferenceSource(
            OnboardingActions.OnboardingAction.PublicationSelection(
                NewspaperPublication(value.id, value.name, value.category),
            ),
        )
        is Region -> selectorUseCase.execute(
            RegionPreferenceCommands.RegionPreferenceCommand.SetRegionPreference(
                Region(
                    name = value.name,
                    header = value.header,
                    websiteUrl = value.websiteUrl,
                ),
            ),
        )
        else -> throw UnsupportedOperationException("no selector for this value: $value")
    }
    if (result.isSuccess) {
        loadingState.setValue(LoadState.Success(true))
    }
    // A failed result sets a failure with no error type.
    result.exceptionOrNull()?.let { loadingState.setValue(LoadState.Failure()) }
}
