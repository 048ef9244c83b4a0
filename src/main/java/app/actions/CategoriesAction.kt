package app.actions

interface CategoriesAction {

    /**
     * GetCategories is the only case, so a when over it stays exhaustive.
     */
    sealed class CategoriesRequest {
        data object GetCategories : CategoriesRequest()
    }
}
