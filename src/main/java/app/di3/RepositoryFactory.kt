/*
 * Koin definition that assembles NewspaperRepositoryImpl by resolving each collaborator from the
 * scope into a local, then passing them all to the constructor. Because of the import aliases,
 * SettingsRepository and InterstitialProvider are local names for PreferencesStore and
 * InterstitialRepository, and those are the types requested. Both dispatchers come from the same
 * DispatcherHolder.
 */
package app.di3

import android.content.Context
import app.repository.NewspaperRepositoryImpl
import app.util2.DispatcherHolder
import app.network.NewspaperApi
import org.koin.core.parameter.ParametersHolder
import api.FeatureFlag
import interstitials.InterstitialRepository as InterstitialProvider
import app.provider.PackageTeaserProvider
import app.provider.ArticleDetailProvider
import reader.data.ErrorHandler
import org.koin.core.scope.Scope
import preferences.PreferencesStore as SettingsRepository
import app.newspaper.issues.ArticleRepository
import app.newspaper.issues.MetaDataStore

internal object RepositoryFactory : (Scope, ParametersHolder) -> NewspaperRepositoryImpl {
    override fun invoke(s: Scope, p: ParametersHolder): NewspaperRepositoryImpl {
        val api = s.get<NewspaperApi>()
        val articleRepository = s.get<ArticleRepository>()
        // DispatcherHolder is registered as a single in AppModuleDefinition, so both lookups
        // return the same holder.
        val ioDispatcher = s.get<DispatcherHolder>().ioDispatcher
        val defaultDispatcher = s.get<DispatcherHolder>().defaultDispatcher
        val settingsRepository = s.get<SettingsRepository>()
        val featureFlag = s.get<FeatureFlag>()
        val metaDataStore = s.get<MetaDataStore>()
        val errorHandler = s.get<ErrorHandler>()
        val interstitialProvider = s.get<InterstitialProvider>()
        val packageTeaserProvider = s.get<PackageTeaserProvider>()
        val articleDetailProvider = s.get<ArticleDetailProvider>()
        val filesDir = s.get<Context>().filesDir
        // Arguments are positional and must follow the constructor's order, not the lookup order:
        // metaDataStore goes third, and filesDir comes after both providers.
        return NewspaperRepositoryImpl(
            api,
            articleRepository,
            metaDataStore,
            ioDispatcher,
            defaultDispatcher,
            settingsRepository,
            interstitialProvider,
            articleDetailProvider,
            packageTeaserProvider,
            filesDir,
            errorHandler,
            featureFlag
        )
    }
}
