package app.config

import nl.selsaren.pubble.data.api.model.SubscriptionDto

/**
 * The signed-in user (or, with id 0 and member status "visitor", an anonymous visitor holding
 * only a token). subscription is the first of the user's subscriptions.
 */
data class UserAccount(
    val id: Long,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val username: String,
    val memberStatus: String,
    val creditLeft: Int,
    val token: String,
    val subscriptions: List<SubscriptionDto>,
) {
    val subscription: SubscriptionDto?
        get() = subscriptions.firstOrNull()
}
