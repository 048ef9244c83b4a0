/*
 * Holds notification fields, all nullable with null defaults, so a payload can be built from any
 * subset of them and the missing ones stay null.
 */
package app.config

data class PushPayload(
    val notificationId: String? = null,
    val articleId: String? = null,
    val category: String? = null,
    val notificationChannelId: String? = null,
    val notificationTitle: String? = null,
    val notificationBody: String? = null,
    val notificationImage: String? = null,
    val notificationUrl: String? = null
)
