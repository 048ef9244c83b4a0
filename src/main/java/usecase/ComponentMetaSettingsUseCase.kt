package usecase

import app.actions.ArticleWebViewActions
import app.config.ApplicationDetails
import app.config.ComponentMetaSettings
import app.data2.AppConfigurationRepository
import app.data2.UserStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ComponentMetaSettingsUseCase(
    private val applicationDetails: ApplicationDetails,
    private val repository: ComponentMetaRepository,
    private val userRepository: UserStore,
    private val appConfigurationRepository: AppConfigurationRepository,
    consentDataSource: ConsentDataSource,
) : ArticleWebViewActions {

    /**
     * All three flows derive from the same consent data source.
     */
    private val userFlow: Flow<String> = consentDataSource.consentData.mapUserId().share()
    private val userCredentialsFlow: Flow<Pair<String, String>> = consentDataSource.consentData.mapUserCredentials().share()
    private val isLoggedInFlow: Flow<Boolean> = consentDataSource.consentData.mapIsLoggedIn().share()

    /**
     * Each branch emits only after every combined source has emitted once; any later emission from
     * one of them rebuilds the settings.
     */
    override fun handle(action: ArticleWebViewAction): Flow<ComponentMetaSettings> = when (action) {
        is ArticleWebViewAction.ArticleWebView -> combine(
            userRepository.observeSession(),
            userFlow,
            userCredentialsFlow,
            isLoggedInFlow,
            appConfigurationRepository.appConfigurationFlow.mapToConfiguration(),
        ) { session, user, credentials, isLoggedIn, teaserFeatureFlags ->
            ComponentMetaSettings(
                teaserFeatureFlags = teaserFeatureFlags,
                applicationSettings = repository.getApplicationSettings(
                    applicationDetails,
                    session,
                    action.articleSection,
                    action.articleId,
                    isLoggedIn,
                )
            )
        }
        is ArticleWebViewAction.FullScreenWebView -> combine(
            userRepository.observeSession(),
            userFlow,
            userCredentialsFlow,
            isLoggedInFlow,
        ) { session, user, credentials, isLoggedIn ->
            ComponentMetaSettings(
                applicationSettings = repository.getApplicationSettings(
                    applicationDetails,
                    session,
                    isLoggedIn = isLoggedIn,
                    isFullScreen = true
                )
            )
        }
    }
}
