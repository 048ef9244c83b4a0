package usecase

import app.actions.PublicationsActions
import app.data2.SettingsRepository

internal class GetNewspaperPublicationsUseCase(
    private val newspaperRepository: SettingsRepository
) : PublicationsActions {
  /**
   * Returns the repository's category groups unchanged, including any failure Result.
   */
  override suspend fun getPublications(): Result<List<NewspaperGroup>> =
      newspaperRepository.fetchCategories()
}
