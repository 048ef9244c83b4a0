package app.data.api

import android.net.Uri
import android.text.TextUtils
import app.config.ApplicationDetails
import app.config.AuthTokens
import app.config.AuthorizationCodeRequestData
import common.ArgumentChecks
import domain.TokenExchangeApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse
import nl.selsaren.pubble.domain.exceptions.AuthExceptions
import oauth.AdditionalParameterValidator
import oauth.CodeExchangeRequest
import oauth.CodeVerifierValidator
import java.util.Collections

/**
 * Exchanges an authorization code for tokens through AppAuth's AuthorizationService and turns its
 * callback into a suspending Result.
 */
class AppAuthTokenExchangeApi(
    private val appConfig: ApplicationDetails,
    private val authorizationService: AuthorizationService,
    private val authConfiguration: AuthorizationServiceConfiguration
) : TokenExchangeApi {

    override suspend fun performTokenExchange(requestData: AuthorizationCodeRequestData): Result<AuthTokens> {
        // Checks that throw inside this block are rethrown to the caller instead of being returned
        // as Result.failure.
        return suspendCoroutine { continuation ->
            // Validate the parts of the authorization code request before it is built
            val clientId = appConfig.oAuthClientId
            ArgumentChecks.requireNotEmpty(clientId, "clientId cannot be null or empty")
            ArgumentChecks.requireNotEmpty("authorization_code", "grantType cannot be null or empty")
            val redirectUri = Uri.parse(requestData.redirectUri)
            if (redirectUri != null) {
                ArgumentChecks.requireNotNull("redirectUri must have a scheme", redirectUri.scheme)
            }
            // The code verifier is optional and is only validated when present.
            val codeVerifier = requestData.codeVerifier
            if (codeVerifier != null) {
                CodeVerifierValidator.check(codeVerifier)
            }
            val authorizationCode = requestData.authorizationCode
            ArgumentChecks.requireNullOrNotEmpty(authorizationCode, "authorization code must not be empty")
            // Additional parameters must not reuse the request's reserved parameter names.
            val additionalParameters = AdditionalParameterValidator.validate(
                requestData.additionalParameters,
                CodeExchangeRequest.RESERVED_PARAMETERS
            )
            // An empty nonce counts as no nonce.
            val nonce = if (TextUtils.isEmpty(requestData.nonce)) null else requestData.nonce
            // Together with the earlier check, this requires the authorization code to be both
            // non-null and non-empty.
            ArgumentChecks.requireNotNull(
                "authorization code must be specified for grant_type = authorization_code",
                authorizationCode
            )
            if (redirectUri == null) {
                throw IllegalStateException("no redirect URI specified on token request for code exchange")
            }
            authorizationService.performTokenRequest(
                CodeExchangeRequest(
                    authConfiguration,
                    clientId,
                    nonce,
                    "authorization_code",
                    redirectUri,
                    authorizationCode,
                    codeVerifier,
                    Collections.unmodifiableMap(additionalParameters)
                ), TokenExchangeCallback(continuation)
            )
        }
    }

    /**
     * Resumes the continuation for a single completion. A second call would resume it twice, and
     * that throws IllegalStateException.
     */
    class TokenExchangeCallback(private val continuation: Continuation<Result<AuthTokens>>) :
        AuthorizationService.TokenResponseCallback {

        override fun onTokenRequestCompleted(
            response: TokenResponse?,
            ex: AuthorizationException?
        ) {
            val accessToken = response?.accessToken
            val refreshToken = response?.refreshToken

            // Order matters: an exception wins over any response, and a missing access token is
            // reported before a missing refresh token. Blank tokens count as missing.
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
