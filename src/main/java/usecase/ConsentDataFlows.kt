package usecase

import app.config.ApiConfiguration
import app.config.AppConfiguration
import app.config.ConsentData
import app.repository2.ApiConfigurationMappingCollector
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn

/**
 * The consent query that web pages read: tcString=… or cmpimport=…, null for other consent.
 */
internal fun Flow<ConsentData?>.mapUserId(): Flow<String?> = WebViewConfigFlow(this)

/**
 * The cookie-permissions header of the app's own consent, null for other consent.
 */
internal fun Flow<ConsentData?>.mapUserCredentials(): Flow<Pair<String, String>?> = flow {
    this@mapUserCredentials.collect(WebViewCookiePermissionsMapper(this))
}

/**
 * Whether the consent carries a TC string.
 */
internal fun Flow<ConsentData?>.mapIsLoggedIn(): Flow<Boolean> = WebViewPrivacyFlow(this)

/**
 * The API part of each configuration.
 */
internal fun Flow<AppConfiguration>.mapToConfiguration(): Flow<ApiConfiguration> = flow {
    this@mapToConfiguration.collect(ApiConfigurationMappingCollector(this))
}

/**
 * One upstream collection for all collectors, while any collects; a new collector gets the latest
 * value first.
 */
@OptIn(DelicateCoroutinesApi::class)
internal fun <T> Flow<T>.share(): Flow<T> = shareIn(GlobalScope, SharingStarted.WhileSubscribed(), replay = 1)
