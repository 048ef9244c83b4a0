/*
 * Routes UI events through one suspending process call, where tracking and navigation pass raw
 * JSON strings and the other events carry a tab name, a flag or dialog content.
 */
package app.actions

interface ViewCommands {
    suspend fun process(event: ViewCommand): Result<Unit>

    sealed class ViewCommand {
        data class Track(val json: String) : ViewCommand()
        data class NavigateTo(val json: String) : ViewCommand()
        data class TabSelection(val tabName: String) : ViewCommand()
        data class ToggleVoiceOver(val enabled: Boolean) : ViewCommand()
        // Both URLs are nullable, so a handler must cope with either one or both being absent.
        data class ImageLinkDialog(val imageUrl: String?, val linkUrl: String?) : ViewCommand()
        data class SingleImageGalleryDialog(val imageUrl: String?, val text: String?) : ViewCommand()
    }
}
