/*
 * Implements token exchange by always returning a failure Result naming the "Basic" provider,
 * rather than throwing.
 */
package auth2

import app.config.AuthorizationCodeRequestData
import app.config.AuthTokens
import domain.TokenExchangeApi

class UnsupportedOAuthProvider : TokenExchangeApi {

    val providerName: String = "Basic"

    override suspend fun performTokenExchange(requestData: AuthorizationCodeRequestData): Result<AuthTokens> {
        return Result.failure(Exception("OAuth not supported on $providerName"))
    }
}
