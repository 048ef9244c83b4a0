/*
 * Refreshes an expired session when OkHttp reports an authentication challenge, and clears the
 * stored session when the refresh cannot succeed. On a first challenge it reads the stored user
 * and refresh token and exchanges them through tokenStore. It then saves both new tokens and
 * returns the request again with a new Authorization header and a retry tag. If the request
 * already carries the tag, or anything in the refresh fails, it refreshes
 * savedArticlesLocalDataSource, deletes the user and both tokens, and returns null so OkHttp stops
 * retrying.
 */
package auth

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.config.AuthToken
import app.config.datasource.UserDataSource
import app.data.api.AuthApi
import app.logging.Logger
import app.util.toAuthHeader
import contracts.RemoteDataService
import nl.selsaren.pubble.data.api.model.CredentialsDto
import nl.selsaren.pubble.domain.exceptions.AuthExceptions
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class PubbleAuthenticator(
    private val userDataSource: UserDataSource,
    private val savedArticlesLocalDataSource: RemoteDataService,
    private val tokenStore: AuthApi,
) : Authenticator {

    /**
     * Synchronized so concurrent challenges run one refresh at a time, each one blocking its
     * calling thread through runBlocking.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Only requests rebuilt by this method carry this tag, so reaching this branch means the
        // refreshed token was rejected as well.
        if (response.request.tag(Any::class.java) == "RETRY_TAG") {
            runBlocking {
                savedArticlesLocalDataSource.refresh()
                userDataSource.deleteUserToken()
                userDataSource.deleteUser()
                userDataSource.deleteUserRefreshToken()
            }
            return null
        }

        Logger.log("authenticator refreshing session")
        val request = response.request
        // runCatching turns every thrown exception, including the AuthExceptions below, into a
        // failed result that leads to the cleanup branch.
        val token = runCatching {
            runBlocking(EmptyCoroutineContext) {
                val user = userDataSource.getUser().first()
                    ?: throw AuthExceptions.RefreshNotAuthorized("Missing User")
                val refreshToken = userDataSource.getUserRefreshToken()
                if (refreshToken.isNullOrBlank()) {
                    throw AuthExceptions.MissingRefreshToken("For ${user.id}")
                }
                CredentialsDto(
                    grantType = "refresh_token",
                    clientId = clientId,
                    subscriber = user.id.toString(),
                    refreshToken = refreshToken
                ).run {
                    tokenStore.fetchAuthToken(this).run {
                        // The checks run in order: a failed call, then a blank access token, then
                        // a blank refresh token. Only when all three pass are both tokens saved,
                        // the access token first.
                        when {
                            !isSuccess -> throw AuthExceptions.RefreshNotAuthorized(errorMessage)
                            accessToken.isNullOrBlank() -> throw AuthExceptions.MissingAccessToken(
                                errorMessage
                            )

                            this.refreshToken.isNullOrBlank() -> throw AuthExceptions.MissingRefreshToken(
                                errorMessage
                            )

                            else -> {
                                userDataSource.setUserToken(accessToken)
                                userDataSource.setUserRefreshToken(this.refreshToken)
                                // The access token is the lambda's result and becomes the value
                                // held in token.
                                accessToken
                            }
                        }
                    }
                }
            }
        }
        token.exceptionOrNull()?.let {
            Logger.logError(it)
        }

        return token.getOrNull()?.let { accessToken ->
            request.newBuilder().run {
                // Only the second element of the header pair is used as the Authorization value.
                header("Authorization", AuthToken.Anonymous(accessToken).toAuthHeader().second)
                tag(Any::class.java, "RETRY_TAG")
                build()
            }
        } ?: run {
            runBlocking {
                savedArticlesLocalDataSource.refresh()
                userDataSource.deleteUserToken()
                userDataSource.deleteUser()
                userDataSource.deleteUserRefreshToken()
            }
            return null
        }
    }

    /**
     * Sent as clientId in every refresh request.
     */
    private val clientId = "YOUR_CLIENT_ID"
}
