package domain

import app.config.AuthTokens
import app.config.AuthorizationCodeRequestData

/**
 * Exchanges the authorization code of an OAuth sign-in for the access and refresh tokens.
 */
interface TokenExchangeApi {
    suspend fun performTokenExchange(requestData: AuthorizationCodeRequestData): Result<AuthTokens>
}
