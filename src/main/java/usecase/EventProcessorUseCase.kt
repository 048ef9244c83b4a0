/*
 * Routes each kind of view command to a single preference-store write, passing the command's
 * fields through unchanged, and reports the outcome as a Result.
 */
package usecase

import app.actions.ViewCommands
import app.actions.ViewCommands.ViewCommand
import app.data2.PreferenceStore

class EventProcessorUseCase(
    private val repository: PreferenceStore
) : ViewCommands {
    /**
     * An exception from any store call is caught by runCatching and returned as a failure, so
     * callers never see it thrown.
     */
    override suspend fun process(event: ViewCommand): Result<Unit> = runCatching {
        when (event) {
            is ViewCommand.Track -> repository.removeKey(
                event.json
            )
            is ViewCommand.SingleImageGalleryDialog -> repository.setCredentials(
                event.imageUrl,
                event.text
            )
            is ViewCommand.ImageLinkDialog -> repository.setPair(
                event.imageUrl,
                event.linkUrl
            )
            is ViewCommand.NavigateTo -> repository.setAuthToken(
                event.json
            )
            is ViewCommand.TabSelection -> repository.setString(
                event.tabName
            )
            is ViewCommand.ToggleVoiceOver -> repository.setFlag(
                event.enabled
            )
        }
    }
}
