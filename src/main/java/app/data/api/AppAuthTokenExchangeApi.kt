/*
 * Exchanges an OAuth authorization code for access and refresh tokens through the AppAuth library
 * and offers this as a suspending call. performTokenExchange builds a TokenRequest from the
 * request data and the injected client id and service configuration. It then suspends until
 * AuthorizationService calls back. TokenExchangeCallback holds the suspended continuation and
 * resumes it once, turning the response or exception into the outcome.
 */
package app.data.api

import android.net.Uri
import app.config.ApplicationDetails
import app.config.AuthTokens
import app.config.AuthorizationCodeRequestData
import domain.TokenExchangeApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import nl.selsaren.pubble.domain.exceptions.AuthExceptions
import java.util.Collections

class AppAuthTokenExchangeApi(
    private val appConfig: ApplicationDetails,
    private val authorizationService: AuthorizationService,
    private val authConfiguration: AuthorizationServiceConfiguration
) : TokenExchangeApi {

    override suspend fun performTokenExchange(requestData: AuthorizationCodeRequestData): Result<AuthTokens> {
        // suspendCoroutine bridges the callback API: the coroutine stays suspended until the
        // callback resumes it, and it has no cancellation hook, so cancelling the caller does not
        // stop the request.
        return suspendCoroutine { continuation ->
            // The builder checks the request as it is built: client id, redirect URI scheme, code
            // verifier, authorization code and the additional parameters; an empty nonce counts as
            // no nonce.
            val request = TokenRequest.Builder(authConfiguration, appConfig.oAuthClientId)
                .setGrantType(GrantTypeValues.AUTHORIZATION_CODE)
                .setRedirectUri(requestData.redirectUri?.let { Uri.parse(it) })
                .setCodeVerifier(requestData.codeVerifier)
                .setAuthorizationCode(requestData.authorizationCode)
                .setAdditionalParameters(requestData.additionalParameters?.let { Collections.unmodifiableMap(it) } as Map<String, String>?)
                .setNonce(requestData.nonce)
                .build()
            authorizationService.performTokenRequest(request, TokenExchangeCallback(continuation))
        }
    }

    class TokenExchangeCallback(private val continuation: Continuation<Result<AuthTokens>>) :
        AuthorizationService.TokenResponseCallback {

        override fun onTokenRequestCompleted(
            response: TokenResponse?,
            ex: AuthorizationException?
        ) {
            // These are copied into locals so that, after the isNullOrBlank checks, the compiler
            // smart-casts them to non-null String for AuthTokens.
            val accessToken = response?.accessToken
            val refreshToken = response?.refreshToken

            // The checks run in order: a reported exception wins over any response, then a missing
            // response, then a blank access token, then a blank refresh token. The failure
            // branches resume with an exception, so performTokenExchange throws it rather than
            // returning a failed Result; only the last branch returns a value.
            when {
                ex != null ->continuation.resumeWith(Result.failure(ex))

                response == null ->
                    continuation.resumeWith(Result.failure(AuthExceptions.MissingTokenExchangeResultData()))

                accessToken.isNullOrBlank() ->
                    continuation.resumeWith(Result.failure(AuthExceptions.MissingAccessToken("Received no Access Token")))

                refreshToken.isNullOrBlank() ->
                    continuation.resumeWith(Result.failure(AuthExceptions.MissingRefreshToken("Received no Refresh Token")))

                else ->
                    continuation.resume(Result.success(AuthTokens(accessToken, refreshToken)))
            }
        }
    }
}
