/*
 * Produces a web view configuration flow for either article or full-screen web views. It combines
 * the user session with user id, credentials and login state taken from consent data, and article
 * views also use the app configuration. The three consent-derived flows are created and shared
 * once at construction, so every call to handle reuses them. Each combined emission is passed to a
 * function object built from this use case and the action.
 */
package usecase

import app.actions.ArticleWebViewActions
import app.actions.ArticleWebViewActions.ArticleWebViewAction
import app.config.ApplicationDetails
import app.config.ComponentMetaSettings
import app.config.WebViewConfig
import app.data2.AppConfigurationRepository
import app.data2.UserStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ComponentMetaSettingsUseCase(
    internal val applicationDetails: ApplicationDetails,
    internal val repository: ComponentMetaRepository,
    private val userRepository: UserStore,
    private val appConfigurationRepository: AppConfigurationRepository,
    consentDataSource: ConsentDataSource,
) : ArticleWebViewActions {

    /**
     * These are evaluated in the constructor, so consentDataSource is read as soon as the use case
     * is created.
     */
    private val userFlow: Flow<String?> = consentDataSource.consentData.mapUserId().share()
    private val userCredentialsFlow: Flow<Pair<String, String>?> = consentDataSource.consentData.mapUserCredentials().share()
    private val isLoggedInFlow: Flow<Boolean> = consentDataSource.consentData.mapIsLoggedIn().share()

    /**
     * Nothing is emitted until every combined source has produced a value, so a missing session or
     * configuration holds back the result.
     */
    override fun handle(action: ArticleWebViewAction): Flow<WebViewConfig> = when (action) {
        is ArticleWebViewAction.ArticleWebView -> combine(
            userRepository.observeSession(),
            userFlow,
            userCredentialsFlow,
            isLoggedInFlow,
            appConfigurationRepository.appConfigurationFlow.mapToConfiguration(),
        ) { session, user, credentials, isLoggedIn, configuration ->
            ArticleWebViewConfigFunction(this, action)(session, user, credentials, isLoggedIn, configuration)
        }
        is ArticleWebViewAction.FullScreenWebView -> combine(
            userRepository.observeSession(),
            userFlow,
            userCredentialsFlow,
            isLoggedInFlow,
        ) { session, user, credentials, isLoggedIn ->
            GetFullScreenWebViewConfigLambda(this, action)(session, user, credentials, isLoggedIn)
        }
    }
}
