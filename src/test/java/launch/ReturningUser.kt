package launch

import app.config.ConsentData
import app.di.AppComponent
import kotlinx.coroutines.runBlocking

/**
 * What a returning user has stored, through the app's own stores: onboarding done and consent given
 * (necessary, statistics and advertising).
 */
fun storeReturningUser(component: AppComponent) = runBlocking {
    component.savedArticlesLocalDataSourceProvider.get().setIsOnboardingCompleted()
    component.createConsentManager().setConsent(ConsentData.ConsentInfo(3, setOf("necessary", "statistics", "advertising"), ""))
}
