/*
 * Loads notification banners from the API and maps each DTO field by field into a
 * NotificationBanner, returning the list or the caught error as a Result.
 */
package app.repository2

import app.data.api.PubbleApi
import app.config.NotificationBanner
import app.data2.NotificationRepository
import timber.log.Timber

class NotificationBannerFetcher(private val api: PubbleApi) : NotificationRepository {

    override suspend fun fetchBanners(): Result<List<NotificationBanner>> = try {
        val banners = api.getNotificationBanners().map { dto ->
            NotificationBanner(
                id = dto.id,
                message = dto.bannerMessage,
                buttonText = dto.buttonText,
                buttonUrl = dto.buttonUrl,
            )
        }
        Result.success(banners)
    } catch (throwable: Throwable) {
        Timber.e(throwable, "An error occurred while getting the notification banners")
        Result.failure(throwable)
    }
}
