/*
 * Declares a suspending call over a Set of issue ids, so no id appears twice.
 */
package app.actions

interface IssuesCommands {
    suspend operator fun invoke(command: IssuesCommand.Issues): Result<Unit>

    sealed class IssuesCommand {
        data class Issues(val issuesId: Set<String>) : IssuesCommand()
    }
}
