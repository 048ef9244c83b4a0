/*
 * Deletes the stored pages of the issues named in the command and reports the outcome as a Result.
 */
package usecase

import app.actions.IssuesCommands
import app.di2.NewspaperRepository

class DeleteDownloadedIssuesUseCase(private val newspaperReader: NewspaperRepository): IssuesCommands {
    override suspend fun invoke(command: IssuesCommands.IssuesCommand.Issues): Result<Unit> {
        // Any Throwable thrown by deletePages is returned as a failure instead of being rethrown.
        return try {
            newspaperReader.deletePages(command.issuesId)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

}
