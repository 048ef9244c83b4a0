package app.actions

interface RedirectCommands {
    sealed class RedirectCommand {
        /**
         * The URL arrives as an unparsed String; nothing here checks its form.
         */
        data class ProcessRedirectUrl(val redirectUrl: String) : RedirectCommand()
    }
}
