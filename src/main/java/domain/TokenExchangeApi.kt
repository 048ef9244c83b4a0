package domain

import app.config.AuthTokens
import app.config.AuthorizationCodeRequestData

/**
 * Exchanges an OAuth authorization code for the user's access and refresh tokens.
 */
interface TokenExchangeApi {
    suspend fun performTokenExchange(requestData: AuthorizationCodeRequestData): Result<AuthTokens>
}
