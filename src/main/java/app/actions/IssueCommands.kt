package app.actions

import app.config.Newspaper

interface IssueCommands {
    sealed class IssueCommand {
        /**
         * isMeteringIgnored is passed explicitly, so each request states its own metering choice.
         */
        data class Issue(val newspaper: Newspaper, val isMeteringIgnored: Boolean) : IssueCommand()
    }
}
