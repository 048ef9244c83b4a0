/*
 * Describes one newsletter, how it is displayed and its subscription state.
 */
package app.config

data class Newsletter(
    val id: Int,
    val name: String,
    val display: NewsletterDisplay,
    val isSubscribed: Boolean,
)
