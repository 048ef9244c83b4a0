/*
 * Declares a suspending call that turns one newspaper into a DownloadResult, with a flag saying
 * whether metering is ignored.
 */
package app.actions

import app.config.DownloadResult

import app.config.Newspaper

interface IssueCommands {
    suspend operator fun invoke(action: IssueCommand.Issue): Result<DownloadResult>

    sealed class IssueCommand {
        data class Issue(val newspaper: Newspaper, val isMeteringIgnored: Boolean) : IssueCommand()
    }
}
