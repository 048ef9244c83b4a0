/*
 * Models three kinds of advertisement as a sealed hierarchy, so a when over Advertisement can
 * cover every case without an else branch. Each variant repeats the id, customer, image, thumbnail
 * and start-date fields.
 */
package app.config

sealed class Advertisement {
    /**
     * Only this variant carries pixel dimensions and a target link.
     */
    data class DisplayAd(
        val advertisementId: Int,
        val customerName: String?,
        val imageUrl: String?,
        val thumbnailUrl: String?,
        val startDate: String?,
        val width: Int,
        val height: Int,
        val targetUrl: String?,
    ) : Advertisement()

    data class JobPosting(
        val advertisementId: Int,
        val customerName: String?,
        val imageUrl: String?,
        val thumbnailUrl: String?,
        val startDate: String?,
        val text: String?,
        val title: String?,
    ) : Advertisement()

    data class Obituary(
        val advertisementId: Int,
        val customerName: String?,
        val imageUrl: String?,
        val thumbnailUrl: String?,
        val startDate: String?,
        val text: String?,
        val name: String?,
    ) : Advertisement()
}
