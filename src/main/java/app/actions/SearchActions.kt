package app.actions

interface SearchActions {
    sealed class SearchAction {
        /**
         * Nothing checks keyword here, so an empty string still forms a Search.
         */
        data class Search(val keyword: String) : SearchAction()
    }
}
