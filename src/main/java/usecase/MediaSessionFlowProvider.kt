package usecase

import app.actions.SessionsActions
import app.data2.SubscriptionSource

/**
 * Use case exposing the media session flow
 * */
class MediaSessionFlowProvider(private val mediaSessionRepository: SubscriptionSource) : SessionsActions {

  /**
   * Returns the media session flow of the repository
   * */
  override fun invoke(params: SessionsActions.SessionsAction) = mediaSessionRepository.getMediaSessions()
}
