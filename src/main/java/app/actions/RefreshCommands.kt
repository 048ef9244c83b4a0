package app.actions

interface RefreshCommands {
    sealed class RefreshCommand {
        /**
         * Takes no arguments, so every Refresh request is equal to every other.
         */
        data object Refresh : RefreshCommand()
    }
}
