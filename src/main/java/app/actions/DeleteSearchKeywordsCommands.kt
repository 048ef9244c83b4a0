package app.actions

interface DeleteSearchKeywordsCommands {
    sealed class DeleteSearchKeywordsCommand {
        /**
         * Carries no selection, so the command cannot name which keywords to remove.
         */
        data object DeleteSearchKeywords : DeleteSearchKeywordsCommand()
    }
}
