package oauth

import android.net.Uri
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest

/**
 * The token request that exchanges an authorization code, built with AppAuth's TokenRequest.
 */
object CodeExchangeRequest {
    /**
     * The parameters the request sets itself, so extra parameters may not use these names.
     */
    val RESERVED_PARAMETERS: Set<String> = setOf(
        "client_id",
        "code",
        "code_verifier",
        "grant_type",
        "redirect_uri",
        "refresh_token",
        "scope"
    )

    operator fun invoke(
        configuration: AuthorizationServiceConfiguration,
        clientId: String,
        nonce: String?,
        grantType: String,
        redirectUri: Uri,
        authorizationCode: String?,
        codeVerifier: String?,
        additionalParameters: Map<String, String>
    ): TokenRequest = TokenRequest.Builder(configuration, clientId)
        .setNonce(nonce)
        .setGrantType(grantType)
        .setRedirectUri(redirectUri)
        .setAuthorizationCode(authorizationCode)
        .setCodeVerifier(codeVerifier)
        .setAdditionalParameters(additionalParameters)
        .build()
}
