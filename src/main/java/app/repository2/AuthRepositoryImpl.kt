/*
 * Handles account creation, account deletion, password reset and login against remote APIs, and
 * stores tokens and the user locally after a successful login. Each public call wraps its work in
 * runCatching and passes the outcome through wrapExceptionToResult, and a response whose success
 * flag is false is first turned into a thrown exception. Both login paths, password credentials
 * and authorization-code exchange, reduce to an AuthenticationResultDto. That DTO goes to
 * performAuthenticateRequest, which validates it, clears stored user data on failure, and
 * otherwise calls finishLoginAndSetTokens.
 */
package app.repository2

import app.config.ApplicationDetails
import app.config.AuthToken
import app.config.AuthorizationCodeRequestData
import app.config.ReadArticlesRetentionPeriod
import app.config.datasource.AppPreferenceDataSource
import app.config.datasource.UserDataSource
import app.data.api.AuthApi
import domain.TokenExchangeApi
import app.data.api.PubbleApi
import app.data2.SubscriptionApi
import timber.log.Timber
import app.util.toAuthHeader
import app.util.wrapExceptionToResult
import nl.selsaren.pubble.data.api.model.AuthenticationResultDto
import nl.selsaren.pubble.data.api.model.CredentialsDto
import nl.selsaren.pubble.data.api.model.EmailDto
import nl.selsaren.pubble.data.model.UserPersistence
import nl.selsaren.pubble.domain.exceptions.AuthExceptions
import nl.selsaren.pubble.domain.exceptions.BusinessException

internal class AuthRepositoryImpl(
    private val appConfig: ApplicationDetails,
    private val authApi: PubbleApi,
    private val loginApi: AuthApi,
    private val oAuthTokenExchangeApi: TokenExchangeApi,
    private val userDataSource: UserDataSource,
    private val preferenceDataSource: AppPreferenceDataSource
) : SubscriptionApi {

    override suspend fun createAccount(email: String): Result<Unit> = runCatching {
        authApi.createAccount(EmailDto(email)).also {
            // A response with isSuccess false becomes a BusinessException carrying its error
            // message, or an empty message when none is given, and wrapExceptionToResult then
            // shapes the failed Result.
            if (!it.isSuccess) throw BusinessException(it.errorMessage ?: "")
        }
        // Returning Unit discards the response, so a successful Result carries no payload.
        Unit
    }.wrapExceptionToResult()

    override suspend fun deleteAccount(): Result<Unit> {
        return runCatching {
            authApi.forgetAccount().also {
                if (!it.isSuccess) {
                    Timber.e("Failed to delete account")
                    // The failure is logged here without an exception and again in onFailure below
                    // with the thrown exception attached.
                    throw Exception("Failed to delete account")
                }
            }
            Unit
        }.onFailure {
            Timber.e(it, it.message ?: "An error occurred while deleting the account")
        }.wrapExceptionToResult()
    }

    override suspend fun sendResetPasswordInstructions(email: String): Result<Unit> = runCatching {
        // Builds an anonymous auth header from the app's bearer token and keeps only the second
        // element of the returned pair as the authorization value.
        val authorization = AuthToken.Anonymous(appConfig.bearerToken).toAuthHeader().second
        loginApi.requestPasswordReset(authorization, email).also {
            if (!it.isSuccess) throw BusinessException(it.errorMessage ?: "")
        }
        Unit
    }.wrapExceptionToResult()

    override suspend fun authenticate(
        email: String,
        password: String
    ): Result<Unit> =
        performAuthenticateRequest {
            // The same bearer token used for anonymous headers is sent as clientId alongside the
            // credentials.
            loginApi.fetchAuthToken(
                CredentialsDto(
                    loginId = email,
                    password = password,
                    clientId = appConfig.bearerToken
                )
            )
        }

    override suspend fun authenticateWithToken(
        request: AuthorizationCodeRequestData
    ): Result<Unit> = performAuthenticateRequest {
        // A failed exchange is not rethrown but mapped to an unsuccessful DTO holding its message,
        // so performAuthenticateRequest reports it as AuthenticateNotAuthorized and clears user
        // data.
        oAuthTokenExchangeApi.performTokenExchange(request)
            .fold(
                onSuccess = {
                    AuthenticationResultDto(
                        errorMessage = null,
                        isSuccess = true,
                        accessToken = it.accessToken,
                        refreshToken = it.refreshToken
                    )
                },
                onFailure = {
                    AuthenticationResultDto(
                        errorMessage = it.message,
                        isSuccess = false,
                        accessToken = null,
                        refreshToken = null
                    )
                }
            )
    }

    /**
     * Removes the access token, the refresh token and the stored user, and is called only when the
     * authentication result fails validation.
     */
    private suspend fun clearUserData() {
        userDataSource.deleteUserToken()
        userDataSource.deleteUserRefreshToken()
        userDataSource.deleteUser()
    }

    private suspend fun finishLoginAndSetTokens(accessToken: String, refreshToken: String) {
        userDataSource.setUserToken(accessToken)
        userDataSource.setUserRefreshToken(refreshToken)

        // The account is fetched after both tokens are stored. If this call or a later store
        // fails, mapCatching yields a failed Result, but clearUserData does not run because
        // onFailure comes before mapCatching.
        val user = authApi.getAccount()
        userDataSource.setUser(
            persistence = UserPersistence(
                id = user.id,
                email = user.email,
                firstName = user.firstName,
                lastName = user.lastName,
                accountMetadata = user.accountMetadata,
                accessLevels = user.accessLevels,
                subscriptions = user.subscriptions
            )
        )
        // A missing retention period is passed to ReadArticlesRetentionPeriod.fromValue as an
        // empty string.
        user.accountMetadata.apply {
            preferenceDataSource.setSelectedReadArticlesRetentionPeriod(
                ReadArticlesRetentionPeriod.fromValue(
                    readArticlesRetentionPeriod ?: ""
                )
            )
        }
    }

    // Validates the authentication result; on any failure up to token validation the stored user data is cleared.
    private suspend fun performAuthenticateRequest(
        block: suspend () -> AuthenticationResultDto
    ): Result<Unit> {
        return runCatching {
            block().run {
                if (!isSuccess) {
                    // For example, isSuccess false with message "x" fails with
                    // AuthenticateNotAuthorized("x"), and no token is checked.
                    throw AuthExceptions.AuthenticateNotAuthorized(errorMessage)
                } else {
                    // Null or blank tokens count as missing. The access token is checked first, so
                    // if both are blank the result is MissingAccessToken.
                    Pair(
                        accessToken
                            ?.takeIf(String::isNotBlank)
                            ?: throw AuthExceptions.MissingAccessToken(errorMessage),
                        refreshToken
                            ?.takeIf(String::isNotBlank)
                            ?: throw AuthExceptions.MissingRefreshToken(errorMessage)
                    )
                }
            }
        }.onFailure {
            Timber.e(it, "An error occurred while Authenticating")
            // clearUserData runs inside onFailure, so any exception it throws propagates out of
            // this method instead of becoming a failed Result.
            clearUserData()
        }.mapCatching { (accessToken, refreshToken) ->
            finishLoginAndSetTokens(
                accessToken = accessToken,
                refreshToken = refreshToken
            )
        }
    }
}
