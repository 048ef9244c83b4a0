/*
 * Declares the Koin module that wires the reader app's shared services, providers and view models.
 * Most bindings are singletons that are built lazily on first request, many of them by definition
 * objects. NewspaperRepository is the exception, being marked to be created at start. Two bindings
 * obtain objects from Hilt through EntryPoints, so Hilt must be able to serve them when they are
 * first resolved. Factory bindings produce a fresh instance on every injection, and viewModel
 * bindings tie their instances to the Android ViewModel lifecycle.
 */
package app.di3

import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.view.accessibility.AccessibilityManager
import nl.selsaren.newspaperreader.data.NewspaperDatabase
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel
import article.ArticleViewModel2
import article.ArticlePagerViewModel
import app.rendermode.RenderModePickerViewModel
import app.newspaper.issues.ArticleRepository
import app.newspaper.issues.MetaDataStore
import web2.ViewFactory
import coil.ImageLoader
import app.network.NewspaperApi
import date.format2.DateFormatter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import filter.ArticleTargetListFilter
import preferences.PreferencesStore
import app.repository.AccessibilityProvider
import app.repository.ConnectivityProvider
import repository.Connectivity
import app.repository.NewspaperRepository
import localization.OptionsProvider
import web2.SafeWebView
import api.FeatureFlag
import app.di2.LogAdapter
import app.di2.RepositoryDefinition
import app.di2.StoreDefinition
import app.di2.ZoomDpiDefinition
import app.provider.ArticleDetailProvider
import app.provider.OnlineArticleDetailProvider
import app.provider.PackageTeaserProvider
import app.provider.PackageTeaserProviderImpl
import app.repository2.NeverEnabledFlag
import dagger.hilt.EntryPoints
import interstitials.InterstitialRepository
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import reader.data.ErrorHandler
import tracking.PageEventListener
import tracking.ReaderTrackingEntryPoint
import routing.ArticleFragmentEntryPoint
import routing.ArticleFragmentProvider
import settings.ReaderSettings

object AppModule2 {

    val module = module {
        single<SharedPreferences>(definition = SharedPreferencesFactory)
        single<ConnectivityManager>(definition = ConnectivityManagerFactory)
        single<AccessibilityManager>(definition = AccessibilityManagerFactory)
        single<DateFormatter>(definition = NewsSourceFactory)
        single<OptionsProvider>(definition = ServiceFactory)
        single<NewspaperApi>(definition = HttpClientFactory)
        single<NewspaperDatabase>(definition = DatabaseFactory)
        single<ImageLoader>(definition = ImageLoaderFactory)
        single<ArticleRepository>(definition = DaoFactory)
        single<PreferencesStore>(definition = PreferencesStoreFactory)
        single<MetaDataStore>(definition = ApiServiceFactory)
        // The named qualifier keeps this client apart from any unqualified OkHttpClient.
        // OnlineArticleDetailProvider below looks it up by the same string, so the two names must
        // stay identical.
        single<OkHttpClient>(named("newspaper_http_client"), definition = NewspaperHttpClientFactory)
        // The NeverEnabledFlag instance is constructed when the module is built, and
        // StoreDefinition wraps it for the FeatureFlag binding.
        single<FeatureFlag>(definition = StoreDefinition(NeverEnabledFlag()))
        single<ErrorHandler>(definition = RepositoryDefinition(LogAdapter()))
        single<InterstitialRepository>(definition = InterstitialRepositoryFactory)
        single<PackageTeaserProvider> { PackageTeaserProviderImpl() }
        single<ArticleDetailProvider> { OnlineArticleDetailProvider(get(named("newspaper_http_client"))) }
        // Resolved through Hilt's EntryPoints on the Koin Android context. Koin then caches
        // whatever the entry point returns on the first request.
        single<PageEventListener> { EntryPoints.get(androidContext(), ReaderTrackingEntryPoint::class.java).pageEventListener() }
        single<ArticleFragmentProvider> { EntryPoints.get(androidContext(), ArticleFragmentEntryPoint::class.java).articleFragmentProvider() }
        // Qualified as zoom_dpi, so only code that asks for that name receives this Int.
        single<Int>(named("zoom_dpi"), definition = ZoomDpiDefinition())
        // Both constructor arguments are resolved by type from the bindings in this module.
        single { ReaderSettings(get(), get()) }
        single<Moshi> { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
        // createdAtStart makes Koin build this repository when Koin starts, so every dependency of
        // its factory must already resolve at that point.
        single<NewspaperRepository>(createdAtStart = true, definition = RepositoryFactory)
        single<ConnectivityProvider>(definition = ConnectivityProviderFactory)
        // Connectivity returns the same ConnectivityProvider singleton, so both types share one
        // instance and one state.
        single<Connectivity> { get<ConnectivityProvider>() }
        single<AccessibilityProvider>(definition = AccessibilityProviderFactory)
        // A factory binding, so every injection receives a new ViewFactory rather than a shared
        // one.
        factory<ViewFactory<SafeWebView>>(definition = ContextScopedFactory)
        factory { ArticleTargetListFilter() }
        factory { app.di2.FeedLayoutManagerFactory() }
        factory { feed.FeedDecorationFactory() }
        viewModel<ReaderViewModel>(definition = ReaderViewModelFactory)
        viewModel<ArticleViewModel2>(definition = ArticleCacheViewModelFactory)
        viewModel<ArticlePagerViewModel>(definition = ArticleViewModelFactory)
        viewModel<RenderModePickerViewModel>(definition = ViewModelWrapperFactory)
    }
}
