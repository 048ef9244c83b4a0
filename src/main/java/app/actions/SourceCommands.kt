package app.actions

interface SourceCommands {
    /**
     * Exactly two choices, Local or Remote, so a `when` over them needs no else.
     */
    sealed class SourceCommand {
        data object Local : SourceCommand()
        data object Remote : SourceCommand()
    }
}
