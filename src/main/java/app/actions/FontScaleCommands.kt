package app.actions

interface FontScaleCommands {
    sealed class FontScaleCommand {
        /**
         * Any Int is accepted; no range is enforced here.
         */
        data class SetFontScale(val fontScale: Int) : FontScaleCommand()
    }
}
