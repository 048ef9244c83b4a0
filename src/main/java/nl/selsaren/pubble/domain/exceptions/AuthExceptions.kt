/*
 * Defines a closed set of authentication failures that callers can match exhaustively with when;
 * each is a data class, so two with the same message compare equal.
 */
package nl.selsaren.pubble.domain.exceptions

sealed class AuthExceptions(message: String?) : Exception(message) {
  data class NotSupported(override val message: String? = "OAuth is disabled") : AuthExceptions(message)
  data class Cancelled(override val message: String? = "OAuth flow was cancelled") : AuthExceptions(message)
  /**
   * This subclass and the next three take a message with no default, though null is still
   * accepted.
   */
  data class MissingRefreshToken(override val message: String?) : AuthExceptions(message)
  data class MissingAccessToken(override val message: String?) : AuthExceptions(message)
  data class RefreshNotAuthorized(override val message: String?) : AuthExceptions(message)
  data class AuthenticateNotAuthorized(override val message: String?) : AuthExceptions(message)
  data class MissingTokenExchangeResultData(override val message: String? = "Received no TokenExchange Response") : AuthExceptions(message)
  data class MissingAuthorizationCodeData(override val message: String? = "AuthorizationCodeRequestData null or empty") : AuthExceptions(message)
}
