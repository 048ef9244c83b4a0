package mapper

import app.config.UserAccount
import nl.selsaren.pubble.data.model.UserPersistence

/**
 * Builds the signed-in account from the stored user and its access token. The account's login
 * name is its e-mail address, and its member status the access levels the account holds. No
 * stored field counts credits, so none are left.
 */
object UserMapper {

    fun toUserAccount(user: UserPersistence, token: String): UserAccount = UserAccount(
        id = user.id,
        email = user.email,
        firstName = user.firstName,
        lastName = user.lastName,
        username = user.email,
        memberStatus = user.accessLevels.joinToString(","),
        creditLeft = 0,
        token = token,
        subscriptions = user.subscriptions.orEmpty(),
    )
}
