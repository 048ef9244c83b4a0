/*
 * Fetches notification banners through the banner fetcher and returns its Result directly, with no
 * filtering or error mapping.
 */
package usecase

import app.actions.BannersActions
import app.config.NotificationBanner
import app.repository2.NotificationBannerFetcher

internal class GetNotificationBannersUseCase(
    private val notificationRepository: NotificationBannerFetcher
): BannersActions {
    override suspend fun getBanners(): Result<List<NotificationBanner>> {
        return notificationRepository.fetchBanners()
    }
}
