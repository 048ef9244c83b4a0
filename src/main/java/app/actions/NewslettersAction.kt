package app.actions

interface NewslettersAction {

    /**
     * Newsletters is the only request in this hierarchy and takes no parameters.
     */
    sealed class NewslettersRequest {
        data object Newsletters : NewslettersRequest()
    }
}
