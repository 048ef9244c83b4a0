package auth2

import app.config.AuthorizationCodeRequestData
import app.config.AuthorizationResult
import oauth.OAuthProvider

class UnsupportedOAuthProvider : OAuthProvider {

    val providerName: String = "Basic"

    /**
     * Always returns a failed Result rather than throwing.
     */
    override suspend fun authenticate(requestData: AuthorizationCodeRequestData): Result<AuthorizationResult> {
        return Result.failure(Exception("OAuth not supported on $providerName"))
    }
}
