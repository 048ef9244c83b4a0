package app.actions

interface DeleteAllCommands {
    sealed class DeleteAllCommand {
        /**
         * Takes no arguments, so every DeleteAll request is the same instance.
         */
        data object DeleteAll : DeleteAllCommand()
    }
}
