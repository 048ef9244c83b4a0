/*
 * Fetches notification banners as a Result list. The single action case carries the constant ID 0.
 */
package app.actions

import app.config.NotificationBanner

interface BannersActions {
    suspend fun getBanners(): Result<List<NotificationBanner>>

    sealed class BannersAction {
        data object GetBanners : BannersAction() {
            const val ID: Int = 0
        }
    }
}
