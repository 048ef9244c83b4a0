/*
 * Holds five nullable values; additionalParameters is a MutableMap, so its contents can still
 * change after the object is built.
 */
package app.config

data class AuthorizationCodeRequestData(
    val redirectUri: String?,
    val codeVerifier: String?,
    val authorizationCode: String?,
    val additionalParameters: MutableMap<String?, String?>?,
    val nonce: String?,
)
