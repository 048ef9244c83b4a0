/*
 * Declares a suspending setter for an integer font scale, reporting failure through Result.
 */
package app.actions

interface FontScaleCommands {
    suspend fun setFontScale(params: FontScaleCommand.SetFontScale): Result<Unit>
    sealed class FontScaleCommand {
        data class SetFontScale(val fontScale: Int) : FontScaleCommand()
    }
}
