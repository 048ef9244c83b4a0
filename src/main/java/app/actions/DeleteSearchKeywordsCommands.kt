/*
 * Declares a parameterless suspending call that clears the search keywords, reporting failure
 * through Result.
 */
package app.actions

interface DeleteSearchKeywordsCommands {
    suspend operator fun invoke(): Result<Unit>

    sealed class DeleteSearchKeywordsCommand {
        data object DeleteSearchKeywords : DeleteSearchKeywordsCommand()
    }
}
