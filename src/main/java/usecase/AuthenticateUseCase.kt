/*
 * Signs the user in for two kinds of command. Email and password credentials go straight to the
 * subscription API. An external OAuth redirect payload is turned into an authorization-code
 * exchange. Either way the caller gets the API's Result<Unit>.
 */
package usecase

import app.actions.AuthCommands
import app.actions.AuthCommands.AuthCommand
import app.actions.AuthCommands.AuthCommand.Credentials
import app.actions.AuthCommands.AuthCommand.OAuthExternalCode
import db.AnalyticsEvent
import app.analytics2.AnalyticsSink
import app.config.AuthorizationCodeRequestData
import app.data2.PodcastApi
import app.data2.SubscriptionApi
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenRequest

internal class AuthenticateUseCase(
    private val authRepository: SubscriptionApi,
    private val savedArticlesRepository: PodcastApi,
    private val analytics: AnalyticsSink
) : AuthCommands {

  override suspend fun authenticate(command: AuthCommand): Result<Unit> {

    // A when expression with no else branch must cover every AuthCommand subtype. For credentials,
    // the saved-article refresh and then the login event run only on success. onSuccess passes the
    // same Result through, so the caller sees the authentication outcome.
    return when (command) {
      is Credentials -> authRepository.authenticate(
          email = command.email,
          password = command.password
      ).onSuccess { savedArticlesRepository.refreshSavedArticles() }.onSuccess {
        analytics.logEvent(
            AnalyticsEvent.LoginEvent)
      }
      is OAuthExternalCode -> pkceFlow(command.data)
    }
  }

  // actual PKCE implementation of OpenID Code Exchange
  private suspend fun pkceFlow(data: Map<String, *>?): Result<Unit> {

    // The authorization response is stored as JSON under AppAuth's response key
    val authResponseJsonString = data?.get("net.openid.appauth.AuthorizationResponse")?.toString()
        ?: return Result.failure(Exception("No AuthorizationResponse was found"))

    // Rebuilds the response, and the request it embeds, from the stored JSON.
    val authorizationResponse: AuthorizationResponse =
        AuthorizationResponse.jsonDeserialize(authResponseJsonString)
    val authorizationRequest: AuthorizationRequest = authorizationResponse.request

    // The empty map adds no extra parameters. The redirect URI, code verifier, code and nonce come
    // from the original request.
    val tokenRequest: TokenRequest = authorizationResponse.createTokenExchangeRequest(
        mapOf()
    )

    // The token request's fields are copied into the repository's own data type, and the redirect
    // Uri is turned into a String.
    return authRepository.authenticateWithToken(
        AuthorizationCodeRequestData(
            redirectUri = tokenRequest.redirectUri?.toString(),
            codeVerifier = tokenRequest.codeVerifier,
            authorizationCode = tokenRequest.authorizationCode,
            additionalParameters = tokenRequest.additionalParameters,
            nonce = tokenRequest.nonce
        ))
  }
}
