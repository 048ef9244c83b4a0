/*
 * Asks the view model to reload preferences from the remote source when invoked.
 */
package app.news.ui

import app.actions.SourceCommands.SourceCommand
import nl.selsaren.pubble.news.ui.NewsfeedViewModel

class RefreshAppConfigurationCoroutine(private val viewModel: NewsfeedViewModel) {

    suspend fun invoke() {
        viewModel.preferences(SourceCommand.Remote)
    }
}
