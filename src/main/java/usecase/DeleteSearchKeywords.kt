package usecase

import app.actions.DeleteSearchKeywordsCommands
import app.data2.NotificationApi

/**
 * Use case for deleting the search keywords
 * */
class DeleteSearchKeywords(private val searchRepository: NotificationApi) : DeleteSearchKeywordsCommands {

  /**
   * Deletes the stored search keywords
   * */
  override suspend fun invoke() = searchRepository.deleteSearchKeywords()
}
