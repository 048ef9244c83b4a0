/*
 * Builds the two AppAuth intents of an OAuth account from the app's client id and the provider
 * configuration: primary an authorization-code sign-in request, secondary an end-session request.
 * Both send the browser back to the same redirect URI.
 */
package oauth

import android.content.Intent
import android.net.Uri
import app.config.ApplicationDetails
import app.podcast.intent.IntentProvider
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.ResponseTypeValues

/**
 * Builds the AppAuth intents of the OAuth account: primary starts the sign-in (authorization code
 * flow), secondary the sign-out at the provider.
 */
class AppAuthOAuthFlowIntentBuilder(
    private val appConfig: ApplicationDetails,
    private val authorizationService: AuthorizationService,
    private val authConfiguration: AuthorizationServiceConfiguration,
) : IntentProvider {

    /**
     * Derived from appId on each read: the app id becomes the URI scheme, followed by
     * :/oauth2redirect.
     */
    private val redirectUri: Uri
        get() = Uri.parse("${appConfig.appId}:/oauth2redirect")

    override fun primary(): Intent {
        // Response type CODE asks the provider for an authorization code, delivered to
        // redirectUri.
        val request = AuthorizationRequest.Builder(
            authConfiguration,
            appConfig.oAuthClientId,
            ResponseTypeValues.CODE,
            redirectUri
        ).build()
        return authorizationService.getAuthorizationRequestIntent(request)
    }

    override fun secondary(): Intent {
        val request = EndSessionRequest.Builder(authConfiguration)
            .setPostLogoutRedirectUri(redirectUri)
            .build()
        return authorizationService.getEndSessionRequestIntent(request)
    }
}
