package app.actions

interface ProcessPathActions {
    sealed class ProcessPathAction {
        /**
         * Data class, so two ProcessPath values with equal path strings compare equal.
         */
        data class ProcessPath(val path: String) : ProcessPathAction()
    }
}
