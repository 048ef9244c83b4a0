/*
 * Carries a banner's id and its optional message, button text and button link, compared, hashed
 * and printed by all four values.
 */
package app.config

class NotificationBanner(
    val id: String,
    val message: String?,
    val buttonText: String?,
    val buttonUrl: String?
) {
    /**
     * Two banners with the same id but different text are not equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is NotificationBanner &&
                id == other.id && message == other.message &&
                buttonText == other.buttonText && buttonUrl == other.buttonUrl)
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Each null optional field contributes 0.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (buttonUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationBanner(id=$id, message=$message, buttonText=$buttonText, " +
                "buttonUrl=$buttonUrl)"
    }
}
