/*
 * Mirrors the preference flow into isVisible, suspending for as long as that flow keeps emitting.
 */
package app.news.ui

import app.actions.PreferenceQueries
import nl.selsaren.pubble.news.ui.BottomMenuViewModel
import kotlinx.coroutines.flow.collectLatest

class BottomMenuSettingsLoader(private val viewModel: BottomMenuViewModel)   {

    suspend operator fun invoke() {
        viewModel.configuration(PreferenceQueries.PreferenceQuery.GetPreference).collectLatest {
            viewModel.isVisible.value = it
        }
    }
}
