/*
 * Builds and holds the application's dependency graph in the style of a generated Dagger/Hilt
 * component. The constructor stores the module objects and creates numbered ComponentProvider
 * objects, most of them wrapped in DoubleCheck so each binding is created on first get and reused
 * afterwards. ComponentProvider.get dispatches on its id to build one binding and pulls that
 * binding's dependencies from this component's fields, so one get can build a whole subgraph. The
 * create methods build ApplicationDetails, the web API services and the consent and configuration
 * repositories anew on every call. The user repository sits behind a DelegateFactory whose
 * delegate is set inside the constructor, and inject fills the application object and forces the
 * reader and player bindings to be built.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.core.app.NotificationManagerCompat;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;
import android.preference.PreferenceManager;
import androidx.room.Room;
import coil.ImageLoaderFactory;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import dagger.Lazy;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.converter.moshi.MoshiConverterFactory;

import analytics.AlarmModule;
import app.config.ServerSetting;
import analytics.SharedModule;


import app.config.AccountType;
import app.config.ApplicationDetails;
import app.config.ConsentProviderType;
import consentsettings.ConsentSettings;
import app.config.Resolvable;
import app.config.PlayerStateKt;

import modules.DispatchersModule;

import storage.DataStoreFileProducer;

import ads.AdConfigSource;
import ads.AdProviderConfiguration;
import adid.AdIdentifierProviderImpl;
import admanager.AdManagerImpl;
import admanager.ArticleAdProvider;
import admanager.BannerAdProvider;
import admanager.PartnerAdProvider;
import ads.AdViewManager;
import app.ads.model.Ad;
import localization.LocaleSettings;
import app.data.api.AuthApi;
import app.data.api.PubbleApi;
import appmodules.ReaderModule;
import appmodules.ResourcesModule;
import routing.ArticleFragmentProvider;
import auth.PubbleAuthenticator;
import comscore.ComScoreClientWrapper;
import comscore.ComScoreClientWrapperImpl;
import comscore.ComScoreTracker;
import comscore.ComScoreTrackerImpl;
import configproto.AppConfigurationSerializer;
import consent.data.ConsentStateRepository;
import consent.data.PubbleConsentRepository;
import consent.data.ConsentDataHolder;
import app.config.ConsentData;
import app.consent2.CmpConsentProvider;
import app.consent2.PubbleConsentProvider;
import app.consent2.AdsConsentProvider;
import consent.MobileAdsConsentHandler;
import consent.AnalyticsConsentHandler;
import consent.OptOutConsentHandler;
import app.consent.tcf.TcfConsentReader;
import consentmodule.ConsentModule;
import consentmodule.StringKeyFactory;
import consentproto.ConsentProtoSerializer;
import consentrepo.ConsentRepository;
import consentsync.ConsentHandlers;
import consentsync.ConsentHandlersImpl;
import usecase.EventProcessorUseCase;
import app.consent2.ConsentProvider;
import cmp.CmpStoreImpl;
import data.dao.SavedArticleDao;
import app.config.datasource.AppConfigurationLocalDataSourceImpl;
import app.config.datasource.IntKeyCache;
import app.config.datasource.AppConfigurationRemoteDataSourceImpl;
import datasource.FeedRemoteDataSourceImpl;
import app.config.datasource.AppPreferenceDataSource;
import app.config.datasource.AppPreferenceDataSourceImpl;
import app.config.datasource.SavedArticlesLocalDataSourceImpl;
import app.config.datasource.UserDataSource;
import app.config.datasource.UserDataSourceImpl;
import app.data2.ReaderPreferences;
import app.data2.ArticleApi;
import app.data2.PreferenceStore;
import data.dao.SavedArticlesRepository;
import app.data2.SettingsRepository;
import app.data2.StreamProvider;
import app.data2.UserStore;
import lookup.Resolver;
import app.jsbridge.ResponseCache;
import featuremodules.AdsModule;
import featuremodules.NotificationModule;
import events.EventChannel;
import events.ScrollEventSource;
import events.ReaderPageZoomEventSource;
import app.analytics3.FirebaseTracker;
import ads.AdsMode;
import image.AppImageLoader;
import image.ImageLoaderModule;
import app.interceptor.UserAgentInterceptor;
import app.interceptor.AuthInterceptor;
import app.interceptor.RegionInterceptor;
import contracts.ItemSource;
import contracts.SegmentStore;
import contracts.ListingFlowProvider;
import contracts.PagedSourceProvider;
import contracts.StringFlowProvider;
import contracts.RemoteDataService;
import media.MediaModule;
import modules.AuthModule;
import modules.CoreModule;
import modules.DatabaseModule;
import modules.OAuthModule;
import app.resources.PreferencesHelper;
import network.Preconditions;
import app.notification.AndroidNotificationFactory;
import app.notification.NotificationSink;
import app.notification.NotificationManagerImpl;
import oauth.AppAuthOAuthFlowIntentBuilder;
import oauth.NoOpOAuthFlowProvider;
import app.optout.OptOutAdvertising;
import reader.data.ReaderEvent;
import analytics2.PiwikEventTracker;
import app.playback.PlayerController;
import player.MediaDataSourceImpl;
import app.prefs.PreferenceFlow;
import data.DataHolder;
import push.FirebasePushProvider;
import usecase.ComponentMetaRepository;
import solrolio.ReaderEventsTracker;
import readerstats.ReaderTrackingModule;
import app.repository2.AppConfigurationRepositoryImpl;
import app.repository2.AppPreferenceRepositoryImpl;
import repository.ArticleRepositoryImpl;
import app.repository2.SelectionStoreImpl;
import app.repository2.MediaSessionRepositoryImpl;
import app.repository2.SavedArticlesRepositoryImpl;
import app.repository2.SearchRepositoryImpl;
import app.repository2.SettingsRepositoryImpl;
import app.repository2.ConfigHolder;
import app.repository2.UserRepositoryImpl;
import app.repository2.WebAdvertisementsRepositoryImpl;
import app.repository2.MenuRepositoryImpl;
import app.data2.ArchiveApi;
import app.data2.BookmarkSource;
import app.consent3.IabTcfConsentCheck;
import app.consent3.VendorConsentIdCheck;
import startup.FlowBuilder;
import app.analytics2.AnalyticsSink;
import app.analytics3.Tracker;
import app.analytics2.AnalyticsImpl;
import storage.ReaderPreferencesFileProducer;
import trackerfactories.PiwikTrackerFactory;
import trackingmodule.TrackingModule;
import usecase.AppConfigurationUseCase;
import usecase.AppConfigurationFlowUseCase;
import usecase.GetEventData;
import usecase.GetAppPreferenceValueFlowUseCase;
import usecase.GetUserFlow;
import usecase.ComponentMetaSettingsUseCase;
import work.WorkSchedulerImpl;
import events.EventPayload;

import retrofit2.Retrofit;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.LruCache;

import modules.DataStoreModule;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;

import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

import nl.selsaren.newspaperreader.model.RenderMode;
import nl.selsaren.pubble.PubbleApp;
import nl.selsaren.pubble.consent.model.PubbleConsentProto;
import nl.selsaren.pubble.data.api.adapter.AnyJsonAdapter;
import nl.selsaren.pubble.data.api.adapter.PubbleDateAdapter;
import nl.selsaren.pubble.data.database.AppDatabase;
import nl.selsaren.pubble.data.model.AppConfigurationProto;
import app.data.api.AppAuthTokenExchangeApi;
import domain.TokenExchangeApi;
import data.dao.MediaSessionDao;
import app.data2.PodcastApi;
import app.config.datasource.SearchKeywordsRepository;
import app.config.datasource.SearchKeywordsRepositoryImpl;
import app.data2.SyncApi;
import interstitials.InterstitialRepository;
import app.data2.SubscriptionSource;
import app.data2.ReadingStateApi;
import app.repository2.ReadArticlesRepositoryImpl;
import app.data2.NotificationApi;
import app.data2.SubscriptionApi;
import app.podcast.api.SearchSource;
import date.format.DateFormatterImpl;
import date.format.DateFormatSettings;
import auth2.UnsupportedOAuthProvider;
import app.podcast.intent.IntentProvider;
import app.playback.PlayerComponents;
import player.PlaybackController;
import player.PlayerManagerImpl;
import player.CurrentItemSink;
import player.CurrentItemSinkImpl;
import app.di2.NewspaperRepository;
import app.di2.NewspaperReaderImpl;
import org.koin.java.KoinJavaComponent;
import app.remote.AppConfigurationRemoteDataSource;
import remote.SavedArticlesRemoteDataSource;
import app.repository2.NewspaperRepositoryImpl;
import app.repository2.InterstitialProviderImpl;
import app.repository2.AuthRepositoryImpl;
import permissions.PermissionsHandler;
import app.playback.MediaBrowserHolderImpl;
import app.playback.PlayerControllerImpl;
import app.playback.PlayerStateStore;
import app.playback.PackageValidator;
import app.playback.SessionActivityProvider;
import app.playback.ResumptionStore;
import app.playback.ResumptionStoreFactory;
import app.playback.CustomProperty;
import app.observers.PlaybackObserver;
import app.observers.PlaybackResumptionObserver;
import app.core.Logger;
import app.core.SeekConfig;
import app.core.PlaybackSettings;
import androidx.media3.exoplayer.source.MediaSource;
import kotlin.jvm.functions.Function0;

public final class AppComponent extends AppComponentBase implements tracking.ReaderTrackingEntryPoint, routing.ArticleFragmentEntryPoint {
    /**
     * Passed to the ComponentRef and ServiceComponentRef constructors; it always refers to this
     * component.
     */
    public final AppComponent self = this;

    /**
     * Module objects are stored once by the constructor. Provider code calls getClass() on a
     * module before using it, which throws NullPointerException if that module was passed as null,
     * so a null module fails when its first binding is requested rather than at construction.
     */
    public final ImageLoaderModule readerCache;
    public final CoreModule appStorage;
    public final ResourcesModule resources;
    public final ApplicationContextModule contextProvider;
    public final FlowBuilder playerHolder;
    public final ReaderModule networkConfig;
    public final ReaderTrackingModule scheduler;
    public final DataStoreModule notificationConfig;
    public final DispatchersModule environmentConfig;
    public final Preconditions jsonConfig;
    public final DatabaseModule databaseModule;
    public final ConsentModule preferencesModule;
    public final TrackingModule firebaseModule;
    public final AlarmModule appModule;
    public final MediaModule mediaModule;
    public final NotificationModule notificationModule;
    /**
     * adModule and cacheModule share the SharedModule type; case 46 checks adModule, and cases 56
     * and 57 check cacheModule.
     */
    public final SharedModule adModule;
    public final AdsModule adsModule;
    public final AuthModule authModule;
    public final OAuthModule oauthModule;
    public final SharedModule cacheModule;

    /**
     * Base HTTP client from case 1 that carries only the user agent interceptor; case 15 derives
     * the authenticated client from it.
     */
    public final Provider<OkHttpClient> httpClientProvider;
    /**
     * Holds the AppImageLoader built in case 0.
     */
    public final Provider<ImageLoaderFactory> dataStoreProvider;
    /**
     * Application-wide coroutine scope from case 5, handed to the analytics, reader tracking,
     * notification, consent, newspaper and player manager bindings.
     */
    public final Provider<CoroutineScope> appScopeProvider;
    /**
     * Preferences DataStore from case 8; the user data source (case 7) and the app preference data
     * source (case 14) both read this one instance.
     */
    public final Provider<DataStore<Preferences>> readerDataStoreProvider;
    /**
     * Default shared preferences from case 9, used only by the user data source in case 7.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Shared Moshi from case 10; the player built in case 39 makes its own separate Moshi instead.
     */
    public final Provider<Moshi> moshiProvider;
    /**
     * UserDataSourceImpl from case 7, shared by the user repository, the authenticated client and
     * the auth repository.
     */
    public final Provider<UserDataSource> userDataStoreProvider;
    /**
     * Room database from case 13; the DAO bindings in cases 12, 42 and 73 all take their DAO from
     * this single instance.
     */
    public final Provider<AppDatabase> appDatabaseProvider;
    /**
     * SavedArticleDao from case 12.
     */
    public final Provider<SavedArticleDao> bookmarkDaoProvider;
    /**
     * SavedArticlesLocalDataSourceImpl from case 11, exposed as RemoteDataService.
     */
    public final Provider<RemoteDataService> savedArticlesRepositoryProvider;
    /**
     * AppPreferenceDataSourceImpl from case 14.
     */
    public final Provider<AppPreferenceDataSource> savedArticlesLocalDataSourceProvider;
    /**
     * Stands in for the user repository (case 6) until the constructor sets its delegate. Calling
     * get on it before that throws, so no provider code may run during construction.
     */
    public final DelegateFactory userRepositoryHolder;
    /**
     * Unscoped provider of GetUserFlow (case 16): every get builds a new use case over the one
     * shared user repository. It is handed to AuthInterceptor as a provider, not resolved.
     */
    public final ComponentProvider authStatusUseCaseProvider;
    /**
     * AppPreferenceRepositoryImpl from case 18, shared by the region use case and the notification
     * manager.
     */
    public final Provider<ReaderPreferences> eventRepositoryProvider;
    /**
     * Unscoped provider of GetAppPreferenceValueFlowUseCase (case 17), handed unresolved to
     * RegionInterceptor.
     */
    public final ComponentProvider regionPreferenceUseCaseProvider;
    /**
     * Authenticated HTTP client from case 15; createWebApi builds every PubbleApi on top of it.
     */
    public final Provider<OkHttpClient> retrofitHttpClientProvider;
    /**
     * PreferenceFlow of the consent state from case 20.
     */
    public final Provider<DataHolder<ConsentData.ConsentState>> authSessionFlowProvider;
    /**
     * ConsentStateRepository from case 19.
     */
    public final Provider<ListingFlowProvider> consentStateProvider;
    /**
     * PreferenceFlow of a string value from case 22.
     */
    public final Provider<DataHolder<String>> stringFlowProvider;
    /**
     * ConsentDataHolder from case 21.
     */
    public final Provider<StringFlowProvider> consentTrackerProvider;
    /**
     * Proto DataStore for the stored consent record from case 24.
     */
    public final Provider<DataStore<PubbleConsentProto>> consentProtoDataStore;
    /**
     * PubbleConsentRepository from case 23 over that DataStore.
     */
    public final Provider<PagedSourceProvider> pagedSourceProvider;
    /**
     * FirebaseAnalytics from case 27, shared by the Firebase tracker and the analytics consent
     * handler.
     */
    public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    /**
     * FirebaseTracker from case 26.
     */
    public final Provider<FirebaseTracker> firebaseTrackerProvider;
    /**
     * ComScoreClientWrapperImpl from case 29.
     */
    public final Provider<ComScoreClientWrapper> comScoreClientProvider;
    /**
     * ComScoreTrackerImpl from case 28.
     */
    public final Provider<ComScoreTracker> comScoreTrackerProvider;
    /**
     * Tracker built by PiwikTrackerFactory in case 30.
     */
    public final Provider<PiwikEventTracker> piwikTrackerProvider;
    /**
     * Read-only tracker list from case 25, handed to AnalyticsImpl.
     */
    public final Provider<List<Tracker>> analyticsHandlersProvider;
    /**
     * AnalyticsImpl from case 4, shared by the reader tracker and the player manager.
     */
    public final Provider<AnalyticsSink> analyticsProvider;
    /**
     * IntKeyCache from case 32, used by the article repository.
     */
    public final Provider<SegmentStore> articleRepositoryProvider;
    /**
     * ArticleRepositoryImpl from case 31; the reader tracker and the media data source share it.
     */
    public final Provider<ArticleApi> articleSourceProvider;
    /**
     * ReaderPageZoomEventSource from case 33. Because it is memoized, every holder of this
     * provider gets the same channel as ReaderEventsTracker.
     */
    public final Provider<EventChannel<EventPayload.ZoomEvent>> zoomEventsFiltererProvider;
    /**
     * ScrollEventSource from case 34, likewise a single object per component.
     */
    public final Provider<EventChannel<ReaderEvent.Page>> pageEventsFiltererProvider;
    /**
     * ReaderEventsTracker from case 3, also returned by pageEventListener.
     */
    public final Provider<ReaderEventsTracker> readerEventsTrackerProvider;
    /**
     * AppConfigurationRemoteDataSourceImpl from case 35.
     */
    public final Provider<AppConfigurationRemoteDataSource> readerUseCasesProvider;
    /**
     * Proto DataStore for the stored configuration from case 37.
     */
    public final Provider<DataStore<AppConfigurationProto>> appConfigurationDataStoreProvider;
    /**
     * AppConfigurationLocalDataSourceImpl from case 36; the configuration repository and both
     * MenuRepositoryImpl bindings read it.
     */
    public final Provider<ItemSource> downloadRepositoryProvider;
    /**
     * ArticleFragmentFactory from case 38, also returned by articleFragmentProvider().
     */
    public final Provider<ArticleFragmentProvider> articleFragmentProvider;
    /**
     * NewspaperReaderImpl from case 2, built over the store that Koin holds.
     */
    public final Provider<NewspaperRepository> readerProvider;
    /**
     * MediaSessionDao from case 42.
     */
    public final Provider<MediaSessionDao> subscriptionDaoProvider;
    /**
     * MediaSessionRepositoryImpl from case 41.
     */
    public final Provider<SubscriptionSource> mediaSessionRepositoryProvider;
    /**
     * CurrentItemSinkImpl from case 43, shared by the media data source and the player manager.
     */
    public final Provider<CurrentItemSink> podcastRepositoryProvider;
    /**
     * MediaDataSourceImpl from case 40; it becomes the player's search source.
     */
    public final Provider<SearchSource> mediaDataSourceProvider;
    /**
     * PlayerComponents from case 39. The memoization here keeps that case from running a second
     * time, which would throw.
     */
    public final Provider<PlayerComponents> playerProvider;
    /**
     * NotificationManagerImpl from case 44, stored into the application by inject.
     */
    public final Provider<NotificationSink> notificationHandlerProvider;
    /**
     * Consent provider from case 45; its concrete class follows the settings returned by
     * createConsentType.
     */
    public final Provider<ConsentProvider<?>> adLoaderProvider;
    /**
     * AdProviderConfiguration from case 47; its flags decide which consent handlers and ad
     * providers exist.
     */
    public final Provider<AdProviderConfiguration> adConfigProvider;
    /**
     * OptOutAdvertising singleton handed out by case 48.
     */
    public final Provider<OptOutAdvertising> optOutAdvertisingProvider;
    /**
     * FirebaseCrashlytics from case 49.
     */
    public final Provider<FirebaseCrashlytics> crashlyticsProvider;
    /**
     * FirebasePerformance from case 50.
     */
    public final Provider<FirebasePerformance> performanceProvider;
    /**
     * ConsentHandlersImpl from case 46.
     */
    public final Provider<ConsentHandlers> adTrackerProvider;
    /**
     * AppAuth endpoint configuration from case 53.
     */
    public final Provider<AuthorizationServiceConfiguration> authConfigurationProvider;
    /**
     * AuthorizationService from case 54, shared by the intent builder and the token exchange.
     */
    public final Provider<AuthorizationService> authServiceProvider;
    /**
     * AppAuthOAuthFlowIntentBuilder from case 52.
     */
    public final Provider<AppAuthOAuthFlowIntentBuilder> oauthFlowIntentBuilderProvider;
    /**
     * Unscoped provider of NoOpOAuthFlowProvider (case 55); each get returns a new one.
     */
    public final ComponentProvider noOpOAuthFlowProvider;
    /**
     * Intent provider from case 51, chosen by the configured account type.
     */
    public final Provider<IntentProvider> oauthFlowProvider;
    /**
     * ResponseCache from case 57.
     */
    public final Provider<Resolver> eventDataCacheProvider;
    /**
     * SelectionStoreImpl from case 56, shared by the objects that createAppInfoRepository and
     * createSessionManager build.
     */
    public final Provider<PreferenceStore> authRepositoryProvider;
    /**
     * AdManagerImpl from case 58.
     */
    public final Provider<AdViewManager> adManagerProvider;
    /**
     * NewspaperRepositoryImpl from case 59.
     */
    public final Provider<SettingsRepository> newspaperRepositoryProvider;
    /**
     * SettingsRepositoryImpl from case 60.
     */
    public final Provider<SyncApi> settingsRepositoryProvider;
    /**
     * Token exchange from case 62, chosen by the account type.
     */
    public final Provider<TokenExchangeApi> authTokenProvider;
    /**
     * AuthRepositoryImpl from case 61.
     */
    public final Provider<SubscriptionApi> userSessionRepositoryProvider;
    /**
     * WorkSchedulerImpl from case 63.
     */
    public final Provider<PermissionsHandler> workerProvider;
    /**
     * ReadArticlesRepositoryImpl from case 64.
     */
    public final Provider<ReadingStateApi> settingsProvider;
    /**
     * PlayerManagerImpl from case 65.
     */
    public final Provider<PlaybackController> podcastPlayerProvider;
    /**
     * FeedRemoteDataSourceImpl from case 67.
     */
    public final Provider<SavedArticlesRemoteDataSource> localizationProvider;
    /**
     * SavedArticlesRepositoryImpl from case 66.
     */
    public final Provider<PodcastApi> feedRepositoryProvider;
    /**
     * MenuRepositoryImpl from case 68.
     */
    public final Provider<BookmarkSource> sessionRepositoryProvider;
    /**
     * AdIdentifierProviderImpl from case 70.
     */
    public final Provider<AdConfigSource> consentProvider;
    /**
     * ConfigHolder from case 69.
     */
    public final Provider<StreamProvider> userProfileRepositoryProvider;
    /**
     * SearchRepositoryImpl from case 71.
     */
    public final Provider<NotificationApi> subscriptionDataSourceProvider;
    /**
     * InterstitialProviderImpl from case 74.
     */
    public final Provider<InterstitialRepository> appConfigurationProvider;
    /**
     * Search keyword DAO from case 73.
     */
    public final Provider<SavedArticlesRepository> tipsRepositoryProvider;
    /**
     * SearchKeywordsRepositoryImpl from case 72.
     */
    public final Provider<SearchKeywordsRepository> favouritesRepositoryProvider;
    /**
     * Bindings that ViewModelFactories reads and the decompiled graph lacks: the bottom and top
     * menus from the stored configuration (case 75), the classified ads (case 76).
     */
    public final Provider<BookmarkSource> menuRepositoryProvider;
    /**
     * WebAdvertisementsRepositoryImpl from case 76.
     */
    public final Provider<ArchiveApi> archiveProvider;

    /**
     * Stores the modules and creates every provider without calling get, so no binding is built
     * here. ComponentProvider reads the component's fields only when get runs, so the assignments
     * can come in any order as long as nothing calls get before the constructor returns.
     */
    public AppComponent(
        AdsModule adsModule,
        TrackingModule firebaseModule,
        OAuthModule oauthModule,
        ResourcesModule resources,
        ApplicationContextModule contextProvider,
        ConsentModule preferencesModule,
        CoreModule appStorage,
        ImageLoaderModule readerCache,
        DispatchersModule environmentConfig,
        DataStoreModule notificationConfig,
        DatabaseModule databaseModule,
        FlowBuilder playerHolder,
        SharedModule cacheModule,
        AlarmModule appModule,
        ReaderModule networkConfig,
        AuthModule authModule,
        MediaModule mediaModule,
        Preconditions jsonConfig,
        NotificationModule notificationModule,
        ReaderTrackingModule scheduler,
        SharedModule adModule
    ) {
        this.readerCache = readerCache;
        this.appStorage = appStorage;
        this.resources = resources;
        this.contextProvider = contextProvider;
        this.playerHolder = playerHolder;
        this.networkConfig = networkConfig;
        this.scheduler = scheduler;
        this.notificationConfig = notificationConfig;
        this.environmentConfig = environmentConfig;
        this.jsonConfig = jsonConfig;
        this.databaseModule = databaseModule;
        this.preferencesModule = preferencesModule;
        this.firebaseModule = firebaseModule;
        this.appModule = appModule;
        this.mediaModule = mediaModule;
        this.notificationModule = notificationModule;
        this.adModule = adModule;
        this.adsModule = adsModule;
        this.authModule = authModule;
        this.oauthModule = oauthModule;
        this.cacheModule = cacheModule;

        // DoubleCheck makes each binding a per-component singleton, and the id passed in picks the
        // switch case that builds it. The field order does not follow the ids.
        this.httpClientProvider = DoubleCheck.provider(new ComponentProvider<>(this, 1));
        this.dataStoreProvider = DoubleCheck.provider(new ComponentProvider<>(this, 0));
        this.appScopeProvider = DoubleCheck.provider(new ComponentProvider<>(this, 5));
        this.readerDataStoreProvider = DoubleCheck.provider(new ComponentProvider<>(this, 8));
        this.sharedPreferencesProvider = DoubleCheck.provider(new ComponentProvider<>(this, 9));
        this.moshiProvider = DoubleCheck.provider(new ComponentProvider<>(this, 10));
        this.userDataStoreProvider = DoubleCheck.provider(new ComponentProvider<>(this, 7));
        this.appDatabaseProvider = DoubleCheck.provider(new ComponentProvider<>(this, 13));
        this.bookmarkDaoProvider = DoubleCheck.provider(new ComponentProvider<>(this, 12));
        this.savedArticlesRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 11));
        this.savedArticlesLocalDataSourceProvider = DoubleCheck.provider(new ComponentProvider<>(this, 14));
        this.userRepositoryHolder = new DelegateFactory<>();
        // Left unwrapped, so each get builds a new GetUserFlow rather than reusing one.
        this.authStatusUseCaseProvider = new ComponentProvider<>(this, 16);
        this.eventRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 18));
        // Also unwrapped; each get builds a new use case over the memoized preference repository.
        this.regionPreferenceUseCaseProvider = new ComponentProvider<>(this, 17);
        this.retrofitHttpClientProvider = DoubleCheck.provider(new ComponentProvider<>(this, 15));

        // The user repository is bound late so that the providers above can already refer to it.
        ComponentProvider userRepositorySource = new ComponentProvider<>(this, 6);
        // Cases 4, 16, 26 and 28 and createAppRepository reach the user repository only through
        // this holder.
        DelegateFactory holder = this.userRepositoryHolder;
        // The delegate is itself memoized, so the user repository is built at most once, however
        // many bindings reach it through the holder.
        Provider delegate = DoubleCheck.provider(userRepositorySource);
        // DelegateFactory accepts a delegate once and throws on a second set, so this must run
        // exactly once per component.
        DelegateFactory.setDelegate(holder, delegate);

        this.authSessionFlowProvider = DoubleCheck.provider(new ComponentProvider<>(this, 20));
        this.consentStateProvider = DoubleCheck.provider(new ComponentProvider<>(this, 19));
        this.stringFlowProvider = DoubleCheck.provider(new ComponentProvider<>(this, 22));
        this.consentTrackerProvider = DoubleCheck.provider(new ComponentProvider<>(this, 21));
        this.consentProtoDataStore = DoubleCheck.provider(new ComponentProvider<>(this, 24));
        this.pagedSourceProvider = DoubleCheck.provider(new ComponentProvider<>(this, 23));
        this.firebaseAnalyticsProvider = DoubleCheck.provider(new ComponentProvider<>(this, 27));
        this.firebaseTrackerProvider = DoubleCheck.provider(new ComponentProvider<>(this, 26));
        this.comScoreClientProvider = DoubleCheck.provider(new ComponentProvider<>(this, 29));
        this.comScoreTrackerProvider = DoubleCheck.provider(new ComponentProvider<>(this, 28));
        this.piwikTrackerProvider = DoubleCheck.provider(new ComponentProvider<>(this, 30));
        this.analyticsHandlersProvider = DoubleCheck.provider(new ComponentProvider<>(this, 25));
        this.analyticsProvider = DoubleCheck.provider(new ComponentProvider<>(this, 4));
        this.articleRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 32));
        this.articleSourceProvider = DoubleCheck.provider(new ComponentProvider<>(this, 31));
        this.zoomEventsFiltererProvider = DoubleCheck.provider(new ComponentProvider<>(this, 33));
        this.pageEventsFiltererProvider = DoubleCheck.provider(new ComponentProvider<>(this, 34));
        this.readerEventsTrackerProvider = DoubleCheck.provider(new ComponentProvider<>(this, 3));
        this.readerUseCasesProvider = DoubleCheck.provider(new ComponentProvider<>(this, 35));
        this.appConfigurationDataStoreProvider = DoubleCheck.provider(new ComponentProvider<>(this, 37));
        this.downloadRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 36));
        this.articleFragmentProvider = DoubleCheck.provider(new ComponentProvider<>(this, 38));
        this.readerProvider = DoubleCheck.provider(new ComponentProvider<>(this, 2));
        this.subscriptionDaoProvider = DoubleCheck.provider(new ComponentProvider<>(this, 42));
        this.mediaSessionRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 41));
        this.podcastRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 43));
        this.mediaDataSourceProvider = DoubleCheck.provider(new ComponentProvider<>(this, 40));
        this.playerProvider = DoubleCheck.provider(new ComponentProvider<>(this, 39));
        this.notificationHandlerProvider = DoubleCheck.provider(new ComponentProvider<>(this, 44));
        this.adLoaderProvider = DoubleCheck.provider(new ComponentProvider<>(this, 45));
        this.adConfigProvider = DoubleCheck.provider(new ComponentProvider<>(this, 47));
        this.optOutAdvertisingProvider = DoubleCheck.provider(new ComponentProvider<>(this, 48));
        this.crashlyticsProvider = DoubleCheck.provider(new ComponentProvider<>(this, 49));
        this.performanceProvider = DoubleCheck.provider(new ComponentProvider<>(this, 50));
        this.adTrackerProvider = DoubleCheck.provider(new ComponentProvider<>(this, 46));
        this.authConfigurationProvider = DoubleCheck.provider(new ComponentProvider<>(this, 53));
        this.authServiceProvider = DoubleCheck.provider(new ComponentProvider<>(this, 54));
        this.oauthFlowIntentBuilderProvider = DoubleCheck.provider(new ComponentProvider<>(this, 52));
        // Unwrapped, so case 51 gets a fresh NoOpOAuthFlowProvider when it picks that branch; case
        // 51 is memoized, so this happens at most once.
        this.noOpOAuthFlowProvider = new ComponentProvider<>(this, 55);
        this.oauthFlowProvider = DoubleCheck.provider(new ComponentProvider<>(this, 51));
        this.eventDataCacheProvider = DoubleCheck.provider(new ComponentProvider<>(this, 57));
        this.authRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 56));
        this.adManagerProvider = DoubleCheck.provider(new ComponentProvider<>(this, 58));
        this.newspaperRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 59));
        this.settingsRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 60));
        this.authTokenProvider = DoubleCheck.provider(new ComponentProvider<>(this, 62));
        this.userSessionRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 61));
        this.workerProvider = DoubleCheck.provider(new ComponentProvider<>(this, 63));
        this.settingsProvider = DoubleCheck.provider(new ComponentProvider<>(this, 64));
        this.podcastPlayerProvider = DoubleCheck.provider(new ComponentProvider<>(this, 65));
        this.localizationProvider = DoubleCheck.provider(new ComponentProvider<>(this, 67));
        this.feedRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 66));
        this.sessionRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 68));
        this.consentProvider = DoubleCheck.provider(new ComponentProvider<>(this, 70));
        this.userProfileRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 69));
        this.tipsRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 73));
        this.favouritesRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 72));
        this.subscriptionDataSourceProvider = DoubleCheck.provider(new ComponentProvider<>(this, 71));
        this.appConfigurationProvider = DoubleCheck.provider(new ComponentProvider<>(this, 74));
        this.menuRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 75));
        this.archiveProvider = DoubleCheck.provider(new ComponentProvider<>(this, 76));
    }

    /**
     * Builds a new Retrofit AuthApi on every call. It uses the base client from case 1, not
     * retrofitHttpClientProvider: case 15 builds that authenticated client and calls this method
     * for its authenticator, so using it here would re-enter case 15, and DoubleCheck throws on a
     * recursive call.
     */
    public static AuthApi createApiService(AppComponent component) {
        component.createApplicationDetails();
        Moshi moshi = component.moshiProvider.get();

        // getClass() on the module serves only as a null check; the Preconditions module adds
        // nothing else to the service.
        Preconditions jsonConfig = component.jsonConfig;
        jsonConfig.getClass();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);

        OkHttpClient httpClient = component.httpClientProvider.get();
        jsonConfig.getClass();
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");

        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash, so whatever
        // ServerSetting.url returns must keep the trailing slash of this literal.
        builder.baseUrl(ServerSetting.INSTANCE.url("https://web-api.reader.example/"));
        builder.addConverterFactory(converterFactory);
        builder.client(httpClient);

        Retrofit retrofit = builder.build();
        // retrofit.create returns a proxy for the interface; it is checked for null before the
        // cast.
        Object api = retrofit.create(AuthApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return (AuthApi) api;
    }

    /**
     * Reads the configured account type and throws IllegalStateException if none matches. Case 51
     * depends on this, whereas case 62 reads the same value itself and handles a null result on
     * its own path.
     */
    public static AccountType createAuthenticationType(AppComponent component) {
        component.createApplicationDetails();
        component.authModule.getClass();
        AccountType type = PlayerStateKt.fromConfiguration(AccountType.Companion);
        if (type == null) {
            throw new IllegalStateException("Invalid AuthenticationType".toString());
        }
        return type;
    }

    /**
     * Each call builds a new DateFormatterImpl over a new DateFormatSettings from
     * createAlarmManager.
     */
    public static DateFormatterImpl createMessagingTracker(AppComponent component) {
        DateFormatSettings alarm = component.createAlarmManager();
        component.appModule.getClass();
        return new DateFormatterImpl(alarm);
    }

    /**
     * Returns a new ServiceComponentRef on every call, each bound to this component.
     */
    @Override
    public final ServiceComponentRef createServiceComponentRef() {
        return new ServiceComponentRef(self);
    }

    /**
     * Returns the memoized ReaderEventsTracker from case 3, so every caller shares one tracker.
     * The first call also builds analytics, the article repository and both event channels.
     */
    @Override
    public final tracking.PageEventListener pageEventListener() {
        return readerEventsTrackerProvider.get();
    }

    /**
     * Returns the same memoized factory as the field of the same name.
     */
    @Override
    public final ArticleFragmentProvider articleFragmentProvider() {
        return articleFragmentProvider.get();
    }

    /**
     * Fills two fields of the application and, as a side effect, builds the reader (case 2) and
     * the player (case 39). Building the player publishes PlayerComponents.instance, so after
     * injection no other path may run case 39 again. The reader build calls Koin, so Koin must be
     * started before inject runs.
     */
    @Override
    public final void inject(PubbleApp app) {
        // imageLoaderFactory receives the AppImageLoader from case 0; nothing new is built here
        // after the first call.
        app.imageLoaderFactory = dataStoreProvider.get();
        NewspaperRepository reader = this.readerProvider.get();
        PlayerComponents player = this.playerProvider.get();
        this.playerHolder.getClass();
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(player, "player");
        // Building the notification manager fetches FirebaseMessaging, so the default Firebase app
        // must already be initialized at this point.
        app.pubbleNotificationManager = notificationHandlerProvider.get();
        PlayerComponents startedPlayer = this.playerProvider.get();
    }

    /**
     * Always returns the empty immutable set.
     */
    @Override
    public final ImmutableSet<Boolean> emptyMap() {
        return ImmutableSet.of();
    }

    /**
     * Returns a new ComponentRef on each call.
     */
    @Override
    public final ComponentRef createComponentRef() {
        return new ComponentRef(self);
    }

    /**
     * Builds a new repository on each call; only its three data sources (cases 35, 36 and 14) are
     * shared between the copies.
     */
    public final AppConfigurationRepositoryImpl createAppConfigurationRepository() {
        return new AppConfigurationRepositoryImpl(readerUseCasesProvider.get(), downloadRepositoryProvider.get(), savedArticlesLocalDataSourceProvider.get());
    }

    /**
     * The configuration repository under the name ViewModelFactories calls it by.
     */
    public final AppConfigurationRepositoryImpl createSubscriptionUseCases() {
        return createAppConfigurationRepository();
    }

    /**
     * The application details under the name ViewModelFactories calls them by.
     */
    public final ApplicationDetails createDeviceInfo() {
        return createApplicationDetails();
    }

    /**
     * Builds a new ApplicationDetails on every call from one string resource, whose id is used as
     * it stands, and Build.VERSION.SDK_INT. checkNotNullFromProvides throws NullPointerException
     * if the context module yields null.
     */
    public final ApplicationDetails createApplicationDetails() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextProvider);
        checkNotNullFromProvides(context);
        this.resources.getClass();
        String string = context.getString(2132017225);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        int sdkInt = Build.VERSION.SDK_INT;
        return new ApplicationDetails(string, sdkInt);
    }

    /**
     * Finds the ConsentProviderType entry whose value equals the literal below and maps that
     * entry's ordinal to a settings object. Because the literal is fixed, every call picks the
     * same branch; only the CmpSettings branch builds a new object, and the other two return
     * singletons.
     */
    public final ConsentSettings createConsentType() {
        ApplicationDetails applicationDetails = this.createApplicationDetails();
        ConsentModule contentProvider = this.preferencesModule;
        contentProvider.getClass();

        ConsentProviderType providerType;
        ConsentProviderType.Companion.getClass();
        EnumEntries<ConsentProviderType> entries = ConsentProviderType.getEntries();

        // Linear search through the enum entries: the first entry with the matching value wins,
        // and if none matches the search ends with null and the check below throws.
        Iterator<ConsentProviderType> iterator = entries.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                providerType = null;
                break;
            }
            Object next = iterator.next();
            if (Intrinsics.areEqual(((ConsentProviderType) next).value, "Pubble")) {
                providerType = (ConsentProviderType) next;
                break;
            }
        }
        if (providerType == null) {
            throw new IllegalStateException("Invalid ConsentProviderType: ".concat("Pubble").toString());
        }

        ConsentSettings consentType;
        // Ordinals follow declaration order: 0 gives CmpSettings, 1 AdsSettings and 2
        // PubbleSettings. Reordering or inserting enum constants changes which branch runs, and an
        // ordinal above 2 throws NoWhenBranchMatchedException.
        int ordinal = providerType.ordinal();
        if (ordinal == 0) {
            // The CMP settings take the provider id, app name and server domain from the details,
            // and the JVM default locale's language at call time, for example nl for a Dutch
            // default locale.
            consentType = new ConsentSettings.CmpSettings(applicationDetails.getConsentProviderId(), applicationDetails.getAppName(), applicationDetails.getConsentProviderServerDomain(), java.util.Locale.getDefault().getLanguage());
        } else if (ordinal == 1) {
            consentType = ConsentSettings.AdsSettings.INSTANCE;
        } else {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            consentType = ConsentSettings.PubbleSettings.INSTANCE;
        }
        checkNotNullFromProvides(consentType);
        return consentType;
    }

    /**
     * Builds a new ConsentRepository per call over three shared pieces: the consent state (case
     * 19), the consent data holder (case 21) and the stored consent (case 23). Cases 4, 45 and 46
     * each call this, so they hold separate repository objects over the same underlying state.
     */
    public final ConsentRepository createConsentManager() {
        return new ConsentRepository(createConsentType(), consentStateProvider.get(), consentTrackerProvider.get(), pagedSourceProvider.get());
    }

    /**
     * Builds a new use case per call. The user repository is the shared one, while the meta
     * repository, the configuration repository and the consent repository are all new.
     */
    public final ComponentMetaSettingsUseCase createAppRepository() {
        ApplicationDetails details = createApplicationDetails();
        CoreModule appStorage = this.appStorage;
        appStorage.getClass();

        ComponentMetaRepository readerConfig = new ComponentMetaRepository();
        // The first get through the holder builds the user repository, which in turn builds the
        // authenticated client and a PubbleApi.
        UserStore userRepository = (UserStore) userRepositoryHolder.get();
        AppConfigurationRepositoryImpl appConfigRepository = createAppConfigurationRepository();
        ConsentRepository consentManager = createConsentManager();
        return new ComponentMetaSettingsUseCase(details, readerConfig, userRepository, appConfigRepository, consentManager);
    }

    /**
     * The web view configuration use case under the name ViewModelFactories calls it by.
     */
    public final ComponentMetaSettingsUseCase createReaderRepository() {
        return createAppRepository();
    }

    /**
     * Builds a new DateFormatSettings per call over the application context and the LocaleSettings
     * singleton.
     */
    public final DateFormatSettings createAlarmManager() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextProvider);
        checkNotNullFromProvides(context);
        this.appModule.getClass();
        LocaleSettings alarmConfigurator = LocaleSettings.INSTANCE;
        return new DateFormatSettings(context, alarmConfigurator);
    }

    /**
     * Wraps the single SelectionStoreImpl from case 56, as createSessionManager does, so the
     * objects from both methods share that store.
     */
    public final GetEventData createAppInfoRepository() {
        return new GetEventData(authRepositoryProvider.get());
    }

    /**
     * Builds a new EventProcessorUseCase per call over the same store.
     */
    public final EventProcessorUseCase createSessionManager() {
        return new EventProcessorUseCase(authRepositoryProvider.get());
    }

    /**
     * Builds a new PubbleApi Retrofit service on each call, and many switch cases call it, so
     * those bindings hold separate service objects over one shared authenticated client. The first
     * call builds that client (case 15), which in turn builds the base client and an AuthApi.
     */
    public final PubbleApi createWebApi() {
        Moshi moshi = moshiProvider.get();

        jsonConfig.getClass();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);

        createApplicationDetails();
        // Using retrofitHttpClientProvider sends every request through the region and auth
        // interceptors and the authenticator added in case 15.
        OkHttpClient httpClient = retrofitHttpClientProvider.get();
        jsonConfig.getClass();
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");

        Retrofit.Builder builder = new Retrofit.Builder();
        // Same literal host as in createApiService but with an api path below it; Retrofit
        // resolves relative endpoint paths against this trailing-slash URL.
        builder.baseUrl(ServerSetting.INSTANCE.url("https://web-api.reader.example/api/"));
        builder.addConverterFactory(converterFactory);
        builder.client(httpClient);

        Retrofit retrofit = builder.build();
        Object api = retrofit.create(PubbleApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return (PubbleApi) api;
    }

    /**
     * One Provider per binding id: get runs the matching switch case against the owning component.
     * A bare ComponentProvider therefore builds a new object on every call, and only a DoubleCheck
     * wrapper around it makes the binding a singleton. Cases reach other bindings through the
     * component's fields, so they always get the shared instances rather than fresh builds.
     */
    public static final class ComponentProvider<T> implements Provider<T> {
        public final AppComponent component;
        /**
         * Picks the switch case; an id with no case ends in AssertionError.
         */
        public final int providerId;

        public ComponentProvider(AppComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        // Creates the binding that belongs to this provider id.
        @Override
        public final T get() {
            // Any Throwable thrown by a case, checked or not, goes out unchanged through rethrow.
            try {
                switch (providerId) {
                    case 0: {
                        // The image loader receives a Lazy over the scoped base client, so the
                        // client is created only when the loader first calls get on it.
                        // DoubleCheck.lazy over an already scoped provider still yields that same
                        // single client.
                        ImageLoaderModule imageModule = component.readerCache;
                        Provider client = component.httpClientProvider;

                        Lazy wrapped = DoubleCheck.lazy(client);
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);

                        imageModule.getClass();
                        Intrinsics.checkNotNullParameter(wrapped, "okHttpClient");
                        return (T) new AppImageLoader(context, wrapped);
                    }
                    case 1: {
                        // The base client carries only a UserAgentInterceptor built from the
                        // current ApplicationDetails; requests sent with it skip the auth and
                        // region handling of case 15.
                        CoreModule storage = component.appStorage;
                        ApplicationDetails details = component.createApplicationDetails();

                        storage.getClass();

                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        UserAgentInterceptor interceptor = new UserAgentInterceptor(details);

                        clientBuilder.addInterceptor(interceptor);
                        return (T) clientBuilder.build();
                    }
                    case 2: {
                        int index = 0;
                        ReaderModule readerModule = component.networkConfig;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);
                        readerModule.getClass();
                        // The issue store is the one the reader's Koin modules hold.
                        app.repository.NewspaperRepository issueStore = KoinJavaComponent.get(app.repository.NewspaperRepository.class);
                        // The reader wraps the application context and the store that Koin holds.
                        // KoinJavaComponent.get throws if Koin has not been started, so this case
                        // must run after Koin is set up.
                        return (T) new NewspaperReaderImpl(context, issueStore);
                    }
                    case 3: {
                        // Getting analytics (case 4) first builds the user repository, a consent
                        // repository and the tracker list, so the first run of this case creates a
                        // large part of the graph.
                        ReaderTrackingModule scheduler = component.scheduler;
                        AnalyticsSink analytics = component.analyticsProvider.get();
                        ArticleApi articleRepository = component.articleSourceProvider.get();
                        EventChannel<EventPayload.ZoomEvent> zoomFilterer = component.zoomEventsFiltererProvider.get();
                        EventChannel<ReaderEvent.Page> pageFilterer = component.pageEventsFiltererProvider.get();
                        CoroutineScope appScope = component.appScopeProvider.get();

                        scheduler.getClass();
                        Intrinsics.checkNotNullParameter(analytics, "analytics");
                        Intrinsics.checkNotNullParameter(articleRepository, "articleRepository");
                        Intrinsics.checkNotNullParameter(zoomFilterer, "zoomEventsFilterer");
                        Intrinsics.checkNotNullParameter(pageFilterer, "pageEventsFilterer");
                        Intrinsics.checkNotNullParameter(appScope, "appScope");

                        return (T) new ReaderEventsTracker(analytics, articleRepository, zoomFilterer, pageFilterer, appScope);
                    }
                    case 4: {
                        // Analytics receives the app scope, the shared user repository, an
                        // AppConfigurationFlowUseCase over a fresh consent repository, and the
                        // tracker list from case 25.
                        CoroutineScope appScope = component.appScopeProvider.get();
                        UserStore userRepository = (UserStore) component.userRepositoryHolder.get();

                        ConsentRepository consentManager = component.createConsentManager();
                        AppConfigurationFlowUseCase shouldEnableAnalytics = new AppConfigurationFlowUseCase(consentManager);

                        List<Tracker> handlers = component.analyticsHandlersProvider.get();

                        return (T) new AnalyticsImpl(appScope, userRepository, shouldEnableAnalytics, handlers);
                    }
                    case 5: {
                        // SupervisorJob keeps a failing child coroutine from cancelling its
                        // siblings and the scope. Main.immediate runs work at once when the caller
                        // is already on the main thread instead of posting it.
                        component.appStorage.getClass();

                        CompletableJob job = SupervisorKt.SupervisorJob(null);
                        return (T) CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
                    }
                    case 6: {
                        // Built once through the holder's memoized delegate. createWebApi resolves
                        // case 15, whose interceptor holds the GetUserFlow provider without
                        // calling get, so this build does not loop back into the user repository.
                        ApplicationDetails details = component.createApplicationDetails();
                        UserDataSource userDataSource = component.userDataStoreProvider.get();
                        RemoteDataService articleRepo = component.savedArticlesRepositoryProvider.get();
                        AppPreferenceDataSource appPrefDataSource = component.savedArticlesLocalDataSourceProvider.get();
                        PubbleApi webApi = component.createWebApi();

                        return (T) new UserRepositoryImpl(details, userDataSource, articleRepo, appPrefDataSource, webApi);
                    }
                    case 7: {
                        // The user data source combines the shared Preferences DataStore, the
                        // default shared preferences, the IO dispatcher and the shared Moshi.
                        DataStore<Preferences> dataStore = component.readerDataStoreProvider.get();

                        SharedPreferences prefs = component.sharedPreferencesProvider.get();

                        component.environmentConfig.getClass();

                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        checkNotNullFromProvides(ioDispatcher);

                        Moshi moshi = component.moshiProvider.get();

                        return (T) new UserDataSourceImpl(dataStore, prefs, ioDispatcher, moshi);
                    }
                    case 8: {
                        DataStoreModule userPrefs = component.notificationConfig;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);

                        component.environmentConfig.getClass();

                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        checkNotNullFromProvides(ioDispatcher);

                        userPrefs.getClass();
                        Intrinsics.checkNotNullParameter(context, "context");

                        // DataStore allows only one active instance per file in a process, and the
                        // DoubleCheck around this case keeps it to one. No corruption handler and
                        // no migrations are passed, and the store gets its own IO scope with a
                        // SupervisorJob instead of the app scope.
                        return (T) PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(SupervisorKt.SupervisorJob(null))), new ReaderPreferencesFileProducer(4, context));
                    }
                    case 9: {
                        CoreModule preferences = component.appStorage;

                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);

                        // These preferences come from PreferencesHelper, while the consent cases
                        // 20 and 22 read their preferences through PreferenceManager.
                        return (T) PreferencesHelper.getDefaultPreferences(context);
                    }
                    case 10: {
                        component.jsonConfig.getClass();
                        Moshi.Builder builder = new Moshi.Builder();

                        // Adapters added to a Moshi builder are consulted before the built-in
                        // ones, so these two take precedence, for the types they handle, in every
                        // service built with this Moshi.
                        builder.add(new PubbleDateAdapter());
                        builder.add(new AnyJsonAdapter());

                        return (T) builder.build();
                    }
                    case 11: {
                        SavedArticleDao dao = component.bookmarkDaoProvider.get();
                        // The saved-article data source wraps the DAO from case 12.
                        return (T) new SavedArticlesLocalDataSourceImpl(dao);
                    }
                    case 12: {
                        DatabaseModule database = component.databaseModule;
                        AppDatabase db = component.appDatabaseProvider.get();
                        database.getClass();
                        Intrinsics.checkNotNullParameter(db, "appDatabase");

                        // The DAO comes from the single shared database; checkNotNullFromProvides
                        // throws NullPointerException if Room returns null.
                        SavedArticleDao bookmarkDao = db.savedArticleDao();

                        checkNotNullFromProvides(bookmarkDao);
                        return (T) bookmarkDao;
                    }
                    case 13: {
                        DatabaseModule database = component.databaseModule;

                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);
                        database.getClass();

                        // Room's build does not open the file; the database opens on first DAO
                        // access. A second builder with the same name would give a second instance
                        // over the same file, which the DoubleCheck around this case prevents.
                        return (T) Room.databaseBuilder(context, AppDatabase.class, "pubble_app_database").build();
                    }
                    case 14: {
                        DataStore<Preferences> dataStore = component.readerDataStoreProvider.get();

                        // Wraps the same DataStore instance as the user data source, so both read
                        // and write one store.
                        return (T) new AppPreferenceDataSourceImpl(dataStore);
                    }
                    case 15: {
                        Preconditions preconditions = component.jsonConfig;
                        ApplicationDetails details = component.createApplicationDetails();
                        OkHttpClient client = component.httpClientProvider.get();
                        UserDataSource userDataSource = component.userDataStoreProvider.get();
                        RemoteDataService favRepository = component.savedArticlesRepositoryProvider.get();
                        // The AuthApi is built over the base client, so creating it here does not
                        // re-enter this case.
                        AuthApi api = AppComponent.createApiService(component);

                        ComponentProvider authProvider = component.authStatusUseCaseProvider;
                        ComponentProvider regionProvider = component.regionPreferenceUseCaseProvider;

                        preconditions.getClass();
                        Intrinsics.checkNotNullParameter(client, "okHttpClient");
                        Intrinsics.checkNotNullParameter(userDataSource, "userDataSource");
                        Intrinsics.checkNotNullParameter(favRepository, "savedArticlesLocalDataSource");
                        Intrinsics.checkNotNullParameter(authProvider, "getAuthenticationStatusUseCase");
                        Intrinsics.checkNotNullParameter(regionProvider, "getRegionPreferenceUseCase");

                        // AuthInterceptor and RegionInterceptor receive the providers themselves
                        // rather than resolved use cases. As a result nothing here calls get on
                        // the user repository, whose own build in case 6 depends on this client.
                        AuthInterceptor authInterceptor = new AuthInterceptor(authProvider);
                        Intrinsics.checkNotNullParameter(details.getBearerToken(), "bearerToken");

                        // OkHttp calls the authenticator when a response demands authentication,
                        // such as a 401. This one is built from the user data source, the
                        // saved-article data source and the AuthApi.
                        PubbleAuthenticator authenticator = new PubbleAuthenticator(userDataSource, favRepository, api);
                        RegionInterceptor regionInterceptor = new RegionInterceptor(regionProvider);

                        // newBuilder copies the base client's settings, including its user agent
                        // interceptor, and shares its connection pool and dispatcher; the base
                        // client itself stays unchanged.
                        OkHttpClient.Builder newBuilder = client.newBuilder();
                        List<Interceptor> interceptorList = newBuilder.interceptors();

                        // Application interceptors run in list order, so each request passes the
                        // inherited user agent interceptor first, then the region interceptor,
                        // then the auth interceptor.
                        interceptorList.add(regionInterceptor);
                        interceptorList.add(authInterceptor);
                        newBuilder.authenticator(authenticator);

                        return (T) new OkHttpClient(newBuilder);
                    }
                    case 16: {
                        // Runs on every get because this id is unscoped; the user repository
                        // behind it is still the single shared one.
                        UserStore userRepository = (UserStore) component.userRepositoryHolder.get();
                        return (T) new GetUserFlow(userRepository);
                    }
                    case 17: {
                        // Also unscoped; the preference repository it wraps is the memoized one
                        // from case 18.
                        ReaderPreferences prefRepo = component.eventRepositoryProvider.get();
                        return (T) new GetAppPreferenceValueFlowUseCase(prefRepo);
                    }
                    case 18: {
                        // Wraps the shared preference data source from case 14.
                        AppPreferenceDataSource prefDataSource = component.savedArticlesLocalDataSourceProvider.get();
                        return (T) new AppPreferenceRepositoryImpl(prefDataSource);
                    }
                    case 19: {
                        ConsentModule consentModule = component.preferencesModule;
                        // The consent state repository wraps the preference flow from case 20.
                        DataHolder<ConsentData.ConsentState> authSessionFlow = component.authSessionFlowProvider.get();
                        consentModule.getClass();
                        Intrinsics.checkNotNullParameter(authSessionFlow, "sharedPreferencesFlowObserver");
                        return (T) new ConsentStateRepository(authSessionFlow);
                    }
                    case 20: {
                        ConsentModule consentModule = component.preferencesModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);
                        consentModule.getClass();
                        // Reads the context's default shared preferences through
                        // PreferenceManager; the key and the value mapping come from the
                        // TcfConsentReader and IabTcfConsentCheck singletons.
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
                        TcfConsentReader key = TcfConsentReader.INSTANCE;
                        IabTcfConsentCheck serializer = IabTcfConsentCheck.INSTANCE;
                        return (T) new PreferenceFlow<ConsentData.ConsentState>(preferences, key, serializer);
                    }
                    case 21: {
                        ConsentModule consentModule = component.preferencesModule;
                        // Wraps the string flow from case 22.
                        DataHolder<String> stringFlow = component.stringFlowProvider.get();
                        consentModule.getClass();
                        Intrinsics.checkNotNullParameter(stringFlow, "sharedPreferencesFlowObserver");
                        return (T) new ConsentDataHolder(stringFlow);
                    }
                    case 22: {
                        ConsentModule consentModule = component.preferencesModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);
                        consentModule.getClass();
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
                        // A new StringKeyFactory is built over the context; because this case is
                        // memoized, it is built only once.
                        StringKeyFactory key = new StringKeyFactory(0, context);
                        VendorConsentIdCheck serializer = VendorConsentIdCheck.INSTANCE;
                        return (T) new PreferenceFlow<>(preferences, key, serializer);
                    }
                    case 23: {
                        ConsentModule consentModule = component.preferencesModule;
                        // The consent repository reads and writes the proto DataStore from case
                        // 24.
                        DataStore<PubbleConsentProto> dataStore = component.consentProtoDataStore.get();
                        consentModule.getClass();
                        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
                        return (T) new PubbleConsentRepository(dataStore);
                    }
                    case 24: {
                        ConsentModule consentModule = component.preferencesModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);

                        component.environmentConfig.getClass();

                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        checkNotNullFromProvides(dispatcher);

                        consentModule.getClass();
                        // Proto DataStore using ConsentProtoSerializer, with no corruption handler
                        // and no migrations, on its own IO scope; DataStoreFileProducer supplies
                        // the file for the given name. As in case 8, it must stay a single
                        // instance per file.
                        return (T) DataStoreFactory.INSTANCE.create(ConsentProtoSerializer.INSTANCE, null, Collections.emptyList(), CoroutineScopeKt.CoroutineScope(dispatcher.plus(SupervisorKt.SupervisorJob(null))), new DataStoreFileProducer(context, "pubble_consent"));
                    }
                    case 25: {
                        TrackingModule firebaseModuleObj = component.firebaseModule;
                        component.createApplicationDetails();
                        // The Firebase tracker is resolved at once and is always the first list
                        // entry. The other two trackers stay as providers, so they are built only
                        // if their branch adds them.
                        FirebaseTracker firebaseTracker = component.firebaseTrackerProvider.get();
                        Provider<ComScoreTracker> comScoreTrackerProvider = component.comScoreTrackerProvider;
                        Provider<PiwikEventTracker> piwikTrackerProvider = component.piwikTrackerProvider;

                        firebaseModuleObj.getClass();
                        Intrinsics.checkNotNullParameter(firebaseTracker, "firebaseTracker");
                        Intrinsics.checkNotNullParameter(comScoreTrackerProvider, "comScoreTracker");
                        Intrinsics.checkNotNullParameter(piwikTrackerProvider, "piwikTracker");

                        List trackerList = CollectionsKt.createListBuilder();
                        trackerList.add(firebaseTracker);

                        if (!StringsKt.isBlank("")) {
                            Object item = comScoreTrackerProvider.get();
                            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                            trackerList.add(item);
                        }
                        if (!StringsKt.isBlank("")) {
                            Object item = piwikTrackerProvider.get();
                            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                            trackerList.add(item);
                        }

                        // build turns the builder into a read-only list, so later code cannot add
                        // trackers to it.
                        List trackers = CollectionsKt.build(trackerList);
                        checkNotNullFromProvides(trackers);
                        return (T) trackers;
                    }
                    case 26: {
                        TrackingModule firebaseModuleObj = component.firebaseModule;
                        // The Firebase tracker takes the user repository, so building it also
                        // builds case 6 if that does not exist yet.
                        FirebaseAnalytics firebaseAnalytics = component.firebaseAnalyticsProvider.get();
                        UserStore userRepository = (UserStore) component.userRepositoryHolder.get();
                        ApplicationDetails details = component.createApplicationDetails();

                        firebaseModuleObj.getClass();
                        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
                        Intrinsics.checkNotNullParameter(userRepository, "userRepository");

                        return (T) new FirebaseTracker(firebaseAnalytics, userRepository, details);
                    }
                    case 27: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);
                        // getInstance returns the process-wide FirebaseAnalytics for the context.
                        return (T) FirebaseAnalytics.getInstance(context);
                    }
                    case 28: {
                        TrackingModule firebaseModuleObj = component.firebaseModule;
                        UserStore userRepository = (UserStore) component.userRepositoryHolder.get();
                        // The ComScore tracker combines the client wrapper from case 29, the
                        // shared user repository and fresh details.
                        ComScoreClientWrapper comScoreClient = component.comScoreClientProvider.get();
                        ApplicationDetails details = component.createApplicationDetails();

                        firebaseModuleObj.getClass();
                        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
                        Intrinsics.checkNotNullParameter(comScoreClient, "comScoreClientWrapper");

                        return (T) new ComScoreTrackerImpl(comScoreClient, userRepository, details);
                    }
                    case 29: {
                        // The client wrapper is configured only from the application details.
                        ApplicationDetails details = component.createApplicationDetails();
                        return (T) new ComScoreClientWrapperImpl(details);
                    }
                    case 30: {
                        TrackingModule firebaseModuleObj = component.firebaseModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);

                        // The factory receives the tracking module itself, the context and fresh
                        // details.
                        return (T) PiwikTrackerFactory.create(firebaseModuleObj, context, component.createApplicationDetails());
                    }
                    case 31: {
                        // Holds its own PubbleApi service plus the shared IntKeyCache from case
                        // 32.
                        PubbleApi webServiceApi = component.createWebApi();
                        SegmentStore segmentStore = component.articleRepositoryProvider.get();
                        return (T) new ArticleRepositoryImpl(webServiceApi, segmentStore);
                    }
                    case 32:
                        // Only one IntKeyCache exists per component, through the DoubleCheck on
                        // articleRepositoryProvider.
                        return (T) new IntKeyCache();
                    case 33: {
                        component.scheduler.getClass();
                        // Both event sources are memoized, so every holder of their providers gets
                        // the same object that ReaderEventsTracker receives.
                        return (T) new ReaderPageZoomEventSource();
                    }
                    case 34: {
                        component.scheduler.getClass();
                        return (T) new ScrollEventSource();
                    }
                    case 35: {
                        PubbleApi webApi = component.createWebApi();
                        // The remote configuration source holds its own PubbleApi service.
                        return (T) new AppConfigurationRemoteDataSourceImpl(webApi);
                    }
                    case 36: {
                        DataStore<AppConfigurationProto> dataStore = component.appConfigurationDataStoreProvider.get();
                        // The local configuration source reads the DataStore from case 37.
                        return (T) new AppConfigurationLocalDataSourceImpl(dataStore);
                    }
                    case 37: {
                        DataStoreModule userPrefs = component.notificationConfig;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);

                        component.environmentConfig.getClass();

                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        checkNotNullFromProvides(ioDispatcher);

                        userPrefs.getClass();

                        // Second proto DataStore, for the configuration, with its own IO scope;
                        // the same single-instance-per-file rule as case 8 applies.
                        return (T) DataStoreFactory.INSTANCE.create(AppConfigurationSerializer.INSTANCE, null, Collections.emptyList(), CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(SupervisorKt.SupervisorJob(null))), new DataStoreFileProducer(context, "configuration"));
                    }
                    case 38: {
                        component.networkConfig.getClass();
                        // The fragment factory needs nothing from the graph.
                        return (T) new ArticleFragmentFactory();
                    }
                    case 39: {
                        MediaModule module = component.mediaModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);

                        // Getting the media data source first builds the article repository, the
                        // media session repository and the current-item sink.
                        SearchSource mediaSource = component.mediaDataSourceProvider.get();
                        OkHttpClient client = component.httpClientProvider.get();

                        module.getClass();
                        Intrinsics.checkNotNullParameter(mediaSource, "mediaDataSource");
                        Intrinsics.checkNotNullParameter(client, "okHttpClient");

                        // setDataSourceFactory below replaces the DefaultDataSource factory given
                        // to the constructor, so media is fetched over the base client from case 1
                        // and carries its user agent.
                        OkHttpDataSource.Factory okHttpFactory = new OkHttpDataSource.Factory(client);
                        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);
                        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory);
                        mediaSourceFactory.setDataSourceFactory(okHttpFactory);

                        PlayerComponents.Builder builder = new PlayerComponents.Builder();
                        // The builder keeps getApplicationContext() of the provided context, and
                        // the null check below tests this value.
                        Context applicationContext = context.getApplicationContext();
                        builder.setContext(applicationContext);
                        builder.setSearchSource(mediaSource);
                        builder.setMediaSourceFactory(mediaSourceFactory);
                        // The player exists once per process. The statement below sets
                        // PlayerComponents.instance, so running this case a second time throws.
                        // Anything that needs the player must go through playerProvider, never
                        // through a new ComponentProvider with id 39.
                        if (PlayerComponents.Companion.getInstance() != null) {
                            String message = "PinchPlayer can only be build once!".toString();
                            throw new IllegalStateException(message);
                        }
                        // This check comes after the instance guard, so a second run reports the
                        // instance error even if the context is also missing.
                        if (applicationContext == null) {
                            String message = "Must set context before calling build()".toString();
                            throw new IllegalArgumentException(message);
                        }
                        // The builder is new, so every default below is always applied here. The
                        // logger default has to come first, because every later component reads
                        // builder.logger.
                        if (builder.getLogger() == null) {
                            builder.setLogger(new Logger());
                        }
                        if (builder.getSeekConfig() == null) {
                            builder.setSeekConfig(new SeekConfig());
                        }
                        if (builder.getPlaybackSettings() == null) {
                            builder.setPlaybackSettings(new PlaybackSettings());
                        }
                        if (builder.getPermissionChecker() == null) {
                            Context builderContext = builder.getContext();
                            Intrinsics.checkNotNull(builderContext);
                            builder.setPermissionChecker(new PackageValidator(builderContext));
                        }
                        if (builder.getPendingIntentProvider() == null) {
                            Context builderContext = builder.getContext();
                            Intrinsics.checkNotNull(builderContext);
                            builder.setPendingIntentProvider(new SessionActivityProvider(builderContext));
                        }
                        CompletableJob job = SupervisorKt.SupervisorJob(null);
                        // The state store, browser connection, observers and poller all run in this
                        // one scope, built from a new job.
                        CoroutineScope playerScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
                        // This scope is independent of the app scope from case 5 and uses Main
                        // rather than Main.immediate, so work launched here is always posted to
                        // the main thread.
                        Context playerContext = builder.getContext();
                        Intrinsics.checkNotNull(playerContext);
                        Logger playerLogger = builder.getLogger();
                        Intrinsics.checkNotNull(playerLogger);
                        // One PlayerStateStore is shared by the controller, both observers and
                        // PlayerComponents, which receives it in two argument positions.
                        PlayerStateStore stateStore = new PlayerStateStore();
                        MediaBrowserHolderImpl browserHolder = new MediaBrowserHolderImpl(playerScope, playerContext, playerLogger);
                        PlayerController controller = new PlayerControllerImpl(stateStore, browserHolder, playerLogger);
                        // The resumption state lives in its own Preferences DataStore whose file
                        // comes from ResumptionStoreFactory over the builder. Like every DataStore
                        // it must not be created twice for one file, which the instance guard
                        // above ensures.
                        DataStore<Preferences> stateDataStore = PreferenceDataStoreFactory.INSTANCE.create((Function0) new ResumptionStoreFactory(builder));
                        // A private Moshi with reflection-based Kotlin adapters, separate from the
                        // shared one in case 10, so the two adapters registered there play no part
                        // in resumption data.
                        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
                        ResumptionStore resumptionStore = new ResumptionStore(moshi, stateDataStore);
                        SearchSource searchSource = builder.getSearchSource();
                        Intrinsics.checkNotNull(searchSource);
                        // The resumption observer gets the player scope, the state store, the
                        // resumption store and the builder's search source, which is the media
                        // data source from case 40.
                        PlaybackResumptionObserver resumptionObserver = new PlaybackResumptionObserver(playerScope, stateStore, resumptionStore, searchSource);
                        PlaybackObserver playbackObserver = new PlaybackObserver(browserHolder, stateStore);
                        MediaSource.Factory playerMediaSourceFactory = builder.getMediaSourceFactory();
                        Intrinsics.checkNotNull(playerMediaSourceFactory);
                        PlayerComponents player = new PlayerComponents(controller, stateStore, playerScope, searchSource, builder.getSeekConfig(), builder.getPlaybackSettings(), stateStore,
                                builder.getPermissionChecker(), resumptionStore, resumptionObserver, builder.getPendingIntentProvider(), playerMediaSourceFactory, playerLogger,
                                new CustomProperty(playerContext), playbackObserver);
                        // Set before returning, so the guard above sees it as soon as this case
                        // completes and MediaService finds the components when it starts.
                        PlayerComponents.Companion.setInstance(player);
                        return (T) player;
                    }
                    case 40: {
                        MediaModule module = component.mediaModule;
                        // The constructor takes the article repository, the current-item sink and
                        // then the media session repository, an order that differs from the one
                        // they are fetched in.
                        ArticleApi articleRepo = component.articleSourceProvider.get();
                        SubscriptionSource mediaSessionRepo = component.mediaSessionRepositoryProvider.get();
                        CurrentItemSink podcastRepo = component.podcastRepositoryProvider.get();

                        module.getClass();
                        Intrinsics.checkNotNullParameter(articleRepo, "articleRepository");
                        Intrinsics.checkNotNullParameter(mediaSessionRepo, "mediaSessionRepository");
                        Intrinsics.checkNotNullParameter(podcastRepo, "podcastRepository");
                        return (T) new MediaDataSourceImpl(articleRepo, podcastRepo, mediaSessionRepo);
                    }
                    case 41: {
                        // Wraps the DAO from case 42.
                        MediaSessionDao mediaSessionDao = component.subscriptionDaoProvider.get();
                        return (T) new MediaSessionRepositoryImpl(mediaSessionDao);
                    }
                    case 42: {
                        DatabaseModule database = component.databaseModule;
                        AppDatabase db = component.appDatabaseProvider.get();
                        database.getClass();
                        Intrinsics.checkNotNullParameter(db, "appDatabase");

                        // Taken from the shared database, as in case 12.
                        MediaSessionDao mediaSessionDao = db.mediaSessionDao();

                        checkNotNullFromProvides(mediaSessionDao);
                        return (T) mediaSessionDao;
                    }
                    case 43: {
                        component.mediaModule.getClass();
                        // A single sink per component, shared by the media data source and the
                        // player manager.
                        return (T) new CurrentItemSinkImpl();
                    }
                    case 44: {
                        NotificationModule notificationModule = component.notificationModule;
                        // The context is fetched three times from the same context module: once
                        // for the manager, once for NotificationManagerCompat and once for the
                        // notification factory.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);

                        ApplicationDetails details = component.createApplicationDetails();
                        ReaderPreferences appPrefRepo = component.eventRepositoryProvider.get();

                        Context notifContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(notifContext);

                        component.notificationModule.getClass();
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(notifContext);

                        Context ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(ctx);

                        component.notificationModule.getClass();
                        AndroidNotificationFactory notificationRepo = new AndroidNotificationFactory(ctx);

                        component.notificationModule.getClass();
                        // FirebaseMessaging.getInstance throws IllegalStateException if the
                        // default FirebaseApp has not been initialized.
                        FirebaseMessaging messaging = FirebaseMessaging.getInstance();

                        Intrinsics.checkNotNullExpressionValue(messaging, "getInstance()");
                        FirebasePushProvider topicRepo = new FirebasePushProvider(messaging);

                        CoroutineScope scope = component.appScopeProvider.get();

                        notificationModule.getClass();
                        Intrinsics.checkNotNullParameter(appPrefRepo, "appPreferenceRepository");
                        Intrinsics.checkNotNullParameter(scope, "scope");

                        // Besides the notification pieces built in this case, the manager receives
                        // the shared preference repository and the app scope.
                        return (T) new NotificationManagerImpl(context, details, appPrefRepo, topicRepo, notificationRepo, notificationManager, scope);
                    }
                    case 45: {
                        ConsentModule preferencesModule = component.preferencesModule;
                        // The settings type picks the provider: AdsSettings gives
                        // AdsConsentProvider, CmpSettings gives CmpConsentProvider over those
                        // settings, and PubbleSettings gives PubbleConsentProvider; any other
                        // value throws.
                        ConsentSettings consentType = component.createConsentType();
                        AppConfigurationRepositoryImpl appConfigRepository = component.createAppConfigurationRepository();
                        // The configuration use case, the consent flow and the CMP store are built
                        // before the branch, but only the PubbleSettings branch uses them; each
                        // consent piece gets its own ConsentRepository.
                        AppConfigurationUseCase configFlow = new AppConfigurationUseCase(appConfigRepository);

                        ConsentRepository consentManager = component.createConsentManager();
                        AppConfigurationFlowUseCase shouldShowConsent = new AppConfigurationFlowUseCase(consentManager);

                        ConsentRepository consentManager2 = component.createConsentManager();
                        CmpStoreImpl consentUpdater = new CmpStoreImpl(consentManager2);

                        preferencesModule.getClass();

                        Object loader;
                        if (consentType instanceof ConsentSettings.AdsSettings) {
                            loader = new AdsConsentProvider();
                        } else if (consentType instanceof ConsentSettings.CmpSettings) {
                            ConsentSettings.CmpSettings manager = (ConsentSettings.CmpSettings) consentType;
                            loader = new CmpConsentProvider(manager);
                        } else {
                            // PubbleSettings is a singleton and is compared with equals.
                            if (!consentType.equals(ConsentSettings.PubbleSettings.INSTANCE)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            loader = new PubbleConsentProvider(configFlow, shouldShowConsent, consentUpdater);
                        }

                        return (T) loader;
                    }
                    case 46: {
                        ConsentModule preferencesModule = component.preferencesModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);
                        ApplicationDetails details = component.createApplicationDetails();
                        ConsentSettings consentType = component.createConsentType();
                        // The ad flags below come from the memoized configuration, so this list is
                        // fixed once the binding exists.
                        AdProviderConfiguration adConfig = component.adConfigProvider.get();
                        OptOutAdvertising optOutAdvertising = component.optOutAdvertisingProvider.get();
                        FirebaseAnalytics analytics = component.firebaseAnalyticsProvider.get();
                        FirebaseCrashlytics crashlytics = component.crashlyticsProvider.get();
                        FirebasePerformance performance = component.performanceProvider.get();

                        component.adModule.getClass();
                        Intrinsics.checkNotNullParameter(adConfig, "adProviderConfiguration");
                        Intrinsics.checkNotNullParameter(optOutAdvertising, "optOutAdvertising");
                        Intrinsics.checkNotNullParameter(analytics, "firebaseAnalytics");
                        Intrinsics.checkNotNullParameter(crashlytics, "firebaseCrashlytics");
                        Intrinsics.checkNotNullParameter(performance, "firebasePerformance");

                        // The list always starts with the analytics handler, and the AdMob and
                        // opt-out handlers follow only when their flags are set. For example,
                        // AdMob on, opt-out off and CmpSettings give the analytics handler and
                        // then a MobileAdsConsentHandler in Tcf mode.
                        List consentHandlers = CollectionsKt.createListBuilder();
                        // The method references bind to the Crashlytics and Performance instances
                        // fetched above, so the handler toggles collection on those exact
                        // singletons.
                        consentHandlers.add(new AnalyticsConsentHandler(analytics, crashlytics::setCrashlyticsCollectionEnabled, performance::setPerformanceCollectionEnabled));

                        if (adConfig.isAdMobEnabled()) {
                            // AdsSettings selects UserMessaging mode; any other settings type
                            // selects Tcf.
                            consentHandlers.add(new MobileAdsConsentHandler(context, consentType instanceof ConsentSettings.AdsSettings ? AdsMode.UserMessaging.INSTANCE : AdsMode.Tcf.INSTANCE));
                        }
                        if (adConfig.isOptOutEnabled()) {
                            consentHandlers.add(new OptOutConsentHandler(details, optOutAdvertising));
                        }

                        List consentHandlersList = CollectionsKt.build(consentHandlers);
                        checkNotNullFromProvides(consentHandlersList);

                        // Yet another ConsentRepository, separate from the ones built in cases 4
                        // and 45.
                        ConsentRepository consentManager = component.createConsentManager();
                        AppConfigurationFlowUseCase shouldShowConsent = new AppConfigurationFlowUseCase(consentManager);

                        CoroutineScope scope = component.appScopeProvider.get();
                        preferencesModule.getClass();
                        Intrinsics.checkNotNullParameter(scope, "scope");

                        return (T) new ConsentHandlersImpl(consentHandlersList, shouldShowConsent, scope);
                    }
                    case 47: {
                        AdsModule adProviderModule = component.adsModule;
                        // Built from the application details read once, so the flags stay fixed
                        // for the life of the component.
                        ApplicationDetails details = component.createApplicationDetails();
                        adProviderModule.getClass();

                        // The app's ad settings. Its isAdMobEnabled and isOptOutEnabled
                        // flags drive cases 46 and 58, and case 69 receives it too.
                        return (T) new AdProviderConfiguration(details.getAdMobAppId(), details.getAdMobEnabled(), details.getOptOutPublisherId(), details.getOptOutEnabled());
                    }
                    case 48: {
                        component.adsModule.getClass();
                        // OptOutAdvertising is a singleton object, and the provider only hands it
                        // out.
                        OptOutAdvertising optOut = OptOutAdvertising.INSTANCE;
                        checkNotNullFromProvides(optOut);
                        return (T) optOut;
                    }
                    case 49: {
                        component.firebaseModule.getClass();
                        // FirebaseApp.getInstance throws if the default app is missing; a missing
                        // Crashlytics component yields null and the NullPointerException below.
                        FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                        if (crashlytics == null) {
                            throw new NullPointerException("FirebaseCrashlytics component is not present.");
                        }
                        return (T) crashlytics;
                    }
                    case 50: {
                        component.firebaseModule.getClass();
                        // getInstance returns the process-wide FirebasePerformance.
                        FirebasePerformance performance = FirebasePerformance.getInstance();
                        Intrinsics.checkNotNullExpressionValue(performance, "getInstance()");
                        return (T) performance;
                    }
                    case 51: {
                        AuthModule authModuleObj = component.authModule;
                        // createAuthenticationType throws when the type is missing. Ordinal 0
                        // selects the no-op provider, 1 the AppAuth builder, and any other value
                        // throws. Both candidates stay as providers, so only the selected one is
                        // built.
                        AccountType authProtocol = AppComponent.createAuthenticationType(component);

                        Provider<AppAuthOAuthFlowIntentBuilder> flowBuilderProvider = component.oauthFlowIntentBuilderProvider;
                        ComponentProvider noOpProvider = component.noOpOAuthFlowProvider;

                        authModuleObj.getClass();
                        Intrinsics.checkNotNullParameter(flowBuilderProvider, "appAuthOAuthFlowIntentBuilder");
                        Intrinsics.checkNotNullParameter(noOpProvider, "noOpOAuthFlowProvider");

                        int ordinal = authProtocol.ordinal();
                        IntentProvider builder;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            Object item = flowBuilderProvider.get();
                            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                            builder = (IntentProvider) item;
                        } else {
                            builder = (IntentProvider) noOpProvider.get();
                        }

                        return (T) builder;
                    }
                    case 52: {
                        OAuthModule oauthModuleObj = component.oauthModule;
                        ApplicationDetails details = component.createApplicationDetails();
                        // Shares the AuthorizationService and endpoint configuration with case 62.
                        AuthorizationServiceConfiguration authConfig = component.authConfigurationProvider.get();
                        AuthorizationService authService = component.authServiceProvider.get();

                        oauthModuleObj.getClass();
                        Intrinsics.checkNotNullParameter(authConfig, "authorizationServiceConfiguration");
                        Intrinsics.checkNotNullParameter(authService, "authorizationService");

                        return (T) new AppAuthOAuthFlowIntentBuilder(details, authService, authConfig);
                    }
                    case 53: {
                        OAuthModule oauthModuleObj = component.oauthModule;
                        component.createApplicationDetails();

                        oauthModuleObj.getClass();

                        // Each endpoint appends one segment to the oauth base: a base path ending
                        // in /oauth gives .../oauth/authorize, .../oauth/token and
                        // .../oauth/logout. buildUpon copies the base, so the three builds do not
                        // affect each other.
                        Uri authBase = Uri.parse(ServerSetting.INSTANCE.url("/oauth"));
                        Uri authEndpoint = authBase.buildUpon().appendPath("authorize").build();
                        Uri tokenEndpoint = authBase.buildUpon().appendPath("token").build();
                        Uri signOutEndpoint = authBase.buildUpon().appendPath("logout").build();

                        // The third argument, the registration endpoint, is null, so no dynamic
                        // client registration endpoint is configured.
                        return (T) new AuthorizationServiceConfiguration(authEndpoint, tokenEndpoint, null, signOutEndpoint);
                    }
                    case 54: {
                        OAuthModule oauthModuleObj = component.oauthModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);

                        oauthModuleObj.getClass();
                        // The service is built over the context from the context module.
                        return (T) new AuthorizationService(context);
                    }
                    case 55:
                        // A new instance on every get, because noOpOAuthFlowProvider is unscoped.
                        return (T) new NoOpOAuthFlowProvider();
                    case 56: {
                        SharedModule cacheModuleObj = component.cacheModule;
                        // The selection store uses the shared Moshi and the ResponseCache from
                        // case 57.
                        Moshi moshi = component.moshiProvider.get();
                        Resolver eventDataCache = component.eventDataCacheProvider.get();

                        cacheModuleObj.getClass();
                        Intrinsics.checkNotNullParameter(moshi, "moshi");
                        Intrinsics.checkNotNullParameter(eventDataCache, "eventDataCache");

                        return (T) new SelectionStoreImpl(moshi, eventDataCache);
                    }
                    case 57: {
                        component.cacheModule.getClass();
                        // The LruCache holds at most 10 entries, and putting an 11th distinct key
                        // evicts the least recently used one. For example, with keys 1 to 11 put
                        // in order and none read, key 1 is gone.
                        LruCache<Integer, Resolvable> cache = new LruCache<>(10);
                        return (T) new ResponseCache(cache);
                    }
                    case 58: {
                        AdsModule adProviderModule = component.adsModule;

                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);

                        AdProviderConfiguration adConfig = component.adConfigProvider.get();
                        adProviderModule.getClass();

                        Intrinsics.checkNotNullParameter(adConfig, "adConfig");

                        // Maps each ad class to its provider: AdMob enabled adds the banner and
                        // rectangle providers, and opt-out enabled adds the native provider. With
                        // both flags off the map is empty, and MapsKt.build makes it read-only.
                        Map adsConfiguration = MapsKt.createMapBuilder();
                        if (adConfig.isAdMobEnabled()) {
                            adsConfiguration.put(Ad.BannerAd.class, new BannerAdProvider(context));
                            adsConfiguration.put(Ad.RectangleAd.class, new ArticleAdProvider(context));
                        }
                        if (adConfig.isOptOutEnabled()) {
                            adsConfiguration.put(Ad.NativeAd.class, new PartnerAdProvider(context));
                        }
                        Map result = MapsKt.build(adsConfiguration);

                        return (T) new AdManagerImpl(result);
                    }
                    case 59: {
                        // Needs the reader from case 2, so this binding also depends on Koin
                        // having been started.
                        ApplicationDetails details = component.createApplicationDetails();
                        PubbleApi webServiceApi = component.createWebApi();

                        AppPreferenceDataSource appPrefDataSource = component.savedArticlesLocalDataSourceProvider.get();
                        NewspaperRepository reader = component.readerProvider.get();
                        CoroutineScope scope = component.appScopeProvider.get();

                        return (T) new NewspaperRepositoryImpl(details, webServiceApi, appPrefDataSource, reader, scope);
                    }
                    case 60: {
                        // Holds its own PubbleApi service.
                        PubbleApi webServiceApi = component.createWebApi();
                        return (T) new SettingsRepositoryImpl(webServiceApi);
                    }
                    case 61: {
                        ApplicationDetails details = component.createApplicationDetails();
                        PubbleApi webServiceApi = component.createWebApi();
                        // Gets both a PubbleApi over the authenticated client and an AuthApi over
                        // the base client, along with the token exchange from case 62.
                        AuthApi api = AppComponent.createApiService(component);
                        TokenExchangeApi tokenExchange = component.authTokenProvider.get();
                        UserDataSource userDataSource = component.userDataStoreProvider.get();
                        AppPreferenceDataSource appPrefDataSource = component.savedArticlesLocalDataSourceProvider.get();

                        return (T) new AuthRepositoryImpl(details, webServiceApi, api, tokenExchange, userDataSource, appPrefDataSource);
                    }
                    case 62: {
                        AuthModule authModuleObj = component.authModule;
                        ApplicationDetails details = component.createApplicationDetails();

                        Provider<AuthorizationService> authServiceProvider = component.authServiceProvider;
                        Provider<AuthorizationServiceConfiguration> authCfgProvider = component.authConfigurationProvider;

                        authModuleObj.getClass();
                        Intrinsics.checkNotNullParameter(authServiceProvider, "authorizationService");
                        Intrinsics.checkNotNullParameter(authCfgProvider, "authorizationServiceConfiguration");

                        // Reads the account type directly instead of through
                        // createAuthenticationType, so a null type maps to -1. AuthModule's switch
                        // map turns the ordinal into 1 or 2: 1 gives UnsupportedOAuthProvider, 2
                        // gives the AppAuth token exchange, and -1 or any other value throws
                        // IllegalStateException with the fixed message.
                        AccountType auth = PlayerStateKt.fromConfiguration(AccountType.Companion);
                        int mappedType;
                        if (auth == null) {
                            mappedType = -1;
                        } else {
                            mappedType = AuthModule.SwitchMaps.$SwitchMap$app$config$AccountType[auth.ordinal()];
                        }
                        Object builder;
                        if (mappedType != 1) {
                            if (mappedType != 2) {
                                String message = "Provided an invalid AuthenticationType: Basic".toString();
                                throw new IllegalStateException(message);
                            }
                            // The AppAuth providers are resolved only on this branch, so the other
                            // outcomes do not build AuthorizationService here.
                            Object service = authServiceProvider.get();
                            Intrinsics.checkNotNullExpressionValue(service, "get(...)");
                            AuthorizationService authorizationService = (AuthorizationService) service;
                            Object cfg = authCfgProvider.get();
                            Intrinsics.checkNotNullExpressionValue(cfg, "get(...)");
                            AuthorizationServiceConfiguration configuration = (AuthorizationServiceConfiguration) cfg;
                            builder = new AppAuthTokenExchangeApi(details, authorizationService, configuration);
                        } else {
                            builder = new UnsupportedOAuthProvider();
                        }

                        return (T) builder;
                    }
                    case 63: {
                        // The work scheduler needs only the context.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);

                        return (T) new WorkSchedulerImpl(context);
                    }
                    case 64: {
                        // Holds its own PubbleApi service.
                        PubbleApi webServiceApi = component.createWebApi();
                        return (T) new ReadArticlesRepositoryImpl(webServiceApi);
                    }
                    case 65: {
                        MediaModule module = component.mediaModule;

                        // Fetching the player builds case 39 on first use, which also sets
                        // PlayerComponents.instance. The manager joins it with the sink, the media
                        // session repository, analytics and the app scope.
                        PlayerComponents player = component.playerProvider.get();
                        CurrentItemSink podcastRepo = component.podcastRepositoryProvider.get();
                        SubscriptionSource mediaSessionRepo = component.mediaSessionRepositoryProvider.get();
                        AnalyticsSink analytics = component.analyticsProvider.get();
                        CoroutineScope scope = component.appScopeProvider.get();

                        module.getClass();
                        Intrinsics.checkNotNullParameter(player, "player");
                        Intrinsics.checkNotNullParameter(podcastRepo, "podcastRepository");
                        Intrinsics.checkNotNullParameter(mediaSessionRepo, "mediaSessionRepository");
                        Intrinsics.checkNotNullParameter(analytics, "analytics");
                        Intrinsics.checkNotNullParameter(scope, "scope");

                        return (T) new PlayerManagerImpl(player, podcastRepo, mediaSessionRepo, analytics, scope);
                    }
                    case 66: {
                        // Combines the saved-article data source from case 11 with the remote
                        // source from case 67.
                        RemoteDataService segmentStore = component.savedArticlesRepositoryProvider.get();
                        SavedArticlesRemoteDataSource menuRepo = component.localizationProvider.get();
                        return (T) new SavedArticlesRepositoryImpl(segmentStore, menuRepo);
                    }
                    case 67: {
                        // Holds its own PubbleApi service.
                        PubbleApi webServiceApi = component.createWebApi();
                        return (T) new FeedRemoteDataSourceImpl(webServiceApi);
                    }
                    case 68: {
                        // Same class and source as case 75, but behind a separate DoubleCheck, so
                        // sessionRepositoryProvider and menuRepositoryProvider hold two distinct
                        // objects.
                        ItemSource articleRepository = component.downloadRepositoryProvider.get();
                        return (T) new MenuRepositoryImpl(articleRepository);
                    }
                    case 69: {
                        // Combines a new PubbleApi, the AdIdentifierProviderImpl from case 70 and
                        // the shared ad configuration from case 47.
                        PubbleApi webApi = component.createWebApi();
                        AdConfigSource adRepository = component.consentProvider.get();
                        AdProviderConfiguration adProviderConfiguration = component.adConfigProvider.get();
                        return (T) new ConfigHolder(webApi, adRepository, adProviderConfiguration);
                    }
                    case 70: {
                        // The ad identifier provider needs only the context.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                        checkNotNullFromProvides(context);

                        return (T) new AdIdentifierProviderImpl(context);
                    }
                    case 71: {
                        // The search repository uses its own PubbleApi and the keyword repository
                        // from case 72.
                        PubbleApi webApi = component.createWebApi();
                        SearchKeywordsRepository favoritesRepo = component.favouritesRepositoryProvider.get();
                        return (T) new SearchRepositoryImpl(webApi, favoritesRepo);
                    }
                    case 72: {
                        // Wraps the keyword DAO from case 73.
                        SavedArticlesRepository subscriptionDao = component.tipsRepositoryProvider.get();
                        return (T) new SearchKeywordsRepositoryImpl(subscriptionDao);
                    }
                    case 73: {
                        DatabaseModule database = component.databaseModule;

                        // Taken from the shared database, as in case 12.
                        AppDatabase db = component.appDatabaseProvider.get();
                        database.getClass();
                        Intrinsics.checkNotNullParameter(db, "appDatabase");

                        SavedArticlesRepository tipsDao = db.searchKeywordDao();
                        checkNotNullFromProvides(tipsDao);
                        return (T) tipsDao;
                    }
                    case 74: {
                        // Holds its own PubbleApi service.
                        PubbleApi webApi = component.createWebApi();
                        return (T) new InterstitialProviderImpl(webApi);
                    }
                    case 75:
                        // A second MenuRepositoryImpl over the local configuration source; see
                        // case 68.
                        return (T) new MenuRepositoryImpl(component.downloadRepositoryProvider.get());
                    case 76:
                        // Holds its own PubbleApi service.
                        return (T) new WebAdvertisementsRepositoryImpl(component.createWebApi());
                    default: {
                        // Reached only when a provider was created with an id that has no case;
                        // the AssertionError carries that id.
                        int id = providerId;
                        throw new AssertionError(id);
                    }
                }
            } catch (Throwable t) {
                // rethrow never returns; writing throw lets the compiler treat this path as ending
                // here.
                throw rethrow(t);
            }
        }

        /**
         * Throws the given Throwable as whatever T the compiler infers. The cast is erased at run
         * time, so checked exceptions pass through unwrapped without being declared.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
