package common

import net.openid.appauth.Preconditions

/**
 * AppAuth's argument checks under the names the token exchange uses; each throws when its check
 * fails.
 */
object ArgumentChecks {
    fun requireNotEmpty(value: String?, message: String): String = Preconditions.checkNotEmpty(value, message)

    fun <T : Any> requireNotNull(message: String, value: T?): T = Preconditions.checkNotNull(value, message)!!

    fun requireNullOrNotEmpty(value: String?, message: String): String? = Preconditions.checkNullOrNotEmpty(value, message)
}
