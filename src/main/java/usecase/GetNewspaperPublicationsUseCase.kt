/*
 * Exposes the newspaper publication list, typed through the NewspaperGroup alias, by returning the
 * settings repository's Result unchanged.
 */
package usecase

import app.actions.PublicationsActions
import app.data2.SettingsRepository
import app.config.NewspaperPublication as NewspaperGroup

internal class GetNewspaperPublicationsUseCase(
    private val newspaperRepository: SettingsRepository
) : PublicationsActions {
  override suspend fun getPublications(): Result<List<NewspaperGroup>> =
      newspaperRepository.getNewspaperPublications()
}
