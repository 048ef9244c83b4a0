package app.di;

import analytics.AlarmModule;
import app.config.ServerSetting;
import analytics.ReloadHandlerRef;
import analytics.SharedModule;

import app.analytics.PiwikHelper;

import app.config.AccountType;
import app.config.ApplicationDetails;
import app.config.ConsentProviderType;
import app.config.ConsentSettings;
import app.config.EventData;
import app.config.PlayerStateKt;

import app.extensions.CoroutineLauncher;

import app.podcast.ui.ScreenFactory;

import adconfig.AdIdentifierProvider;
import ads.AdProviderConfiguration;
import adid.AdIdentifierProviderImpl;
import admanager.AdManager;
import admanager.AdManagerImpl;
import admanager.ArticleAdProvider;
import admanager.BannerAdProvider;
import admanager.PartnerAdProvider;
import adslots.AdSlot;
import alarm.AlarmScheduler;
import alarmconfig.AlarmConfigurator;
import api.AppAuthTokenProvider;
import api.AuthApiService;
import api.WebApiService;
import appmodules.ReaderModule;
import appmodules.ResourcesModule;
import articles.ArticleFragmentProvider;
import articles.MenuDataProvider;
import auth.AuthTokenProvider;
import authenticator.TokenAuthenticator;
import comscore.ComScoreClientWrapper;
import comscore.ComScoreClientWrapperImpl;
import comscore.ComScoreTracker;
import comscore.ComScoreTrackerImpl;
import configproto.AppConfigurationSerializer;
import consentdata.ConsentModeLocalDataSourceImpl;
import consentdata.ConsentProtoLocalDataSourceImpl;
import consentdata.ConsentStringLocalDataSourceImpl;
import consentdialog.ConsentDialogHandler;
import consentdialog.ExternalConsentDialogHandler;
import consentdialog.InternalConsentDialogHandler;
import consentdialog.NoOpConsentDialogHandler;
import consenthandlers.AdConsentHandler;
import consenthandlers.FirebaseConsentHandler;
import consent.OptOutConsentHandler;
import consentmodule.ConsentModeKey;
import consentmodule.ConsentModule;
import consentmodule.StringKeyFactory;
import consentproto.ConsentProtoSerializer;
import consentrepo.ConsentRepository;
import consentstorage.ConsentFileProducer;
import consentsync.ConsentHandlers;
import consentsync.ConsentHandlersImpl;
import app.consent2.ConsentProvider;
import consentupdate.ConsentUpdater;
import dao.MediaSessionDao;
import dao.SavedArticleDao;
import dao.SubscriptionDao;
import app.config.datasource.AppConfigurationLocalDataSourceImpl;
import datasource.ArticleLocalDataSourceImpl;
import datasource.ConfigurationRemoteDataSourceImpl;
import datasource.FeedRemoteDataSourceImpl;
import datasource.PreferenceDataSource;
import datasource.PreferenceDataSourceImpl;
import app.config.datasource.SavedArticlesLocalDataSourceImpl;
import datasource.SubscriptionLocalDataSource;
import datasource.SubscriptionLocalDataSourceImpl;
import app.config.datasource.UserDataSource;
import app.config.datasource.UserDataSourceImpl;
import domain.AppPreferenceRepository;
import domain.ArticleRepository;
import domain.AuthenticationRepository;
import domain.ConfigurationRepository;
import domain.EventRepository;
import domain.MediaSessionRepository;
import data.dao.SavedArticlesRepository;
import domain.SearchRepository;
import domain.SessionRepository;
import app.data2.SettingsRepository;
import domain.SubscriptionRepository;
import domain.UserProfileRepository;
import domain.UserRepository;
import domain.UserSessionRepository;
import eventcache.EventDataCache;
import eventcacheimpl.LruEventDataCache;
import featuremodules.AdsModule;
import featuremodules.NotificationModule;
import filter.EventsFilterer;
import filter.PageEventsFilterer;
import filter.ZoomEventsFilterer;
import app.analytics3.FirebaseTracker;
import firebasetracking.FirebaseTrackerImpl;
import image.AppImageLoader;
import image.ImageLoaderModule;
import interceptors.AppDetailsInterceptor;
import interceptors.AuthorizationInterceptor;
import app.interceptor.RegionInterceptor;
import localdata.AppConfigurationLocalDataSource;
import localdata.ArticleLocalDataSource;
import localdata.ConsentModeLocalDataSource;
import localdata.ConsentProtoLocalDataSource;
import localdata.ConsentStringLocalDataSource;
import localdata.SavedArticlesLocalDataSource;
import media.MediaModule;
import mediadata.MediaDataSource;
import messaging.MessagingTracker;
import modules.AuthModule;
import modules.CoreModule;
import modules.DatabaseModule;
import modules.NoOpAuthTokenProvider;
import modules.OAuthModule;
import modules.SharedPreferencesFactory;
import network.Preconditions;
import notifications.NotificationChannelManager;
import notifications.NotificationHandler;
import notifications.NotificationHandlerImpl;
import oauth.AppAuthOAuthFlowIntentBuilder;
import oauth.NoOpOAuthFlowProvider;
import oauthflow.OAuthFlowProvider;
import optout.OptOutAdvertising;
import pages.PageView;
import piwik.PiwikTracker;
import playback.AppLifecycleObserver;
import playback.QueueController;
import playback.StatePersister;
import player.AudioPlayer;
import player.MediaItemResolver;
import player.PlayerConnection;
import app.playback.PlayerController;
import player.PlayerQueue;
import player.PlayerStateFileProducer;
import player.PlayerStateHolder;
import playerconfig.AudioFocusHandler;
import playerconfig.MediaSessionProvider;
import playerconfig.PlaybackPolicy;
import playerconfig.PlayerLogger;
import playerconfig.PlayerNotificationProvider;
import playerconfig.PlayerStateStore;
import playerconfig.QueuePolicy;
import player.MediaDataSourceImpl;
import podcast.PodcastPlayer;
import podcast.PodcastPlayerImpl;
import podcast.PodcastRepository;
import podcast.PodcastRepositoryImpl;
import preferences.SharedPreferencesFlowObserverImpl;
import prefs.SharedPreferencesFlowObserver;
import push.PushTopicRepository;
import reader.Reader;
import reader.ReaderFragmentFactory;
import reader.ReaderImpl;
import reader.ReaderInitializer;
import reader.ReaderPageLoader;
import readerconfig.ReaderConfig;
import solrolio.ReaderEventsTracker;
import readerstats.ReaderTrackingModule;
import readertracking.ReaderEventsTrackerImpl;
import remotedata.ConfigurationRemoteDataSource;
import remotedata.FeedRemoteDataSource;
import app.repository2.AppConfigurationRepositoryImpl;
import app.repository2.AppPreferenceRepositoryImpl;
import repository.ArticleRepositoryImpl;
import repository.AuthenticationRepositoryImpl;
import repository.ConfigurationRepositoryImpl;
import repository.EventRepositoryImpl;
import app.repository2.MediaSessionRepositoryImpl;
import repository.ReaderConfigRepositoryImpl;
import repository.ReaderSettingsRepositoryImpl;
import app.repository2.SavedArticlesRepositoryImpl;
import app.repository2.SearchRepositoryImpl;
import repository.SessionRepositoryImpl;
import app.repository2.SettingsRepositoryImpl;
import repository.SubscriptionRepositoryImpl;
import repository.UserProfileRepositoryImpl;
import app.repository2.UserRepositoryImpl;
import repository.UserSessionRepositoryImpl;
import app.repository2.WebAdvertisementsRepositoryImpl;
import serialization.ConsentModeSerializer;
import serialization.StringSerializer;
import startup.FlowBuilder;
import stats.Analytics;
import stats.AnalyticsHandler;
import stats.AnalyticsImpl;
import storage.ReaderPreferencesFileProducer;
import trackerfactories.FirebaseAnalyticsFactory;
import trackerfactories.PiwikTrackerFactory;
import trackingmodule.TrackingModule;
import usecase.AppConfigurationUseCase;
import usecase.ConsentStatusUseCase;
import usecase.EventDataUseCase;
import usecase.GetAppPreferenceValueFlowUseCase;
import usecase.GetAuthenticationStatusUseCase;
import usecase.ReaderSetupUseCase;
import work.WorkScheduler;
import work.WorkSchedulerImpl;
import zoom.ZoomView;

import Ee.J_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.LruCache;

import com.google.android.gms.internal.measurement.U1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import e9.C0_2;
import e9.Q;

import f7.F_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

import nl.selsaren.newspaperreader.model.RenderMode;
import nl.selsaren.pubble.PubbleApp;
import nl.selsaren.pubble.consent.model.PubbleConsentProto;
import nl.selsaren.pubble.data.api.adapter.AnyJsonAdapter;
import nl.selsaren.pubble.data.api.adapter.PageFrameRegionAdapter;
import nl.selsaren.pubble.data.api.adapter.PubbleDateAdapter;
import nl.selsaren.pubble.data.database.AppDatabase;
import nl.selsaren.pubble.data.model.AppConfigurationProto;

/**
 * The application-wide object graph. Each binding has an integer id, and its case in
 * ComponentProvider.get() builds the object. The fields hold those providers, mostly behind
 * PiwikHelper.wrapSource or u7.b_2.a.
 */
public final class AppComponent extends AppComponentBase {
    public final AppComponent self = this;

    public final ImageLoaderModule readerCache;
    public final CoreModule appStorage;
    public final ResourcesModule resources;
    public final a8.m_2 contextProvider;
    public final FlowBuilder playerHolder;
    public final ReaderModule networkConfig;
    public final ReaderTrackingModule scheduler;
    public final U1_2 notificationConfig;
    public final CoroutineLauncher environmentConfig;
    public final Preconditions jsonConfig;
    public final DatabaseModule databaseModule;
    public final ConsentModule preferencesModule;
    public final TrackingModule firebaseModule;
    public final AlarmModule appModule;
    public final MediaModule mediaModule;
    public final NotificationModule notificationModule;
    public final SharedModule adModule;
    public final AdsModule adsModule;
    public final AuthModule authModule;
    public final OAuthModule oauthModule;
    public final SharedModule cacheModule;

    public final w7.a_2<Sd.u_2> httpClientProvider;
    public final w7.a_2<L2.h_2> dataStoreProvider;
    public final w7.a_2<e9.B_2> appScopeProvider;
    public final w7.a_2<i0.j_2<m0.e_2>> readerDataStoreProvider;
    public final w7.a_2<SharedPreferences> sharedPreferencesProvider;
    public final w7.a_2<F_2> moshiProvider;
    public final w7.a_2<UserDataSource> userDataStoreProvider;
    public final w7.a_2<AppDatabase> appDatabaseProvider;
    public final w7.a_2<SavedArticleDao> bookmarkDaoProvider;
    public final w7.a_2<SavedArticlesLocalDataSource> savedArticlesRepositoryProvider;
    public final w7.a_2<PreferenceDataSource> savedArticlesLocalDataSourceProvider;
    public final u7.a_2 userRepositoryHolder;
    public final ComponentProvider authStatusUseCaseProvider;
    public final w7.a_2<AppPreferenceRepository> eventRepositoryProvider;
    public final ComponentProvider regionPreferenceUseCaseProvider;
    public final w7.a_2<Sd.u_2> retrofitHttpClientProvider;
    public final w7.a_2<SharedPreferencesFlowObserver<ConsentSettings.Mode>> authSessionFlowProvider;
    public final w7.a_2<ConsentModeLocalDataSource> consentStateProvider;
    public final w7.a_2<SharedPreferencesFlowObserver<String>> stringFlowProvider;
    public final w7.a_2<ConsentStringLocalDataSource> consentTrackerProvider;
    public final w7.a_2<i0.j_2<PubbleConsentProto>> consentProtoDataStore;
    public final w7.a_2<ConsentProtoLocalDataSource> pagedSourceProvider;
    public final w7.a_2<FirebaseAnalytics> firebaseAnalyticsProvider;
    public final w7.a_2<FirebaseTracker> firebaseTrackerProvider;
    public final w7.a_2<ComScoreClientWrapper> comScoreClientProvider;
    public final w7.a_2<ComScoreTracker> comScoreTrackerProvider;
    public final w7.a_2<PiwikTracker> piwikTrackerProvider;
    public final w7.a_2<List<AnalyticsHandler>> analyticsHandlersProvider;
    public final w7.a_2<Analytics> analyticsProvider;
    public final w7.a_2<ArticleLocalDataSource> articleRepositoryProvider;
    public final w7.a_2<ArticleRepository> articleSourceProvider;
    public final w7.a_2<EventsFilterer<ZoomView.ZoomEvent>> zoomEventsFiltererProvider;
    public final w7.a_2<EventsFilterer<PageView.PageEvent>> pageEventsFiltererProvider;
    public final w7.a_2<ReaderEventsTracker> readerEventsTrackerProvider;
    public final w7.a_2<ConfigurationRemoteDataSource> readerUseCasesProvider;
    public final w7.a_2<i0.j_2<AppConfigurationProto>> appConfigurationDataStoreProvider;
    public final w7.a_2<AppConfigurationLocalDataSource> downloadRepositoryProvider;
    public final w7.a_2<ArticleFragmentProvider> articleFragmentProvider;
    public final w7.a_2<Reader> readerProvider;
    public final w7.a_2<MediaSessionDao> subscriptionDaoProvider;
    public final w7.a_2<MediaSessionRepository> mediaSessionRepositoryProvider;
    public final w7.a_2<PodcastRepository> podcastRepositoryProvider;
    public final w7.a_2<MediaDataSource> mediaDataSourceProvider;
    public final w7.a_2<AudioPlayer> playerProvider;
    public final w7.a_2<NotificationHandler> notificationHandlerProvider;
    public final w7.a_2<ConsentDialogHandler<?>> adLoaderProvider;
    public final w7.a_2<AdProviderConfiguration> adConfigProvider;
    public final w7.a_2<OptOutAdvertising> optOutAdvertisingProvider;
    public final w7.a_2<d6.d_2> crashlyticsProvider;
    public final w7.a_2<I6.b_2> performanceProvider;
    public final w7.a_2<ConsentHandlers> adTrackerProvider;
    public final w7.a_2<AuthorizationServiceConfiguration> authConfigurationProvider;
    public final w7.a_2<AuthorizationService> authServiceProvider;
    public final w7.a_2<AppAuthOAuthFlowIntentBuilder> oauthFlowIntentBuilderProvider;
    public final ComponentProvider noOpOAuthFlowProvider;
    public final w7.a_2<OAuthFlowProvider> oauthFlowProvider;
    public final w7.a_2<EventDataCache> eventDataCacheProvider;
    public final w7.a_2<EventRepository> authRepositoryProvider;
    public final w7.a_2<AdManager> adManagerProvider;
    public final w7.a_2<AuthenticationRepository> authenticationRepositoryProvider;
    public final w7.a_2<SettingsRepository> settingsRepositoryProvider;
    public final w7.a_2<AuthTokenProvider> authTokenProvider;
    public final w7.a_2<UserSessionRepository> userSessionRepositoryProvider;
    public final w7.a_2<WorkScheduler> workerProvider;
    public final w7.a_2<SearchRepository> settingsProvider;
    public final w7.a_2<PodcastPlayer> podcastPlayerProvider;
    public final w7.a_2<FeedRemoteDataSource> localizationProvider;
    public final w7.a_2<SavedArticlesRepository> feedRepositoryProvider;
    public final w7.a_2<SessionRepository> sessionRepositoryProvider;
    public final w7.a_2<AdIdentifierProvider> consentProvider;
    public final w7.a_2<UserProfileRepository> userProfileRepositoryProvider;
    public final w7.a_2<SubscriptionRepository> subscriptionDataSourceProvider;
    public final w7.a_2<ConfigurationRepository> appConfigurationProvider;
    public final w7.a_2<SubscriptionDao> tipsRepositoryProvider;
    public final w7.a_2<SubscriptionLocalDataSource> favouritesRepositoryProvider;

    public AppComponent(
        AdsModule adsModule,
        TrackingModule firebaseModule,
        OAuthModule oauthModule,
        ResourcesModule resources,
        a8.m_2 contextProvider,
        ConsentModule preferencesModule,
        CoreModule appStorage,
        ImageLoaderModule readerCache,
        CoroutineLauncher environmentConfig,
        U1_2 notificationConfig,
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

        this.httpClientProvider = PiwikHelper.wrapSource(this, 1);
        this.dataStoreProvider = PiwikHelper.wrapSource(this, 0);
        this.appScopeProvider = PiwikHelper.wrapSource(this, 5);
        this.readerDataStoreProvider = PiwikHelper.wrapSource(this, 8);
        this.sharedPreferencesProvider = PiwikHelper.wrapSource(this, 9);
        this.moshiProvider = PiwikHelper.wrapSource(this, 10);
        this.userDataStoreProvider = u7.b_2.a(new ComponentProvider<>(this, 7));
        this.appDatabaseProvider = PiwikHelper.wrapSource(this, 13);
        this.bookmarkDaoProvider = PiwikHelper.wrapSource(this, 12);
        this.savedArticlesRepositoryProvider = u7.b_2.a(new ComponentProvider<>(this, 11));
        this.savedArticlesLocalDataSourceProvider = u7.b_2.a(new ComponentProvider<>(this, 14));
        // Created empty here and bound further down. Cases 4, 16, 26 and 28 and
        // createAppRepository read the user repository through it.
        this.userRepositoryHolder = new u7.a_2<>();
        this.authStatusUseCaseProvider = new ComponentProvider<>(this, 16);
        this.eventRepositoryProvider = u7.b_2.a(new ComponentProvider<>(this, 18));
        this.regionPreferenceUseCaseProvider = new ComponentProvider<>(this, 17);
        this.retrofitHttpClientProvider = PiwikHelper.wrapSource(this, 15);

        // The user repository is bound late so that the providers above can already refer to it.
        ComponentProvider userRepositorySource = new ComponentProvider<>(this, 6);
        // Provider 6 builds the user repository and calls createWebApi, which needs client 15.
        // Client 15 is given provider 16 without resolving it, and provider 16 reads the user
        // repository through this holder. Binding the holder only after 15, 16, 17 and 18 exist
        // lets that loop close without any of them being built here.
        u7.a_2 holder = this.userRepositoryHolder;
        w7.a_2 delegate = u7.b_2.a(userRepositorySource);
        // The holder takes one delegate. A second assignment throws, so provider 6 is bound here
        // exactly once and must never be bound again.
        if (holder.a != null) {
            throw new IllegalStateException();
        }
        holder.a = delegate;

        this.authSessionFlowProvider = PiwikHelper.wrapSource(this, 20);
        this.consentStateProvider = PiwikHelper.wrapSource(this, 19);
        this.stringFlowProvider = PiwikHelper.wrapSource(this, 22);
        this.consentTrackerProvider = PiwikHelper.wrapSource(this, 21);
        this.consentProtoDataStore = PiwikHelper.wrapSource(this, 24);
        this.pagedSourceProvider = PiwikHelper.wrapSource(this, 23);
        this.firebaseAnalyticsProvider = PiwikHelper.wrapSource(this, 27);
        this.firebaseTrackerProvider = PiwikHelper.wrapSource(this, 26);
        this.comScoreClientProvider = u7.b_2.a(new ComponentProvider<>(this, 29));
        this.comScoreTrackerProvider = PiwikHelper.wrapSource(this, 28);
        this.piwikTrackerProvider = PiwikHelper.wrapSource(this, 30);
        this.analyticsHandlersProvider = PiwikHelper.wrapSource(this, 25);
        this.analyticsProvider = u7.b_2.a(new ComponentProvider<>(this, 4));
        this.articleRepositoryProvider = u7.b_2.a(new ComponentProvider<>(this, 32));
        this.articleSourceProvider = u7.b_2.a(new ComponentProvider<>(this, 31));
        this.zoomEventsFiltererProvider = PiwikHelper.wrapSource(this, 33);
        this.pageEventsFiltererProvider = PiwikHelper.wrapSource(this, 34);
        this.readerEventsTrackerProvider = PiwikHelper.wrapSource(this, 3);
        this.readerUseCasesProvider = u7.b_2.a(new ComponentProvider<>(this, 35));
        this.appConfigurationDataStoreProvider = PiwikHelper.wrapSource(this, 37);
        this.downloadRepositoryProvider = u7.b_2.a(new ComponentProvider<>(this, 36));
        this.articleFragmentProvider = PiwikHelper.wrapSource(this, 38);
        this.readerProvider = PiwikHelper.wrapSource(this, 2);
        this.subscriptionDaoProvider = PiwikHelper.wrapSource(this, 42);
        this.mediaSessionRepositoryProvider = u7.b_2.a(new ComponentProvider<>(this, 41));
        this.podcastRepositoryProvider = PiwikHelper.wrapSource(this, 43);
        this.mediaDataSourceProvider = PiwikHelper.wrapSource(this, 40);
        this.playerProvider = PiwikHelper.wrapSource(this, 39);
        this.notificationHandlerProvider = PiwikHelper.wrapSource(this, 44);
        this.adLoaderProvider = PiwikHelper.wrapSource(this, 45);
        this.adConfigProvider = PiwikHelper.wrapSource(this, 47);
        this.optOutAdvertisingProvider = PiwikHelper.wrapSource(this, 48);
        this.crashlyticsProvider = PiwikHelper.wrapSource(this, 49);
        this.performanceProvider = PiwikHelper.wrapSource(this, 50);
        this.adTrackerProvider = PiwikHelper.wrapSource(this, 46);
        this.authConfigurationProvider = PiwikHelper.wrapSource(this, 53);
        this.authServiceProvider = PiwikHelper.wrapSource(this, 54);
        this.oauthFlowIntentBuilderProvider = PiwikHelper.wrapSource(this, 52);
        this.noOpOAuthFlowProvider = new ComponentProvider<>(this, 55);
        this.oauthFlowProvider = PiwikHelper.wrapSource(this, 51);
        this.eventDataCacheProvider = PiwikHelper.wrapSource(this, 57);
        this.authRepositoryProvider = PiwikHelper.wrapSource(this, 56);
        this.adManagerProvider = PiwikHelper.wrapSource(this, 58);
        this.authenticationRepositoryProvider = u7.b_2.a(new ComponentProvider<>(this, 59));
        this.settingsRepositoryProvider = u7.b_2.a(new ComponentProvider<>(this, 60));
        this.authTokenProvider = PiwikHelper.wrapSource(this, 62);
        this.userSessionRepositoryProvider = u7.b_2.a(new ComponentProvider<>(this, 61));
        this.workerProvider = u7.b_2.a(new ComponentProvider<>(this, 63));
        this.settingsProvider = u7.b_2.a(new ComponentProvider<>(this, 64));
        this.podcastPlayerProvider = PiwikHelper.wrapSource(this, 65);
        this.localizationProvider = u7.b_2.a(new ComponentProvider<>(this, 67));
        this.feedRepositoryProvider = u7.b_2.a(new ComponentProvider<>(this, 66));
        this.sessionRepositoryProvider = u7.b_2.a(new ComponentProvider<>(this, 68));
        this.consentProvider = u7.b_2.a(new ComponentProvider<>(this, 70));
        this.userProfileRepositoryProvider = u7.b_2.a(new ComponentProvider<>(this, 69));
        this.tipsRepositoryProvider = PiwikHelper.wrapSource(this, 73);
        this.favouritesRepositoryProvider = u7.b_2.a(new ComponentProvider<>(this, 72));
        this.subscriptionDataSourceProvider = u7.b_2.a(new ComponentProvider<>(this, 71));
        this.appConfigurationProvider = u7.b_2.a(new ComponentProvider<>(this, 74));
    }

    /**
     * Builds a new auth API client on every call, using httpClientProvider (client 1) rather than
     * the authorized client 15. Client 15 calls this method for its TokenAuthenticator, so
     * switching clients here would make that construction recursive. The base URL has no api/
     * segment, unlike createWebApi.
     */
    public static AuthApiService createApiService(AppComponent component) {
        component.createApplicationDetails();
        F_2 moshi = component.moshiProvider.get();

        Preconditions jsonConfig = component.jsonConfig;
        jsonConfig.getClass();
        L7.k.f("moshi", moshi);
        Fe.a_2 converterFactory = new Fe.a_2(moshi);

        Sd.u_2 httpClient = component.httpClientProvider.get();
        jsonConfig.getClass();
        L7.k.f("httpClient", httpClient);

        J_2.b_2 builder = new J_2.b_2();
        builder.a(ServerSetting.INSTANCE.url("https://web-api.reader.example/"));
        builder.d.add(converterFactory);
        builder.b = httpClient;

        J_2 retrofit = builder.b();
        Object api = retrofit.b(AuthApiService.class);
        L7.k.e("create(...)", api);
        return (AuthApiService) api;
    }

    /**
     * Throws IllegalStateException when the configuration yields no account type, so case 51 never
     * sees null. Case 62 reads the same value itself and handles null on its own.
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
     * Each call builds a new alarm object through createAlarmManager.
     */
    public static MessagingTracker createMessagingTracker(AppComponent component) {
        com.google.android.gms.internal.cast.y_2 alarm = component.createAlarmManager();
        component.appModule.getClass();
        return new MessagingTracker(alarm);
    }

    @Override
    public final ReloadHandlerRef createReloadHandlerRef() {
        return new ReloadHandlerRef(self);
    }

    /**
     * Resolves the reader and the player during application injection, so both are built at
     * startup rather than on first use. Building the player here also sets AudioPlayer.instance,
     * after which provider 39 can no longer run.
     */
    @Override
    public final void inject(PubbleApp app) {
        // Provider 0 supplies the AppImageLoader assigned here.
        app.imageLoader = dataStoreProvider.get();
        Reader reader = this.readerProvider.get();
        AudioPlayer player = this.playerProvider.get();
        this.playerHolder.getClass();
        L7.k.f("reader", reader);
        L7.k.f("player", player);
        new C5.J_2(5);
        app.notificationHandler = notificationHandlerProvider.get();
        AudioPlayer startedPlayer = this.playerProvider.get();
    }

    @Override
    public final com.google.common.collect.n_2 emptyMap() {
        int capacity = com.google.common.collect.i_2.c;
        return com.google.common.collect.n_2.I;
    }

    @Override
    public final ComponentRef createComponentRef() {
        return new ComponentRef(self);
    }

    /**
     * New on every call. It combines the remote configuration source (provider 35), the local
     * configuration store (provider 36) and the preference data source (provider 14).
     */
    public final AppConfigurationRepositoryImpl createAppConfigurationRepository() {
        return new AppConfigurationRepositoryImpl(readerUseCasesProvider.get(), downloadRepositoryProvider.get(), savedArticlesLocalDataSourceProvider.get());
    }

    /**
     * Builds a new ApplicationDetails on every call from a string resource and
     * Build.VERSION.SDK_INT. Many providers call this, so each gets its own object holding the
     * same values.
     */
    public final ApplicationDetails createApplicationDetails() {
        Context context = (Context) contextProvider.a;
        C5.e_2.d(context);
        this.resources.getClass();
        String string = context.getString(2132017225);
        L7.k.e("getString(...)", string);
        int sdkInt = Build.VERSION.SDK_INT;
        return new ApplicationDetails(string, sdkInt);
    }

    /**
     * Looks up the entry whose value is "Pubble" on every call. If no entry has that value, this
     * throws IllegalStateException before any consent object is built.
     */
    public final ConsentProvider createConsentType() {
        ApplicationDetails applicationDetails = this.createApplicationDetails();
        ConsentModule contentProvider = this.preferencesModule;
        contentProvider.getClass();

        ConsentProviderType providerType;
        ConsentProviderType.Companion.getClass();
        E7.b_2 entries = ConsentProviderType.ENTRIES;

        y7.c_2.b_2 iterator = entries.new b_2();
        while (true) {
            if (!iterator.hasNext()) {
                providerType = null;
                break;
            }
            Object next = iterator.next();
            if (L7.k.a(((ConsentProviderType) next).value, "Pubble")) {
                providerType = (ConsentProviderType) next;
                break;
            }
        }
        if (providerType == null) {
            throw new IllegalStateException("Invalid ConsentProviderType: ".concat("Pubble").toString());
        }

        ConsentProvider consentType;
        // The mapping goes by ordinal: 0 is External, 1 is None, 2 is Internal, and any later
        // ordinal throws. Reordering ConsentProviderType changes which provider is returned.
        int ordinal = providerType.ordinal();
        // External and None are new objects on each call, while Internal is the single INSTANCE.
        // Case 45 relies on this: it tests the first two with instanceof and Internal with equals.
        if (ordinal == 0) {
            consentType = new ConsentProvider.External();
        } else if (ordinal == 1) {
            consentType = new ConsentProvider.None();
        } else {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            consentType = ConsentProvider.Internal.INSTANCE;
        }
        C5.e_2.d(consentType);
        return consentType;
    }

    /**
     * Returns a new repository on every call, reading from providers 19, 21 and 23.
     */
    public final ConsentRepository createConsentManager() {
        return new ConsentRepository(createConsentType(), consentStateProvider.get(), consentTrackerProvider.get(), pagedSourceProvider.get());
    }

    /**
     * Each call builds a new ReaderConfig, AppConfigurationRepositoryImpl and ConsentRepository.
     * Only the user repository comes from userRepositoryHolder.
     */
    public final ReaderSetupUseCase createAppRepository() {
        ApplicationDetails details = createApplicationDetails();
        CoreModule appStorage = this.appStorage;
        appStorage.getClass();

        ReaderConfig readerConfig = new ReaderConfig();
        UserRepository userRepository = (UserRepository) userRepositoryHolder.get();
        AppConfigurationRepositoryImpl appConfigRepository = createAppConfigurationRepository();
        ConsentRepository consentManager = createConsentManager();
        return new ReaderSetupUseCase(details, readerConfig, userRepository, appConfigRepository, consentManager);
    }

    public final com.google.android.gms.internal.cast.y_2 createAlarmManager() {
        Context context = (Context) contextProvider.a;
        C5.e_2.d(context);
        this.appModule.getClass();
        AlarmConfigurator alarmConfigurator = new AlarmConfigurator();
        return new com.google.android.gms.internal.cast.y_2(context, alarmConfigurator);
    }

    public final EventDataUseCase createAppInfoRepository() {
        return new EventDataUseCase(authRepositoryProvider.get());
    }

    /**
     * Builds a new web API client on every call, and nothing here caches it, so each caller gets
     * its own instance. It uses client 15, which adds region and authorization interceptors and
     * the token authenticator. Provider 6 reaches this method, which is why the user repository is
     * bound through the holder.
     */
    public final WebApiService createWebApi() {
        F_2 moshi = moshiProvider.get();

        jsonConfig.getClass();
        L7.k.f("moshi", moshi);
        Fe.a_2 converterFactory = new Fe.a_2(moshi);

        createApplicationDetails();
        Sd.u_2 httpClient = retrofitHttpClientProvider.get();
        jsonConfig.getClass();
        L7.k.f("httpClient", httpClient);

        J_2.b_2 builder = new J_2.b_2();
        builder.a(ServerSetting.INSTANCE.url("https://web-api.reader.example/api/"));
        builder.d.add(converterFactory);
        builder.b = httpClient;

        J_2 retrofit = builder.b();
        Object api = retrofit.b(WebApiService.class);
        L7.k.e("create(...)", api);
        return (WebApiService) api;
    }

    /**
     * Resolves one binding per id. Each call to get() runs its case again, and cases that
     * construct an object return a new one. The fields that hold a bare ComponentProvider
     * (authStatusUseCaseProvider, regionPreferenceUseCaseProvider, noOpOAuthFlowProvider)
     * therefore hand out a new instance on every get().
     */
    public static final class ComponentProvider<T> implements w7.a_2<T> {
        public final AppComponent component;
        public final int providerId;

        public ComponentProvider(AppComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        // Creates the binding that belongs to this provider id.
        @Override
        public final T get() {
            // Every binding is built inside this try, so a checked exception from a constructor or
            // factory escapes through rethrow without a throws clause on get().
            try {
                switch (providerId) {
                    case 0: {
                        ImageLoaderModule imageModule = component.readerCache;
                        w7.a_2 client = component.httpClientProvider;

                        // The loader receives the client provider, not a built client. The
                        // provider is wrapped in u7.b_2 only when it is not already an i7.a_2.
                        i7.a_2 wrapped;
                        if (client instanceof i7.a_2) {
                            wrapped = (i7.a_2) client;
                        } else {
                            wrapped = new u7.b_2<>(Objects.requireNonNull(client));
                        }
                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);

                        imageModule.getClass();
                        L7.k.f("okHttpClient", wrapped);
                        return (T) new AppImageLoader(context, wrapped);
                    }
                    case 1: {
                        CoreModule storage = component.appStorage;
                        ApplicationDetails details = component.createApplicationDetails();

                        storage.getClass();

                        // Client 1 carries only AppDetailsInterceptor. Provider 15 copies it and
                        // adds authorization on top.
                        Sd.u_2.a_2 clientBuilder = new Sd.u_2.a_2();
                        AppDetailsInterceptor interceptor = new AppDetailsInterceptor(details);

                        clientBuilder.c.add(interceptor);
                        return (T) new Sd.u_2(clientBuilder);
                    }
                    case 2: {
                        int index = 0;
                        ReaderModule readerModule = component.networkConfig;
                        Sd.u_2 httpClient = component.httpClientProvider.get();
                        ReaderEventsTracker readerEventsTracker = component.readerEventsTrackerProvider.get();
                        ReaderSetupUseCase appRepository = component.createAppRepository();
                        ReaderConfigRepositoryImpl readerConfigRepository = new ReaderConfigRepositoryImpl(appRepository);
                        WebApiService webApi = component.createWebApi();
                        WebAdvertisementsRepositoryImpl menuAdRepo = new WebAdvertisementsRepositoryImpl(webApi);
                        ReaderSettingsRepositoryImpl searchRepo = new ReaderSettingsRepositoryImpl();
                        ArticleFragmentProvider articleFragmentProvider = component.articleFragmentProvider.get();
                        com.google.android.gms.internal.cast.y_2 alarmManager = component.createAlarmManager();
                        component.appModule.getClass();
                        AlarmScheduler alarmManagerWrapper = new AlarmScheduler(alarmManager);

                        readerModule.getClass();
                        L7.k.f("httpClient", httpClient);
                        L7.k.f("readerEventsTracker", readerEventsTracker);
                        L7.k.f("articleFragmentProvider", articleFragmentProvider);

                        F_2.a_2 unusedBuilder = new F_2.a_2();
                        new F_2(unusedBuilder);

                        ReaderInitializer initializer = new ReaderInitializer();
                        ReaderFragmentFactory fragmentFactory = new ReaderFragmentFactory();
                        ReaderPageLoader pageLoader = new ReaderPageLoader();
                        MenuDataProvider menuDataProvider = new MenuDataProvider();

                        Set supportedFormats = U5.b_2.j(RenderMode.Paper);

                        F_2.a_2 moshiBuilder = new F_2.a_2();
                        moshiBuilder.c(new PageFrameRegionAdapter());
                        F_2 moshi = new F_2(moshiBuilder);

                        // Copies the adapter factories of the base Moshi instance into a new builder.
                        F_2.a_2 builder = new F_2.a_2();
                        List<f7.t_2.a_2> factories;
                        int lastAdded;
                        while (true) {
                            factories = moshi.a;
                            lastAdded = moshi.b;
                            // The first loop copies indices 0 to moshi.b - 1 through the builder's
                            // add method.
                            if (index >= lastAdded) {
                                break;
                            }
                            builder.a(factories.get(index));
                            index++;
                        }
                        // The second loop copies the remaining entries straight into the builder's
                        // list and stops before the last F_2.e.size() entries. Example: with 7
                        // factories, moshi.b equal to 1 and F_2.e holding 5, the first loop copies
                        // index 0, the second copies index 1, and indices 2 to 6 are left out.
                        int customEnd = factories.size() - F_2.e.size();
                        for (; lastAdded < customEnd; lastAdded++) {
                            f7.t_2.a_2 factory = factories.get(lastAdded);
                            if (factory == null) {
                                throw new IllegalArgumentException("factory == null");
                            }
                            builder.a.add(factory);
                        }
                        builder.b(new g7.d_2());
                        F_2 readerMoshi = new F_2(builder);

                        return (T) new ReaderImpl(
                            httpClient,
                            menuAdRepo,
                            readerEventsTracker,
                            readerMoshi,
                            initializer,
                            readerConfigRepository,
                            searchRepo,
                            articleFragmentProvider,
                            alarmManagerWrapper,
                            fragmentFactory,
                            pageLoader,
                            menuDataProvider,
                            supportedFormats
                        );
                    }
                    case 3: {
                        ReaderTrackingModule scheduler = component.scheduler;
                        Analytics analytics = component.analyticsProvider.get();
                        ArticleRepository articleRepository = component.articleSourceProvider.get();
                        EventsFilterer<ZoomView.ZoomEvent> zoomFilterer = component.zoomEventsFiltererProvider.get();
                        EventsFilterer<PageView.PageEvent> pageFilterer = component.pageEventsFiltererProvider.get();
                        e9.B_2 appScope = component.appScopeProvider.get();

                        scheduler.getClass();
                        L7.k.f("analytics", analytics);
                        L7.k.f("articleRepository", articleRepository);
                        L7.k.f("zoomEventsFilterer", zoomFilterer);
                        L7.k.f("pageEventsFilterer", pageFilterer);
                        L7.k.f("appScope", appScope);

                        return (T) new ReaderEventsTrackerImpl(analytics, articleRepository, zoomFilterer, pageFilterer, appScope);
                    }
                    case 4: {
                        e9.B_2 appScope = component.appScopeProvider.get();
                        UserRepository userRepository = (UserRepository) component.userRepositoryHolder.get();

                        ConsentRepository consentManager = component.createConsentManager();
                        ConsentStatusUseCase shouldEnableAnalytics = new ConsentStatusUseCase(consentManager);

                        List<AnalyticsHandler> handlers = component.analyticsHandlersProvider.get();

                        // The handler list comes from provider 25, so a tracker added there takes
                        // part in every analytics call.
                        return (T) new AnalyticsImpl(appScope, userRepository, shouldEnableAnalytics, handlers);
                    }
                    case 5: {
                        component.appStorage.getClass();

                        C0_2 job = C5.r_2.b();
                        m9.c_2 defaultDispatcher = Q.a;
                        return (T) e9.C_2.a(B7.f_2.a_2.a_3.c(job, k9.q_2.a.P0()));
                    }
                    case 6: {
                        // Provider 6 has no field of its own and is reached only through
                        // userRepositoryHolder, which the constructor binds after providers 15 to
                        // 18 exist.
                        ApplicationDetails details = component.createApplicationDetails();
                        UserDataSource userDataSource = component.userDataStoreProvider.get();
                        SavedArticlesLocalDataSource articleRepo = component.savedArticlesRepositoryProvider.get();
                        PreferenceDataSource appPrefDataSource = component.savedArticlesLocalDataSourceProvider.get();
                        WebApiService webApi = component.createWebApi();

                        return (T) new UserRepositoryImpl(details, userDataSource, articleRepo, appPrefDataSource, webApi);
                    }
                    case 7: {
                        i0.j_2<m0.e_2> dataStore = component.readerDataStoreProvider.get();

                        SharedPreferences prefs = component.sharedPreferencesProvider.get();

                        component.environmentConfig.getClass();

                        m9.b_2 ioDispatcher = Q.c;
                        C5.e_2.d(ioDispatcher);

                        F_2 moshi = component.moshiProvider.get();

                        return (T) new UserDataSourceImpl(dataStore, prefs, ioDispatcher, moshi);
                    }
                    case 8: {
                        U1_2 userPrefs = component.notificationConfig;
                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);

                        component.environmentConfig.getClass();

                        m9.b_2 ioDispatcher = Q.c;
                        C5.e_2.d(ioDispatcher);

                        userPrefs.getClass();
                        L7.k.f("context", context);

                        return (T) m0.d_2.a(e9.C_2.a(B7.f_2.a_2.a_3.c(ioDispatcher, C5.r_2.b())), new ReaderPreferencesFileProducer(4, context), 3);
                    }
                    case 9: {
                        CoreModule preferences = component.appStorage;

                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);

                        return (T) SharedPreferencesFactory.create(preferences, context);
                    }
                    case 10: {
                        component.jsonConfig.getClass();
                        F_2.a_2 builder = new F_2.a_2();

                        builder.b(new PubbleDateAdapter());
                        builder.c(new AnyJsonAdapter());

                        return (T) new F_2(builder);
                    }
                    case 11: {
                        SavedArticleDao dao = component.bookmarkDaoProvider.get();
                        return (T) new SavedArticlesLocalDataSourceImpl(dao);
                    }
                    case 12: {
                        DatabaseModule database = component.databaseModule;
                        AppDatabase db = component.appDatabaseProvider.get();
                        database.getClass();
                        L7.k.f("appDatabase", db);

                        SavedArticleDao bookmarkDao = db.savedArticleDao();

                        C5.e_2.d(bookmarkDao);
                        return (T) bookmarkDao;
                    }
                    case 13: {
                        DatabaseModule database = component.databaseModule;

                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);
                        database.getClass();

                        // This is the single database behind appDatabaseProvider. Providers 12, 42
                        // and 73 each take their DAO from it.
                        return (T) Z1.m_2.a(context, AppDatabase.class, "pubble_app_database").b();
                    }
                    case 14: {
                        i0.j_2<m0.e_2> dataStore = component.readerDataStoreProvider.get();

                        return (T) new PreferenceDataSourceImpl(dataStore);
                    }
                    case 15: {
                        Preconditions preconditions = component.jsonConfig;
                        ApplicationDetails details = component.createApplicationDetails();
                        Sd.u_2 client = component.httpClientProvider.get();
                        UserDataSource userDataSource = component.userDataStoreProvider.get();
                        SavedArticlesLocalDataSource favRepository = component.savedArticlesRepositoryProvider.get();
                        // The token authenticator takes its API from createApiService, which is
                        // built on client 1. Building that API on this client would call provider
                        // 15 from inside provider 15.
                        AuthApiService api = AppComponent.createApiService(component);

                        ComponentProvider authProvider = component.authStatusUseCaseProvider;
                        ComponentProvider regionProvider = component.regionPreferenceUseCaseProvider;

                        preconditions.getClass();
                        L7.k.f("okHttpClient", client);
                        L7.k.f("userDataSource", userDataSource);
                        L7.k.f("savedArticlesLocalDataSource", favRepository);
                        L7.k.f("getAuthenticationStatusUseCase", authProvider);
                        L7.k.f("getRegionPreferenceUseCase", regionProvider);

                        // The interceptor receives provider 16 itself, not the use case. Resolving
                        // it here would read the user repository, whose own construction needs
                        // this client.
                        AuthorizationInterceptor authInterceptor = new AuthorizationInterceptor(authProvider);
                        L7.k.f("bearerToken", details.bearerToken);

                        TokenAuthenticator authenticator = new TokenAuthenticator(userDataSource, favRepository, api);
                        RegionInterceptor regionInterceptor = new RegionInterceptor(regionProvider);

                        // A fresh builder is filled from client 1, so the base client and its own
                        // lists are left unchanged. Provider 1 keeps serving the callers that must
                        // not carry authorization, such as createApiService and the image loader.
                        Sd.u_2.a_2 newBuilder = new Sd.u_2.a_2();
                        newBuilder.a = client.a;
                        newBuilder.b = client.b;
                        ArrayList interceptorList = newBuilder.c;
                        y7.p_2.v((Iterable) client.c, interceptorList);
                        ArrayList networkInterceptorList = newBuilder.d;
                        y7.p_2.v((Iterable) client.d, networkInterceptorList);

                        newBuilder.e = client.e;
                        newBuilder.f = client.f;
                        newBuilder.g = client.g;
                        newBuilder.h = client.h;
                        newBuilder.i = client.i;
                        newBuilder.j = client.I;
                        newBuilder.k = client.J;
                        newBuilder.l = client.K;
                        newBuilder.m = client.L;
                        newBuilder.n = client.M;
                        newBuilder.o = client.N;
                        newBuilder.p = client.O;
                        newBuilder.q = client.P;
                        newBuilder.r = client.Q;
                        newBuilder.s = client.R;
                        newBuilder.t = client.S;
                        newBuilder.u = client.T;
                        newBuilder.v = client.U;
                        newBuilder.w = client.V;
                        newBuilder.x = client.W;
                        newBuilder.y = client.X;
                        newBuilder.z = client.Y;
                        newBuilder.A = client.Z;
                        newBuilder.B = client.a0;
                        newBuilder.C = client.b0;

                        // These two are appended after the interceptors taken from client 1.
                        // AppDetailsInterceptor therefore runs first, then the region interceptor,
                        // then authorization. Reorder only with that sequence in mind.
                        interceptorList.add(regionInterceptor);
                        interceptorList.add(authInterceptor);
                        // This is set after the field copy, so it replaces the authenticator taken
                        // from client.g.
                        newBuilder.g = authenticator;

                        return (T) new Sd.u_2(newBuilder);
                    }
                    case 16: {
                        // This is built anew on each get() because authStatusUseCaseProvider is a
                        // bare ComponentProvider. It reads the user repository at that moment, so
                        // by the time the authorization interceptor asks, the holder is bound.
                        UserRepository userRepository = (UserRepository) component.userRepositoryHolder.get();
                        return (T) new GetAuthenticationStatusUseCase(userRepository);
                    }
                    case 17: {
                        AppPreferenceRepository prefRepo = component.eventRepositoryProvider.get();
                        return (T) new GetAppPreferenceValueFlowUseCase(prefRepo);
                    }
                    case 18: {
                        PreferenceDataSource prefDataSource = component.savedArticlesLocalDataSourceProvider.get();
                        return (T) new AppPreferenceRepositoryImpl(prefDataSource);
                    }
                    case 19: {
                        ConsentModule consentModule = component.preferencesModule;
                        SharedPreferencesFlowObserver<ConsentSettings.Mode> authSessionFlow = component.authSessionFlowProvider.get();
                        consentModule.getClass();
                        L7.k.f("sharedPreferencesFlowObserver", authSessionFlow);
                        return (T) new ConsentModeLocalDataSourceImpl(authSessionFlow);
                    }
                    case 20: {
                        ConsentModule consentModule = component.preferencesModule;
                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);
                        consentModule.getClass();
                        // Consent mode (case 20) and the consent string (case 22) come from
                        // SharedPreferences obtained the same way. They are kept apart by
                        // ConsentModeKey and by the key StringKeyFactory makes.
                        SharedPreferences preferences = P1.a_2.a(context);
                        L7.k.e("getDefaultSharedPreferences(...)", preferences);
                        ConsentModeKey key = ConsentModeKey.INSTANCE;
                        ConsentModeSerializer serializer = ConsentModeSerializer.INSTANCE;
                        return (T) new SharedPreferencesFlowObserverImpl<>(preferences, key, serializer);
                    }
                    case 21: {
                        ConsentModule consentModule = component.preferencesModule;
                        SharedPreferencesFlowObserver<String> stringFlow = component.stringFlowProvider.get();
                        consentModule.getClass();
                        L7.k.f("sharedPreferencesFlowObserver", stringFlow);
                        return (T) new ConsentStringLocalDataSourceImpl(stringFlow);
                    }
                    case 22: {
                        ConsentModule consentModule = component.preferencesModule;
                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);
                        consentModule.getClass();
                        SharedPreferences preferences = P1.a_2.a(context);
                        L7.k.e("getDefaultSharedPreferences(...)", preferences);
                        StringKeyFactory key = new StringKeyFactory(0, context);
                        StringSerializer serializer = StringSerializer.INSTANCE;
                        return (T) new SharedPreferencesFlowObserverImpl<>(preferences, key, serializer);
                    }
                    case 23: {
                        ConsentModule consentModule = component.preferencesModule;
                        i0.j_2<PubbleConsentProto> dataStore = component.consentProtoDataStore.get();
                        consentModule.getClass();
                        L7.k.f("dataStore", dataStore);
                        return (T) new ConsentProtoLocalDataSourceImpl(dataStore);
                    }
                    case 24: {
                        ConsentModule consentModule = component.preferencesModule;
                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);

                        component.environmentConfig.getClass();

                        m9.b_2 dispatcher = Q.c;
                        C5.e_2.d(dispatcher);

                        consentModule.getClass();
                        return (T) i0.k.a(ConsentProtoSerializer.INSTANCE, e9.C_2.a(B7.f_2.a_2.a_3.c(dispatcher, C5.r_2.b())), new ConsentFileProducer(2, context));
                    }
                    case 25: {
                        TrackingModule firebaseModuleObj = component.firebaseModule;
                        component.createApplicationDetails();
                        FirebaseTracker firebaseTracker = component.firebaseTrackerProvider.get();
                        w7.a_2<ComScoreTracker> comScoreTrackerProvider = component.comScoreTrackerProvider;
                        w7.a_2<PiwikTracker> piwikTrackerProvider = component.piwikTrackerProvider;

                        firebaseModuleObj.getClass();
                        L7.k.f("firebaseTracker", firebaseTracker);
                        L7.k.f("comScoreTracker", comScoreTrackerProvider);
                        L7.k.f("piwikTracker", piwikTrackerProvider);

                        // The list always starts with the Firebase tracker, followed by comScore
                        // and then Piwik when their checks pass. Those two arrive as providers, so
                        // a tracker that is left out is never built.
                        z7.b_2 trackerList = B1.f_2.d();
                        trackerList.add(firebaseTracker);

                        if (!c9.n_2.N("")) {
                            Object item = comScoreTrackerProvider.get();
                            L7.k.e("get(...)", item);
                            trackerList.add(item);
                        }
                        if (!c9.n_2.N("")) {
                            Object item = piwikTrackerProvider.get();
                            L7.k.e("get(...)", item);
                            trackerList.add(item);
                        }

                        z7.b_2 trackers = B1.f_2.b(trackerList);
                        C5.e_2.d(trackers);
                        return (T) trackers;
                    }
                    case 26: {
                        TrackingModule firebaseModuleObj = component.firebaseModule;
                        FirebaseAnalytics firebaseAnalytics = component.firebaseAnalyticsProvider.get();
                        UserRepository userRepository = (UserRepository) component.userRepositoryHolder.get();
                        ApplicationDetails details = component.createApplicationDetails();

                        firebaseModuleObj.getClass();
                        L7.k.f("firebaseAnalytics", firebaseAnalytics);
                        L7.k.f("userRepository", userRepository);

                        return (T) new FirebaseTrackerImpl(firebaseAnalytics, userRepository, details);
                    }
                    case 27:
                        return (T) FirebaseAnalyticsFactory.create(component.firebaseModule);
                    case 28: {
                        TrackingModule firebaseModuleObj = component.firebaseModule;
                        UserRepository userRepository = (UserRepository) component.userRepositoryHolder.get();
                        ComScoreClientWrapper comScoreClient = component.comScoreClientProvider.get();
                        ApplicationDetails details = component.createApplicationDetails();

                        firebaseModuleObj.getClass();
                        L7.k.f("userRepository", userRepository);
                        L7.k.f("comScoreClientWrapper", comScoreClient);

                        return (T) new ComScoreTrackerImpl(comScoreClient, userRepository, details);
                    }
                    case 29: {
                        ApplicationDetails details = component.createApplicationDetails();
                        return (T) new ComScoreClientWrapperImpl(details);
                    }
                    case 30: {
                        TrackingModule firebaseModuleObj = component.firebaseModule;
                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);

                        return (T) PiwikTrackerFactory.create(firebaseModuleObj, context, component.createApplicationDetails());
                    }
                    case 31: {
                        WebApiService webServiceApi = component.createWebApi();
                        ArticleLocalDataSource segmentStore = component.articleRepositoryProvider.get();
                        return (T) new ArticleRepositoryImpl(webServiceApi, segmentStore);
                    }
                    case 32:
                        return (T) new ArticleLocalDataSourceImpl();
                    case 33: {
                        component.scheduler.getClass();
                        return (T) new ZoomEventsFilterer();
                    }
                    case 34: {
                        component.scheduler.getClass();
                        return (T) new PageEventsFilterer();
                    }
                    case 35: {
                        WebApiService webApi = component.createWebApi();
                        return (T) new ConfigurationRemoteDataSourceImpl(webApi);
                    }
                    case 36: {
                        i0.j_2<AppConfigurationProto> dataStore = component.appConfigurationDataStoreProvider.get();
                        return (T) new AppConfigurationLocalDataSourceImpl(dataStore);
                    }
                    case 37: {
                        U1_2 userPrefs = component.notificationConfig;
                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);

                        component.environmentConfig.getClass();

                        m9.b_2 ioDispatcher = Q.c;
                        C5.e_2.d(ioDispatcher);

                        userPrefs.getClass();

                        return (T) i0.k.a(AppConfigurationSerializer.INSTANCE, e9.C_2.a(B7.f_2.a_2.a_3.c(ioDispatcher, C5.r_2.b())), new ScreenFactory(6, context));
                    }
                    case 38: {
                        component.networkConfig.getClass();
                        return (T) new DefaultArticleFragmentProvider();
                    }
                    case 39: {
                        MediaModule module = component.mediaModule;
                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);

                        MediaDataSource mediaSource = component.mediaDataSourceProvider.get();
                        Sd.u_2 client = component.httpClientProvider.get();

                        module.getClass();
                        L7.k.f("mediaDataSource", mediaSource);
                        L7.k.f("okHttpClient", client);

                        K0.b_2.a_2 okHttpFactory = new K0.b_2.a_2(client);
                        J0.j_2.a_2 dataSourceFactory = new J0.j_2.a_2(context);
                        Z0.j_2 extractorsFactory = new Z0.j_2();
                        androidx.media3.exoplayer.source.d_2 mediaSourceFactory = new androidx.media3.exoplayer.source.d_2(dataSourceFactory, extractorsFactory);
                        mediaSourceFactory.b = okHttpFactory;
                        androidx.media3.exoplayer.source.d_2.a_2 state = mediaSourceFactory.a;
                        // The factory's state is updated only when a different factory is set. Its
                        // two collections are cleared then, so nothing held from the previous
                        // factory stays. Setting the same factory again leaves them as they are.
                        if (okHttpFactory != state.e) {
                            state.e = okHttpFactory;
                            state.b.clear();
                            state.d.clear();
                        }

                        AudioPlayer.Builder builder = new AudioPlayer.Builder();
                        // The static instance can outlive a shorter-lived context, so the builder
                        // keeps the application context. The null check below is what fails when
                        // none is available.
                        Context applicationContext = context.getApplicationContext();
                        builder.context = applicationContext;
                        builder.mediaDataSource = mediaSource;
                        builder.mediaSourceFactory = mediaSourceFactory;
                        // The player exists once per process. The return statement below sets
                        // AudioPlayer.instance, so running this case a second time throws.
                        // Anything that needs the player must go through playerProvider, never
                        // through a new ComponentProvider with id 39.
                        if (AudioPlayer.instance != null) {
                            String message = "PinchPlayer can only be build once!".toString();
                            throw new IllegalStateException(message);
                        }
                        if (applicationContext == null) {
                            String message = "Must set context before calling build()".toString();
                            throw new IllegalArgumentException(message);
                        }
                        // The builder is new, so every default below is always applied here. The
                        // logger default has to come first, because the notification provider and
                        // every later component read builder.logger.
                        if (builder.logger == null) {
                            builder.logger = new PlayerLogger();
                        }
                        if (builder.playbackPolicy == null) {
                            builder.playbackPolicy = PlaybackPolicy.INSTANCE;
                        }
                        if (builder.queuePolicy == null) {
                            builder.queuePolicy = QueuePolicy.INSTANCE;
                        }
                        if (builder.audioFocusHandler == null) {
                            L7.k.c(applicationContext);
                            builder.audioFocusHandler = new AudioFocusHandler(applicationContext);
                        }
                        if (builder.notificationProvider == null) {
                            Context builderContext = builder.context;
                            L7.k.c(builderContext);
                            PlayerLogger logger = builder.logger;
                            L7.k.c(logger);
                            builder.notificationProvider = new PlayerNotificationProvider(builderContext, logger);
                        }
                        if (builder.mediaSessionProvider == null) {
                            Context builderContext = builder.context;
                            L7.k.c(builderContext);
                            builder.mediaSessionProvider = new MediaSessionProvider(builderContext);
                        }
                        C0_2 job = C5.r_2.b();
                        m9.c_2 defaultDispatcher = Q.a;
                        // The state holder, connection, queue and persister all run in this one
                        // scope, built from a new job.
                        k9.f_2 playerScope = e9.C_2.a(B7.f_2.a_2.a_3.c(job, k9.q_2.a));
                        PlayerStateHolder stateHolder = new PlayerStateHolder(playerScope);
                        Context playerContext = builder.context;
                        L7.k.c(playerContext);
                        PlayerLogger connectionLogger = builder.logger;
                        L7.k.c(connectionLogger);
                        PlayerConnection connection = new PlayerConnection(playerScope, playerContext, connectionLogger);
                        PlayerLogger controllerLogger = builder.logger;
                        L7.k.c(controllerLogger);
                        PlayerController controller = new PlayerController(stateHolder, connection, controllerLogger);
                        QueuePolicy queuePolicy = builder.queuePolicy;
                        L7.k.c(queuePolicy);
                        PlayerQueue queue = new PlayerQueue(playerScope, queuePolicy);
                        PlayerLogger queueLogger = builder.logger;
                        L7.k.c(queueLogger);
                        QueueController queueController = new QueueController(stateHolder, queue, connection, queueLogger);
                        AppLifecycleObserver lifecycleObserver = new AppLifecycleObserver(connection);
                        androidx.lifecycle.Y_2.i.f.a(lifecycleObserver);
                        m0.b_2 stateDataStore = m0.d_2.a(null, new PlayerStateFileProducer(builder), 7);
                        F_2.a_2 moshiBuilder = new F_2.a_2();
                        F_2 moshi = new F_2(moshiBuilder);
                        PlayerLogger storeLogger = builder.logger;
                        L7.k.c(storeLogger);
                        PlayerStateStore stateStore = new PlayerStateStore(moshi, stateDataStore, storeLogger);
                        StatePersister statePersister = new StatePersister(playerScope, stateHolder, stateStore);
                        MediaDataSource resolverSource = builder.mediaDataSource;
                        L7.k.c(resolverSource);
                        MediaItemResolver resolver = new MediaItemResolver(resolverSource);
                        MediaDataSource playerSource = builder.mediaDataSource;
                        L7.k.c(playerSource);
                        PlaybackPolicy playbackPolicy = builder.playbackPolicy;
                        L7.k.c(playbackPolicy);
                        AudioFocusHandler audioFocusHandler = builder.audioFocusHandler;
                        L7.k.c(audioFocusHandler);
                        PlayerNotificationProvider notificationProvider = builder.notificationProvider;
                        L7.k.c(notificationProvider);
                        MediaSessionProvider mediaSessionProvider = builder.mediaSessionProvider;
                        L7.k.c(mediaSessionProvider);
                        PlayerLogger playerLogger = builder.logger;
                        L7.k.c(playerLogger);
                        androidx.media3.exoplayer.source.d_2 playerMediaSourceFactory = (androidx.media3.exoplayer.source.d_2) builder.mediaSourceFactory;
                        // The instance is assigned in the same statement that returns it, so the
                        // guard above sees it as soon as this case completes. If any constructor
                        // above throws first, instance stays null and a later call can try the
                        // build again.
                        return (T) (AudioPlayer.instance = new AudioPlayer(controller, stateHolder, playerScope, playerSource, playbackPolicy, audioFocusHandler, stateHolder,
                                notificationProvider, stateStore, statePersister, mediaSessionProvider, playerMediaSourceFactory, playerLogger, resolver, queueController));
                    }
                    case 40: {
                        MediaModule module = component.mediaModule;
                        ArticleRepository articleRepo = component.articleSourceProvider.get();
                        MediaSessionRepository mediaSessionRepo = component.mediaSessionRepositoryProvider.get();
                        PodcastRepository podcastRepo = component.podcastRepositoryProvider.get();

                        module.getClass();
                        L7.k.f("articleRepository", articleRepo);
                        L7.k.f("mediaSessionRepository", mediaSessionRepo);
                        L7.k.f("podcastRepository", podcastRepo);
                        return (T) new MediaDataSourceImpl(articleRepo, podcastRepo, mediaSessionRepo);
                    }
                    case 41: {
                        MediaSessionDao mediaSessionDao = component.subscriptionDaoProvider.get();
                        return (T) new MediaSessionRepositoryImpl(mediaSessionDao);
                    }
                    case 42: {
                        DatabaseModule database = component.databaseModule;
                        AppDatabase db = component.appDatabaseProvider.get();
                        database.getClass();
                        L7.k.f("appDatabase", db);

                        MediaSessionDao mediaSessionDao = db.mediaSessionDao();

                        C5.e_2.d(mediaSessionDao);
                        return (T) mediaSessionDao;
                    }
                    case 43: {
                        component.mediaModule.getClass();
                        return (T) new PodcastRepositoryImpl();
                    }
                    case 44: {
                        NotificationModule notificationModule = component.notificationModule;
                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);

                        ApplicationDetails details = component.createApplicationDetails();
                        AppPreferenceRepository appPrefRepo = component.eventRepositoryProvider.get();

                        Context notifContext = (Context) component.contextProvider.a;
                        C5.e_2.d(notifContext);

                        component.notificationModule.getClass();
                        J.u_2 notificationManager = new J.u_2(notifContext);

                        Context ctx = (Context) component.contextProvider.a;
                        C5.e_2.d(ctx);

                        component.notificationModule.getClass();
                        NotificationChannelManager notificationRepo = new NotificationChannelManager(ctx);

                        component.notificationModule.getClass();
                        com.google.firebase.messaging.a_2 fbMessaging = FirebaseMessaging.m;

                        FirebaseMessaging messaging;
                        synchronized (FirebaseMessaging.class) {
                            messaging = FirebaseMessaging.getInstance(U5.e_2.c());
                        }

                        L7.k.e("getInstance()", messaging);
                        PushTopicRepository topicRepo = new PushTopicRepository(messaging);

                        e9.B_2 scope = component.appScopeProvider.get();

                        notificationModule.getClass();
                        L7.k.f("appPreferenceRepository", appPrefRepo);
                        L7.k.f("scope", scope);

                        // The notification manager, channel manager and topic repository are built
                        // fresh on each run of this case. Only the preference repository and the
                        // scope come from providers.
                        return (T) new NotificationHandlerImpl(context, details, appPrefRepo, topicRepo, notificationRepo, notificationManager, scope);
                    }
                    case 45: {
                        ConsentModule preferencesModule = component.preferencesModule;
                        ConsentProvider consentType = component.createConsentType();
                        AppConfigurationRepositoryImpl appConfigRepository = component.createAppConfigurationRepository();
                        AppConfigurationUseCase configFlow = new AppConfigurationUseCase(appConfigRepository);

                        ConsentRepository consentManager = component.createConsentManager();
                        ConsentStatusUseCase shouldShowConsent = new ConsentStatusUseCase(consentManager);

                        ConsentRepository consentManager2 = component.createConsentManager();
                        ConsentUpdater consentUpdater = new ConsentUpdater(consentManager2);

                        preferencesModule.getClass();

                        // Only the Internal branch uses configFlow, shouldShowConsent and
                        // consentUpdater, but all three are built before the branch is chosen.
                        // Each of the two status objects wraps its own ConsentRepository from
                        // createConsentManager.
                        Object loader;
                        if (consentType instanceof ConsentProvider.None) {
                            loader = new NoOpConsentDialogHandler();
                        } else if (consentType instanceof ConsentProvider.External) {
                            ConsentProvider.External manager = (ConsentProvider.External) consentType;
                            loader = new ExternalConsentDialogHandler(manager);
                        } else {
                            if (!consentType.equals(ConsentProvider.Internal.INSTANCE)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            loader = new InternalConsentDialogHandler(configFlow, shouldShowConsent, consentUpdater);
                        }

                        return (T) loader;
                    }
                    case 46: {
                        ConsentModule preferencesModule = component.preferencesModule;
                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);
                        ApplicationDetails details = component.createApplicationDetails();
                        ConsentProvider consentType = component.createConsentType();
                        AdProviderConfiguration adConfig = component.adConfigProvider.get();
                        OptOutAdvertising optOutAdvertising = component.optOutAdvertisingProvider.get();
                        FirebaseAnalytics analytics = component.firebaseAnalyticsProvider.get();
                        d6.d_2 crashlytics = component.crashlyticsProvider.get();
                        I6.b_2 performance = component.performanceProvider.get();

                        component.adModule.getClass();
                        L7.k.f("adProviderConfiguration", adConfig);
                        L7.k.f("optOutAdvertising", optOutAdvertising);
                        L7.k.f("firebaseAnalytics", analytics);
                        L7.k.f("firebaseCrashlytics", crashlytics);
                        L7.k.f("firebasePerformance", performance);

                        z7.b_2 consentHandlers = B1.f_2.d();
                        consentHandlers.add(new FirebaseConsentHandler(analytics, crashlytics, performance));

                        // The same two flags decide which ad providers case 58 registers.
                        // AdConsentHandler goes with the Banner and Article providers, and
                        // OptOutConsentHandler goes with the Partner provider. The Firebase
                        // handler is added whatever the flags say.
                        if (adConfig.adManagerEnabled) {
                            consentHandlers.add(new AdConsentHandler(context, consentType));
                        }
                        if (adConfig.partnerAdsEnabled) {
                            consentHandlers.add(new OptOutConsentHandler(details, optOutAdvertising));
                        }

                        z7.b_2 consentHandlersList = B1.f_2.b(consentHandlers);
                        C5.e_2.d(consentHandlersList);

                        ConsentRepository consentManager = component.createConsentManager();
                        ConsentStatusUseCase shouldShowConsent = new ConsentStatusUseCase(consentManager);

                        e9.B_2 scope = component.appScopeProvider.get();
                        preferencesModule.getClass();
                        L7.k.f("scope", scope);

                        return (T) new ConsentHandlersImpl(consentHandlersList, shouldShowConsent, scope);
                    }
                    case 47: {
                        AdsModule adProviderModule = component.adsModule;
                        component.createApplicationDetails();
                        adProviderModule.getClass();

                        // A default configuration. Its adManagerEnabled and partnerAdsEnabled
                        // flags drive cases 46 and 58, and case 69 receives it too.
                        return (T) new AdProviderConfiguration();
                    }
                    case 48: {
                        component.adsModule.getClass();
                        OptOutAdvertising optOut = OptOutAdvertising.INSTANCE;
                        C5.e_2.d(optOut);
                        return (T) optOut;
                    }
                    case 49: {
                        component.firebaseModule.getClass();
                        d6.d_2 crashlytics = U5.e_2.c().b(d6.d_2.class);
                        // A missing Crashlytics component fails here at resolution time. Case 46
                        // resolves this provider unconditionally, so the consent handlers fail
                        // with it.
                        if (crashlytics == null) {
                            throw new NullPointerException("FirebaseCrashlytics component is not present.");
                        }
                        return (T) crashlytics;
                    }
                    case 50: {
                        component.firebaseModule.getClass();
                        M6.a_2 logger = I6.b_2.g;
                        I6.b_2 performance = U5.e_2.c().b(I6.b_2.class);
                        L7.k.e("getInstance()", performance);
                        return (T) performance;
                    }
                    case 51: {
                        AuthModule authModuleObj = component.authModule;
                        AccountType authProtocol = AppComponent.createAuthenticationType(component);

                        w7.a_2<AppAuthOAuthFlowIntentBuilder> flowBuilderProvider = component.oauthFlowIntentBuilderProvider;
                        ComponentProvider noOpProvider = component.noOpOAuthFlowProvider;

                        authModuleObj.getClass();
                        L7.k.f("appAuthOAuthFlowIntentBuilder", flowBuilderProvider);
                        L7.k.f("noOpOAuthFlowProvider", noOpProvider);

                        // The flow provider is chosen by AccountType ordinal: 0 gets the no-op
                        // flow provider, 1 gets the AppAuth intent builder, and anything else
                        // throws. createAuthenticationType has already thrown on a null type. Both
                        // candidates arrive as providers, so only the chosen one is built.
                        int ordinal = authProtocol.ordinal();
                        OAuthFlowProvider builder;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            Object item = flowBuilderProvider.get();
                            L7.k.e("get(...)", item);
                            builder = (OAuthFlowProvider) item;
                        } else {
                            builder = (OAuthFlowProvider) noOpProvider.get();
                        }

                        return (T) builder;
                    }
                    case 52: {
                        OAuthModule oauthModuleObj = component.oauthModule;
                        ApplicationDetails details = component.createApplicationDetails();
                        AuthorizationServiceConfiguration authConfig = component.authConfigurationProvider.get();
                        AuthorizationService authService = component.authServiceProvider.get();

                        oauthModuleObj.getClass();
                        L7.k.f("authorizationServiceConfiguration", authConfig);
                        L7.k.f("authorizationService", authService);

                        return (T) new AppAuthOAuthFlowIntentBuilder(details, authService, authConfig);
                    }
                    case 53: {
                        OAuthModule oauthModuleObj = component.oauthModule;
                        component.createApplicationDetails();

                        oauthModuleObj.getClass();

                        // All three endpoints are appended to the same base URI as single path
                        // segments. The registration endpoint, the third constructor argument, is
                        // passed as null.
                        Uri authBase = Uri.parse("");
                        Uri authEndpoint = authBase.buildUpon().appendPath("authorize").build();
                        Uri tokenEndpoint = authBase.buildUpon().appendPath("token").build();
                        Uri signOutEndpoint = authBase.buildUpon().appendPath("logout").build();

                        return (T) new AuthorizationServiceConfiguration(authEndpoint, tokenEndpoint, null, signOutEndpoint);
                    }
                    case 54: {
                        OAuthModule oauthModuleObj = component.oauthModule;
                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);

                        oauthModuleObj.getClass();
                        return (T) new AuthorizationService(context);
                    }
                    case 55:
                        return (T) new NoOpOAuthFlowProvider();
                    case 56: {
                        SharedModule cacheModuleObj = component.cacheModule;
                        F_2 moshi = component.moshiProvider.get();
                        EventDataCache eventDataCache = component.eventDataCacheProvider.get();

                        cacheModuleObj.getClass();
                        L7.k.f("moshi", moshi);
                        L7.k.f("eventDataCache", eventDataCache);

                        return (T) new EventRepositoryImpl(moshi, eventDataCache);
                    }
                    case 57: {
                        component.cacheModule.getClass();
                        // The cache holds at most 10 entries, each counted as one because sizeOf
                        // is not overridden. Adding an 11th key evicts the least recently used
                        // entry.
                        LruCache<Integer, EventData> cache = new LruCache<>(10);
                        return (T) new LruEventDataCache(cache);
                    }
                    case 58: {
                        AdsModule adProviderModule = component.adsModule;

                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);

                        AdProviderConfiguration adConfig = component.adConfigProvider.get();
                        adProviderModule.getClass();

                        L7.k.f("adConfig", adConfig);

                        // Keys are AdSlot classes. With both flags on, the map has three entries
                        // (Banner, Article, Partner). With only partnerAdsEnabled it has one, and
                        // with neither the manager gets an empty map.
                        z7.c_2 adsConfiguration = new z7.c_2<>();
                        if (adConfig.adManagerEnabled) {
                            adsConfiguration.put(AdSlot.Banner.class, new BannerAdProvider(context));
                            adsConfiguration.put(AdSlot.Article.class, new ArticleAdProvider(context));
                        }
                        if (adConfig.partnerAdsEnabled) {
                            adsConfiguration.put(AdSlot.Partner.class, new PartnerAdProvider(context));
                        }
                        z7.c_2 result = adsConfiguration.b();

                        return (T) new AdManagerImpl(result);
                    }
                    case 59: {
                        ApplicationDetails details = component.createApplicationDetails();
                        WebApiService webServiceApi = component.createWebApi();

                        PreferenceDataSource appPrefDataSource = component.savedArticlesLocalDataSourceProvider.get();
                        // The reader pulls in the event tracker, analytics, the tracker list and a
                        // consent repository. Resolving the authentication repository therefore
                        // builds all of those first.
                        Reader reader = component.readerProvider.get();
                        e9.B_2 scope = component.appScopeProvider.get();

                        return (T) new AuthenticationRepositoryImpl(details, webServiceApi, appPrefDataSource, reader, scope);
                    }
                    case 60: {
                        WebApiService webServiceApi = component.createWebApi();
                        return (T) new SettingsRepositoryImpl(webServiceApi);
                    }
                    case 61: {
                        ApplicationDetails details = component.createApplicationDetails();
                        WebApiService webServiceApi = component.createWebApi();
                        AuthApiService api = AppComponent.createApiService(component);
                        AuthTokenProvider tokenExchange = component.authTokenProvider.get();
                        UserDataSource userDataSource = component.userDataStoreProvider.get();
                        PreferenceDataSource appPrefDataSource = component.savedArticlesLocalDataSourceProvider.get();

                        return (T) new UserSessionRepositoryImpl(details, webServiceApi, api, tokenExchange, userDataSource, appPrefDataSource);
                    }
                    case 62: {
                        AuthModule authModuleObj = component.authModule;
                        ApplicationDetails details = component.createApplicationDetails();

                        w7.a_2<AuthorizationService> authServiceProvider = component.authServiceProvider;
                        w7.a_2<AuthorizationServiceConfiguration> authCfgProvider = component.authConfigurationProvider;

                        authModuleObj.getClass();
                        L7.k.f("authorizationService", authServiceProvider);
                        L7.k.f("authorizationServiceConfiguration", authCfgProvider);

                        AccountType auth = PlayerStateKt.fromConfiguration(AccountType.Companion);
                        // Unlike case 51, a null type does not throw at once. It maps to -1 and
                        // then falls into the throwing branch below.
                        int mappedType;
                        if (auth == null) {
                            mappedType = -1;
                        } else {
                            mappedType = AuthModule.SwitchMaps.$SwitchMap$app$config$AccountType[auth.ordinal()];
                        }
                        Object builder;
                        // Mapped value 1 gets the no-op token provider and 2 gets the AppAuth
                        // provider. Any other value, including -1 for a null type, throws. The
                        // authorization service and its configuration are resolved only in the
                        // AppAuth branch.
                        if (mappedType != 1) {
                            if (mappedType != 2) {
                                String message = "Provided an invalid AuthenticationType: Basic".toString();
                                throw new IllegalStateException(message);
                            }
                            Object service = authServiceProvider.get();
                            L7.k.e("get(...)", service);
                            AuthorizationService authorizationService = (AuthorizationService) service;
                            Object cfg = authCfgProvider.get();
                            L7.k.e("get(...)", cfg);
                            AuthorizationServiceConfiguration configuration = (AuthorizationServiceConfiguration) cfg;
                            builder = new AppAuthTokenProvider(details, authorizationService, configuration);
                        } else {
                            builder = new NoOpAuthTokenProvider();
                        }

                        return (T) builder;
                    }
                    case 63: {
                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);

                        return (T) new WorkSchedulerImpl(context);
                    }
                    case 64: {
                        WebApiService webServiceApi = component.createWebApi();
                        return (T) new SearchRepositoryImpl(webServiceApi);
                    }
                    case 65: {
                        MediaModule module = component.mediaModule;

                        // Resolving the player here triggers its one-time build if nothing has
                        // done so yet.
                        AudioPlayer player = component.playerProvider.get();
                        PodcastRepository podcastRepo = component.podcastRepositoryProvider.get();
                        MediaSessionRepository mediaSessionRepo = component.mediaSessionRepositoryProvider.get();
                        Analytics analytics = component.analyticsProvider.get();
                        e9.B_2 scope = component.appScopeProvider.get();

                        module.getClass();
                        L7.k.f("player", player);
                        L7.k.f("podcastRepository", podcastRepo);
                        L7.k.f("mediaSessionRepository", mediaSessionRepo);
                        L7.k.f("analytics", analytics);
                        L7.k.f("scope", scope);

                        return (T) new PodcastPlayerImpl(player, podcastRepo, mediaSessionRepo, analytics, scope);
                    }
                    case 66: {
                        SavedArticlesLocalDataSource segmentStore = component.savedArticlesRepositoryProvider.get();
                        FeedRemoteDataSource menuRepo = component.localizationProvider.get();
                        return (T) new SavedArticlesRepositoryImpl(segmentStore, menuRepo);
                    }
                    case 67: {
                        WebApiService webServiceApi = component.createWebApi();
                        return (T) new FeedRemoteDataSourceImpl(webServiceApi);
                    }
                    case 68: {
                        AppConfigurationLocalDataSource articleRepository = component.downloadRepositoryProvider.get();
                        return (T) new SessionRepositoryImpl(articleRepository);
                    }
                    case 69: {
                        WebApiService webApi = component.createWebApi();
                        AdIdentifierProvider adRepository = component.consentProvider.get();
                        AdProviderConfiguration adProviderConfiguration = component.adConfigProvider.get();
                        return (T) new UserProfileRepositoryImpl(webApi, adRepository, adProviderConfiguration);
                    }
                    case 70: {
                        Context context = (Context) component.contextProvider.a;
                        C5.e_2.d(context);

                        return (T) new AdIdentifierProviderImpl(context);
                    }
                    case 71: {
                        WebApiService webApi = component.createWebApi();
                        SubscriptionLocalDataSource favoritesRepo = component.favouritesRepositoryProvider.get();
                        return (T) new SubscriptionRepositoryImpl(webApi, favoritesRepo);
                    }
                    case 72: {
                        SubscriptionDao subscriptionDao = component.tipsRepositoryProvider.get();
                        return (T) new SubscriptionLocalDataSourceImpl(subscriptionDao);
                    }
                    case 73: {
                        DatabaseModule database = component.databaseModule;

                        AppDatabase db = component.appDatabaseProvider.get();
                        database.getClass();
                        L7.k.f("appDatabase", db);

                        SubscriptionDao tipsDao = db.subscriptionDao();
                        C5.e_2.d(tipsDao);
                        return (T) tipsDao;
                    }
                    case 74: {
                        WebApiService webApi = component.createWebApi();
                        return (T) new ConfigurationRepositoryImpl(webApi);
                    }
                    // Valid ids run from 0 to 74. Any other id means a provider was registered
                    // with no matching case, and it fails with the id as the message.
                    default: {
                        int id = providerId;
                        throw new AssertionError(id);
                    }
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * T is erased, so the cast never runs and any Throwable, checked or not, leaves get()
         * unchanged. The RuntimeException return type only exists so callers can write "throw
         * rethrow(t)".
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
