/*
 * Declares a suspending category fetch that reports failure through Result, plus its request.
 */
package app.actions

import app.config.Category

interface CategoriesAction {
    suspend fun fetchNewspaperCategories(): Result<List<Category>>


    sealed class CategoriesRequest {
        data object GetCategories : CategoriesRequest()
    }
}
