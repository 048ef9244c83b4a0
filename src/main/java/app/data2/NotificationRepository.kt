package app.data2

import app.config.NotificationBanner

interface NotificationRepository {
    /**
     * The banners the server shows now; a failed request gives a failed Result.
     */
    suspend fun fetchBanners(): Result<List<NotificationBanner>>
}
