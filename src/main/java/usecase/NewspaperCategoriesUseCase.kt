/*
 * Fetches newspaper categories by delegating straight to the settings repository and returning its
 * result as is.
 */
package usecase

import app.actions.CategoriesAction
import app.data2.SettingsRepository

class NewspaperCategoriesUseCase(
    private val newspaperRepository: SettingsRepository
) : CategoriesAction {

    override suspend fun fetchNewspaperCategories() =
        newspaperRepository.getNewspaperCategories()
}
