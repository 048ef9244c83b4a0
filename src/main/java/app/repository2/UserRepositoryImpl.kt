/*
 * Builds the signed-in state from two local flows, the stored user and the stored token, and
 * derives a session from it. The session is either logged in with the account or anonymous with
 * the bearer token from ApplicationDetails. getAccountDetail needs a stored token first, then
 * fetches the account over the API, saves it as the local user and stores its read-articles
 * retention period. logout clears the stored credentials and user, then refreshes the
 * saved-articles source. Every failure comes back as a failed Result rather than being thrown.
 */
package app.repository2

import app.config.ApplicationDetails
import app.config.AuthToken
import app.config.ReadArticlesRetentionPeriod
import app.config.UserAccount
import app.config.datasource.AppPreferenceDataSource
import app.config.datasource.UserDataSource
import app.data.api.PubbleApi
import app.data2.UserStore
import contracts.RemoteDataService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import mapper.UserMapper
import nl.selsaren.pubble.data.model.UserPersistence
import nl.selsaren.pubble.domain.exceptions.NoUserException
import timber.log.Timber

/**
 * The implementation of [UserStore].
 */
class UserRepositoryImpl(
    private val remoteSource: ApplicationDetails,
    private val userDataSource: UserDataSource,
    private val savedArticlesLocalDataSource: RemoteDataService,
    private val preferenceDataSource: AppPreferenceDataSource,
    private val apiService: PubbleApi
) : UserStore {

    /**
     * Built on user, so the session follows every change to the stored user or token.
     */
    override fun observeSession(): Flow<AuthToken> {
        return user.accountState()
    }

    /**
     * Each read of this property builds a new combined flow, and combine emits only after both
     * sources have produced a first value.
     */
    override val user: Flow<UserAccount?>
        get() = combine(userDataSource.getUser(), userDataSource.getUserTokenFlow()) { user, token ->
            when {
                // Without a token the result is null even when a user is stored, so a stored user
                // alone never counts as signed in.
                user != null && token != null -> UserMapper.toUserAccount(user, token)
                // A token without a stored user belongs to an anonymous visitor
                token != null -> UserAccount(
                    0L,
                    "",
                    null,
                    null,
                    "",
                    "visitor",
                    0,
                    token,
                    emptyList(),
                )

                else -> null
            }
        }.distinctUntilChanged()

    override suspend fun getAccountDetail(): Result<UserAccount> =
        runCatching {
            // first() reads the current token once; with none stored, the call fails with
            // NoUserException before any network request.
            val token = userDataSource.getUserTokenFlow().first() ?: throw NoUserException
            val account = apiService.getAccount()
            val user = UserPersistence(
                id = account.id,
                email = account.email,
                firstName = account.firstName,
                lastName = account.lastName,
                accountMetadata = account.accountMetadata,
                accessLevels = account.accessLevels,
                subscriptions = account.subscriptions,
            )
            userDataSource.setUser(user)
            // A missing period in the metadata is passed on as an empty string, leaving fromValue
            // to decide the setting.
            val retentionPeriod = ReadArticlesRetentionPeriod.fromValue(
                account.accountMetadata.readArticlesRetentionPeriod ?: ""
            )
            preferenceDataSource.setSelectedReadArticlesRetentionPeriod(retentionPeriod)
            UserMapper.toUserAccount(user, token)
        }.onFailure {
            // A failure caused only by having no token is not logged; every other error is logged
            // at debug level.
            if (it != NoUserException) {
                Timber.d(it)
            }
        }

    /**
     * The steps run in order; if one deletion throws, the later ones and the refresh are skipped
     * and that error is returned.
     */
    override suspend fun logout(): Result<Unit> = runCatching {
        with(userDataSource) {
            deleteUserToken()
            deleteUser()
            deleteUserRefreshToken()
        }
        savedArticlesLocalDataSource.refresh()
    }.onFailure {
        Timber.e(it, "An error occurred when logging out the user")
    }

    /**
     * A null account maps to Anonymous, reading bearerToken afresh on each emission; repeated
     * equal states are dropped.
     */
    private fun Flow<UserAccount?>.accountState(): Flow<AuthToken> {
        return map { user ->
            val authToken = if (user != null) {
                AuthToken.LoggedIn(user)
            } else {
                AuthToken.Anonymous(remoteSource.bearerToken)
            }

            authToken
        }.distinctUntilChanged()
    }
}
