package app.actions

interface ProcessItemCommands {

    sealed class ProcessItemCommand {

        data class ProcessItem(override val id: Int, val name: String) : ProcessItemCommand()

        /**
         * Every subclass must supply an id, so callers can read it without casting.
         */
        abstract val id: Int
    }
}
