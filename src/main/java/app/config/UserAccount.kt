package app.config

import app.domain.Subscription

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
    val subscriptions: List<Subscription>,
) {
    val subscription: Subscription?
        get() = subscriptions.firstOrNull()
}
