package app.actions

interface DeleteAccountCommands {
    sealed class DeleteAccountCommand {
        /**
         * Takes no arguments, so one shared instance serves every request.
         */
        data object DeleteAccount : DeleteAccountCommand()
    }
}
