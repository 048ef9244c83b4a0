/*
 * Builds the app's view models on demand. The constructor gives each of 33 view-model classes a
 * SwitchingProvider with its own fixed id. viewModelFactories() publishes those providers in a map
 * keyed by the fully qualified name of the class each one builds. A provider's get() switches on
 * its id and constructs that view model from the AppComponent's providers and factory methods. The
 * component and the SavedStateHandle passed to the constructor are the state every provider
 * shares, and use cases needed by several view models come from the static create helpers, which
 * make a fresh instance on every call.
 */
package app.di;

import account.Metadata;
import dagger.hilt.android.ViewModelLifecycle;
import settings.PersistReadArticlesRetentionPeriod;
import analytics.TypedArrayConverter;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.lifecycle.SavedStateHandle;
import app.actions.StatusCommands;
import app.actions.PreferenceFetchActions;
import app.analytics2.AnalyticsSink;
import app.config.ApplicationDetails;
import app.config.OnboardingConfig;
import app.data2.SettingsRepository;
import app.data2.ReaderPreferences;
import app.data2.UserStore;
import app.repository2.ApiUrlBuilder;
import app.repository2.AppConfigurationRepositoryImpl;
import app.repository2.NotificationBannerFetcher;
import app.repository2.PagePathResolver;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import kotlinx.coroutines.Dispatchers;
import cmp.CmpStoreImpl;
import javax.inject.Provider;
import menu.MenuSource;
import navigation.NavigationDataParser;
import config.GetSettingFlow;
import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.account.ui.authentication.AuthenticationViewModel;
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordViewModel;
import nl.selsaren.pubble.account.ui.login.LoginViewModel;
import nl.selsaren.pubble.account.ui.register.RegisterViewModel;
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel;
import nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel;
import nl.selsaren.pubble.bootstrap.ui.BootstrapViewModel;
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentViewModel;
import nl.selsaren.pubble.core.viewmodels.MainViewModel;
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.core.viewmodels.SelectorDialogViewModel;
import nl.selsaren.pubble.dialogs.ui.DatePickerDialogViewModel;
import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogViewModel;
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogViewModel;
import nl.selsaren.pubble.fullscreenwebview.FullScreenWebViewViewModel;
import nl.selsaren.pubble.grid.ui.GridViewModel;
import nl.selsaren.pubble.mynews.ui.MyNewsViewModel;
import nl.selsaren.pubble.mynews.ui.readarticles.ReadArticlesViewModel;
import nl.selsaren.pubble.mynews.ui.savedarticles.SavedArticlesViewModel;
import nl.selsaren.pubble.news.ui.BottomMenuViewModel;
import nl.selsaren.pubble.news.ui.NewsfeedViewModel;
import nl.selsaren.pubble.solrolio.ui.SolroLioPagerViewModel;
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewViewModel;
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel;
import nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel;
import nl.selsaren.pubble.player.ui.PlayerViewModel;
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastEpisodeViewModel;
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastViewModel;
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastsOverviewViewModel;
import nl.selsaren.pubble.search.ui.SearchViewModel;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsViewModel;
import prefs.GetPreferenceFlow;
import kotlinx.coroutines.CoroutineDispatcher;
import usecase.AppConfigurationFlowUseCase;
import usecase.AppConfigurationUseCase;
import usecase.AppPreferenceFlow;
import usecase.AppPreferenceFlowProvider;
import usecase.AppPreferenceUseCase;
import usecase.AuthenticateUseCase;
import usecase.BottomMenuSelectionUseCase;
import usecase.CreateAccountUseCase;
import usecase.DeleteAccountUseCase;
import usecase.DeleteAllReadArticlesUseCase;
import usecase.DeleteDownloadedIssuesUseCase;
import usecase.DeleteSavedArticleUseCase;
import usecase.DeleteSearchKeywords;
import usecase.DownloadIssue;
import usecase.GetAppConfiguration;
import usecase.GetAppConfigurationFlowUseCase;
import usecase.GetAppPreferenceFlowUseCase;
import usecase.GetAppPreferenceValueFlowUseCase;
import usecase.GetAppPreferencesUseCase;
import usecase.GetArticle;
import usecase.GetBottomMenu;
import usecase.GetEventData;
import usecase.GetEvents;
import usecase.GetNewspaperPublicationsUseCase;
import usecase.GetNotificationBannersUseCase;
import usecase.GetPageByPathRouteInfoUseCase;
import usecase.GetPagingComponentsUseCase;
import usecase.GetReadArticlesFlowUseCase;
import usecase.GetSavedArticlesFlowUseCase;
import usecase.GetSearchResultsInfo;
import usecase.IssuesFlowProvider;
import usecase.LogOutUseCase;
import usecase.MediaSessionFlowProvider;
import usecase.MyNewsTabsUseCase;
import usecase.NewslettersUseCase;
import usecase.NewspaperArticlesProvider;
import usecase.NewspaperCategoriesUseCase;
import usecase.NewspaperPublicationsFlowUseCase;
import usecase.OnboardingCompletedUseCase;
import usecase.PersistBasicAppPreference;
import usecase.PersistDeletionStrategy;
import usecase.PersistMeteringPreference;
import usecase.PersistReadArticlesRetentionPeriodPreference;
import usecase.PersistRegionPreferenceUseCase;
import usecase.ProcessRedirectUrl;
import usecase.RefreshUserDataUseCase;
import usecase.SaveArticleUseCase;
import usecase.SavedArticlesUseCase;
import usecase.SearchKeywordUseCase;
import usecase.SearchSuggestionsUseCase;
import usecase.SearchUseCase;
import usecase.SendResetPasswordInstructionsUseCase;
import usecase.SetAppLaunchedUseCase;
import usecase.SetFontScaleUseCase;
import usecase.UpdateNewsletterSubscriptionUseCase;

/**
 * An instance ties one AppComponent and one SavedStateHandle to the providers it creates, so every
 * view model built through it shares that handle; a different handle needs a different instance.
 */
public final class ViewModelFactories extends ViewModelFactoryMap {

    /**
     * The entry point through which Hilt's DefaultViewModelFactories asks an activity's component
     * (app.di.BaseHost) for the view-model factory of the activity and its fragments.
     */
    public interface FactoryProvider extends dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint {
    }

    /**
     * Source of every repository, provider and factory method that get() draws on; each
     * SwitchingProvider is also given this same component directly.
     */
    public final AppComponent component;

    /**
     * Read by get() at construction time of each view model that takes saved state (for example
     * ids 1, 9, 10, 17, 19 and 32), so all of them see this one handle.
     */
    public final SavedStateHandle savedStateHandle;

    public final ViewModelLifecycle owner;

    /**
     * Each provider field is final and assigned exactly once in the constructor; its id there, not
     * its position among these declarations, decides which view model it builds.
     */
    public final SwitchingProvider articleViewModelProvider;

    public final SwitchingProvider bootstrapViewModelProvider;

    public final SwitchingProvider fontScaleDialogViewModelProvider;

    public final SwitchingProvider fullScreenWebViewViewModelProvider;

    public final SwitchingProvider imageGalleryDialogViewModelProvider;

    public final SwitchingProvider imageLinkDialogViewModelProvider;

    public final SwitchingProvider gridViewModelProvider;

    public final SwitchingProvider searchViewModelProvider;

    public final SwitchingProvider bottomMenuViewModelProvider;

    public final SwitchingProvider newsfeedViewModelProvider;

    public final SwitchingProvider downloadsOverviewViewModelProvider;

    public final SwitchingProvider solroLioViewModelProvider;

    public final SwitchingProvider solroLioPagerViewModelProvider;

    public final SwitchingProvider onboardingViewModelProvider;

    public final SwitchingProvider pubbleConsentViewModelProvider;

    public final SwitchingProvider selectorDialogViewModelProvider;

    public final SwitchingProvider selectorSlideViewModelProvider;

    public final SwitchingProvider webAdvertisementsViewModelProvider;

    public final SwitchingProvider authenticationViewModelProvider;

    public final SwitchingProvider forgotPasswordViewModelProvider;

    public final SwitchingProvider loginViewModelProvider;

    public final SwitchingProvider registerViewModelProvider;

    public final SwitchingProvider datePickerDialogViewModelProvider;

    public final SwitchingProvider mainViewModelProvider;

    public final SwitchingProvider navigationViewModelProvider;

    public final SwitchingProvider playerViewModelProvider;

    public final SwitchingProvider podcastsOverviewViewModelProvider;

    public final SwitchingProvider podcastEpisodeViewModelProvider;

    public final SwitchingProvider podcastViewModelProvider;

    public final SwitchingProvider savedArticlesViewModelProvider;

    public final SwitchingProvider readArticlesViewModelProvider;

    public final SwitchingProvider accountViewModelProvider;

    public final SwitchingProvider myNewsViewModelProvider;

    /**
     * The three stored fields are set before any provider is created, because every provider
     * captures this instance and later reads savedStateHandle and the helpers through it.
     */
    public ViewModelFactories(AppComponent component, ComponentBuilder builder,
            ViewModelLifecycle owner, SavedStateHandle savedStateHandle) {
        this.component = component;
        this.savedStateHandle = savedStateHandle;
        this.owner = owner;
        // Ids run from 0 to 32 with no gaps, one per view model, and each id must equal the case
        // label that builds the matching class; for example id 14 here goes to
        // mainViewModelProvider and case 14 constructs MainViewModel. Reusing a number would make
        // two fields build the same class, and an id without a case reaches the AssertionError
        // default.
        accountViewModelProvider = new SwitchingProvider<>(component, this, 0);
        articleViewModelProvider = new SwitchingProvider<>(component, this, 1);
        authenticationViewModelProvider = new SwitchingProvider<>(component, this, 2);
        bootstrapViewModelProvider = new SwitchingProvider<>(component, this, 3);
        bottomMenuViewModelProvider = new SwitchingProvider<>(component, this, 4);
        datePickerDialogViewModelProvider = new SwitchingProvider<>(component, this, 5);
        downloadsOverviewViewModelProvider = new SwitchingProvider<>(component, this, 6);
        fontScaleDialogViewModelProvider = new SwitchingProvider<>(component, this, 7);
        forgotPasswordViewModelProvider = new SwitchingProvider<>(component, this, 8);
        fullScreenWebViewViewModelProvider = new SwitchingProvider<>(component, this, 9);
        gridViewModelProvider = new SwitchingProvider<>(component, this, 10);
        imageGalleryDialogViewModelProvider = new SwitchingProvider<>(component, this, 11);
        imageLinkDialogViewModelProvider = new SwitchingProvider<>(component, this, 12);
        loginViewModelProvider = new SwitchingProvider<>(component, this, 13);
        mainViewModelProvider = new SwitchingProvider<>(component, this, 14);
        myNewsViewModelProvider = new SwitchingProvider<>(component, this, 15);
        navigationViewModelProvider = new SwitchingProvider<>(component, this, 16);
        newsfeedViewModelProvider = new SwitchingProvider<>(component, this, 17);
        solroLioPagerViewModelProvider = new SwitchingProvider<>(component, this, 18);
        solroLioViewModelProvider = new SwitchingProvider<>(component, this, 19);
        onboardingViewModelProvider = new SwitchingProvider<>(component, this, 20);
        playerViewModelProvider = new SwitchingProvider<>(component, this, 21);
        podcastEpisodeViewModelProvider = new SwitchingProvider<>(component, this, 22);
        podcastViewModelProvider = new SwitchingProvider<>(component, this, 23);
        podcastsOverviewViewModelProvider = new SwitchingProvider<>(component, this, 24);
        pubbleConsentViewModelProvider = new SwitchingProvider<>(component, this, 25);
        readArticlesViewModelProvider = new SwitchingProvider<>(component, this, 26);
        registerViewModelProvider = new SwitchingProvider<>(component, this, 27);
        savedArticlesViewModelProvider = new SwitchingProvider<>(component, this, 28);
        searchViewModelProvider = new SwitchingProvider<>(component, this, 29);
        selectorDialogViewModelProvider = new SwitchingProvider<>(component, this, 30);
        selectorSlideViewModelProvider = new SwitchingProvider<>(component, this, 31);
        webAdvertisementsViewModelProvider = new SwitchingProvider<>(component, this, 32);
    }


    /**
     * Each call builds a new map, but the values are the same provider objects created in the
     * constructor, so repeated calls hand out identical providers.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public final ImmutableMap viewModelFactories() {
        // The expected size of 33 equals the number of put calls below, so the builder is sized
        // once up front.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(33);
        // Every key is the fully qualified name of the class its provider builds, and the entries
        // follow the constructor's id order from 0 to 32; this first key maps to id 0, whose case
        // constructs AccountViewModel.
        builder.put("nl.selsaren.pubble.account.ui.AccountViewModel", accountViewModelProvider);
        builder.put("nl.selsaren.pubble.article.viewmodels.ArticleViewModel", articleViewModelProvider);
        builder.put("nl.selsaren.pubble.account.ui.authentication.AuthenticationViewModel", authenticationViewModelProvider);
        builder.put("nl.selsaren.pubble.bootstrap.ui.BootstrapViewModel", bootstrapViewModelProvider);
        builder.put("nl.selsaren.pubble.news.ui.BottomMenuViewModel", bottomMenuViewModelProvider);
        builder.put("nl.selsaren.pubble.dialogs.ui.DatePickerDialogViewModel", datePickerDialogViewModelProvider);
        builder.put("nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewViewModel", downloadsOverviewViewModelProvider);
        builder.put("nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel", fontScaleDialogViewModelProvider);
        builder.put("nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordViewModel", forgotPasswordViewModelProvider);
        builder.put("nl.selsaren.pubble.fullscreenwebview.FullScreenWebViewViewModel", fullScreenWebViewViewModelProvider);
        builder.put("nl.selsaren.pubble.grid.ui.GridViewModel", gridViewModelProvider);
        builder.put("nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogViewModel", imageGalleryDialogViewModelProvider);
        builder.put("nl.selsaren.pubble.dialogs.ui.ImageLinkDialogViewModel", imageLinkDialogViewModelProvider);
        builder.put("nl.selsaren.pubble.account.ui.login.LoginViewModel", loginViewModelProvider);
        builder.put("nl.selsaren.pubble.core.viewmodels.MainViewModel", mainViewModelProvider);
        builder.put("nl.selsaren.pubble.mynews.ui.MyNewsViewModel", myNewsViewModelProvider);
        builder.put("nl.selsaren.pubble.core.viewmodels.NavigationViewModel", navigationViewModelProvider);
        builder.put("nl.selsaren.pubble.news.ui.NewsfeedViewModel", newsfeedViewModelProvider);
        builder.put("nl.selsaren.pubble.solrolio.ui.SolroLioPagerViewModel", solroLioPagerViewModelProvider);
        builder.put("nl.selsaren.pubble.solrolio.ui.SolroLioViewModel", solroLioViewModelProvider);
        builder.put("nl.selsaren.pubble.onboarding.ui.OnboardingViewModel", onboardingViewModelProvider);
        builder.put("nl.selsaren.pubble.player.ui.PlayerViewModel", playerViewModelProvider);
        builder.put("nl.selsaren.pubble.podcast.ui.viewmodels.PodcastEpisodeViewModel", podcastEpisodeViewModelProvider);
        builder.put("nl.selsaren.pubble.podcast.ui.viewmodels.PodcastViewModel", podcastViewModelProvider);
        builder.put("nl.selsaren.pubble.podcast.ui.viewmodels.PodcastsOverviewViewModel", podcastsOverviewViewModelProvider);
        builder.put("nl.selsaren.pubble.consent.ui.pubble.PubbleConsentViewModel", pubbleConsentViewModelProvider);
        builder.put("nl.selsaren.pubble.mynews.ui.readarticles.ReadArticlesViewModel", readArticlesViewModelProvider);
        builder.put("nl.selsaren.pubble.account.ui.register.RegisterViewModel", registerViewModelProvider);
        builder.put("nl.selsaren.pubble.mynews.ui.savedarticles.SavedArticlesViewModel", savedArticlesViewModelProvider);
        builder.put("nl.selsaren.pubble.search.ui.SearchViewModel", searchViewModelProvider);
        builder.put("nl.selsaren.pubble.core.viewmodels.SelectorDialogViewModel", selectorDialogViewModelProvider);
        builder.put("nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel", selectorSlideViewModelProvider);
        builder.put("nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsViewModel", webAdvertisementsViewModelProvider);
        // buildOrThrow throws IllegalArgumentException if any key was put twice, so a duplicated
        // class name fails here instead of one entry silently replacing another.
        return builder.buildOrThrow();
    }

    /**
     * Combines the user-session, feed and analytics providers into a new AuthenticateUseCase; both
     * AuthenticationViewModel (id 2) and LoginViewModel (id 13) call it, each receiving its own
     * instance.
     */
    public static AuthenticateUseCase createAuthenticationDependencies(ViewModelFactories factories) {
        AppComponent component = factories.component;
        return new AuthenticateUseCase(component.userSessionRepositoryProvider.get(), component.feedRepositoryProvider.get(), component.analyticsProvider.get());
    }

    /**
     * Returns a new GetAppConfiguration built from the event repository and a repository from
     * createSubscriptionUseCases(); ids 0, 1, 3, 17 and 30 each call it once per view model.
     */
    public static GetAppConfiguration createNewsDependencies(ViewModelFactories factories) {
        AppComponent component = factories.component;
        AppConfigurationRepositoryImpl configuration = component.createSubscriptionUseCases();
        return new GetAppConfiguration(component.eventRepositoryProvider.get(),
                configuration);
    }

    /**
     * Returns a new AppPreferenceUseCase from device info, the event repository and the
     * subscription use cases; ids 10, 22, 23, 24, 26 and 28 use it.
     */
    public static AppPreferenceUseCase createArticleDependencies(ViewModelFactories factories) {
        AppComponent component = factories.component;
        return new AppPreferenceUseCase(component.createDeviceInfo(), component.eventRepositoryProvider.get(),
                component.createSubscriptionUseCases());
    }

    /**
     * Pairs the user-profile and event repositories in a new GetPagingComponentsUseCase; only the
     * grid and the three podcast view models (ids 10, 22, 23, 24) call it.
     */
    public static GetPagingComponentsUseCase createPodcastDependencies(ViewModelFactories factories) {
        AppComponent component = factories.component;
        return new GetPagingComponentsUseCase(component.userProfileRepositoryProvider.get(),
                component.eventRepositoryProvider.get());
    }

    /**
     * Wraps the media-session repository in a new MediaSessionFlowProvider; used by the same four
     * ids as createPodcastDependencies.
     */
    public static MediaSessionFlowProvider createGridDependencies(ViewModelFactories factories) {
        AppComponent component = factories.component;
        return new MediaSessionFlowProvider(component.mediaSessionRepositoryProvider.get());
    }

    /**
     * One class serves all 33 view models: the id fixed at construction picks which constructor
     * get() runs, so adding a view model means a new id, a field, a map entry and a matching case.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * The same component the parent holds; get() reads dependencies from this field and
         * reaches the saved-state handle and the static helpers through parent.
         */
        public final AppComponent component;

        public final ViewModelFactories parent;

        /**
         * Never changes after construction, so a given provider always builds the same view-model
         * class.
         */
        public final int providerId;

        @SuppressWarnings("rawtypes")
        public SwitchingProvider(AppComponent component, ViewModelFactories parent, int providerId) {
            this.component = component;
            this.parent = parent;
            this.providerId = providerId;
        }

        /**
         * Every call constructs a new view model together with new use-case objects, and nothing
         * is cached here. The unchecked cast to T holds only when the caller uses the provider for
         * the class its map key names.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (providerId) {
                // Three separate use cases here each wrap a value from feedRepositoryProvider, and
                // the auth-status value is cast to StatusCommands, which throws ClassCastException
                // if the supplied object is not one.
                case 1:
                    return (T) new ArticleViewModel(parent.savedStateHandle, component.adConfigProvider.get(),
                            component.podcastPlayerProvider.get(), component.analyticsProvider.get(),
                            new GetArticle(component.articleSourceProvider.get()),
                            new GetEvents(component.authRepositoryProvider.get()),
                            component.createReaderRepository(),
                            new SavedArticlesUseCase(component.feedRepositoryProvider.get()),
                            new SaveArticleUseCase(component.feedRepositoryProvider.get()),
                            new DeleteSavedArticleUseCase(component.feedRepositoryProvider.get()),
                            (StatusCommands) component.authStatusUseCaseProvider.get(), createNewsDependencies(parent));
                case 3:
                    // The user-repository holder's value is cast to UserStore here and again in
                    // case 0 for LogOutUseCase.
                    return (T) new BootstrapViewModel(createNewsDependencies(parent),
                            new RefreshUserDataUseCase((UserStore) component.userRepositoryHolder.get(), component.feedRepositoryProvider.get()));
                case 7:
                    // The event repository is fetched twice, once for the font-scale use case and
                    // once for the preference flow that reports the current value.
                    return (T) new FontScaleDialogViewModel(new SetFontScaleUseCase(component.eventRepositoryProvider.get(),
                            component.newspaperRepositoryProvider.get()), new AppPreferenceFlow(component.eventRepositoryProvider.get()));
                case 9:
                    // Takes the same ad configuration and reader repository sources as
                    // ArticleViewModel, but with no use cases of its own.
                    return (T) new FullScreenWebViewViewModel(component.adConfigProvider.get(), component.createReaderRepository(),
                            component.analyticsProvider.get(), parent.savedStateHandle);
                case 11:
                    // Cases 11 and 12 build identical dependency sets, each with its own
                    // GetEventData over the auth repository.
                    return (T) new ImageGalleryDialogViewModel(parent.savedStateHandle,
                            new GetEventData(component.authRepositoryProvider.get()));
                case 12:
                    return (T) new ImageLinkDialogViewModel(parent.savedStateHandle,
                            new GetEventData(component.authRepositoryProvider.get()));
                case 10:
                    // The only non-podcast view model that needs all three podcast helpers plus
                    // createArticleDependencies, and the session manager from
                    // createSessionManager().
                    return (T) new GridViewModel(createPodcastDependencies(parent), component.podcastPlayerProvider.get(),
                            createGridDependencies(parent), component.analyticsProvider.get(),
                            createArticleDependencies(parent), component.createSessionManager(),
                            parent.savedStateHandle);
                case 29:
                    // All five search use cases wrap a value from subscriptionDataSourceProvider,
                    // fetched separately for each.
                    return (T) new SearchViewModel(new SearchUseCase(component.subscriptionDataSourceProvider.get()),
                            new GetSearchResultsInfo(component.subscriptionDataSourceProvider.get()),
                            new SearchKeywordUseCase(component.subscriptionDataSourceProvider.get()),
                            new SearchSuggestionsUseCase(component.subscriptionDataSourceProvider.get()),
                            new DeleteSearchKeywords(component.subscriptionDataSourceProvider.get()),
                            component.analyticsProvider.get(), component.createDeviceInfo());
                case 4:
                    // The preferences use case reads from savedArticlesLocalDataSourceProvider,
                    // the same source cases 14 and 16 pass to GetAppPreferencesUseCase.
                    return (T) new BottomMenuViewModel(new GetBottomMenu(component.menuRepositoryProvider.get()),
                            new GetAppPreferencesUseCase(component.savedArticlesLocalDataSourceProvider.get()));
                case 17: {
                    // The dependencies are gathered into locals in this order before construction,
                    // so the component calls happen before MenuSource is created.
                    ApplicationDetails applicationDetails = component.createDeviceInfo();
                    AnalyticsSink analytics = component.analyticsProvider.get();
                    GetAppConfiguration appConfiguration = createNewsDependencies(parent);
                    // The menu source is filled through its field instead of a constructor.
                    MenuSource menuSource = new MenuSource();
                    menuSource.menuRepository = component.menuRepositoryProvider.get();
                    // The region-preference provider's value is cast to PreferenceFetchActions
                    // here and in cases 30 and 31, but to GetAppPreferenceValueFlowUseCase in case
                    // 0, so the object it supplies must be assignable to both types or one of
                    // these casts throws ClassCastException.
                    return (T) new NewsfeedViewModel(applicationDetails, analytics, appConfiguration, menuSource,
                            (PreferenceFetchActions) component.regionPreferenceUseCaseProvider.get(),
                            parent.savedStateHandle);
                }
                case 6:
                    // Both use cases wrap a value from readerProvider, fetched separately for
                    // each.
                    return (T) new DownloadsOverviewViewModel(new DeleteDownloadedIssuesUseCase(component.readerProvider.get()),
                            new NewspaperArticlesProvider(component.readerProvider.get()),
                            component.analyticsProvider.get());
                case 19: {
                    SettingsRepository newspaperRepository = component.newspaperRepositoryProvider.get();
                    ReaderPreferences preferenceStore = component.eventRepositoryProvider.get();
                    // Dispatchers.IO from kotlinx.coroutines as seen from Java;
                    // checkNotNullFromProvides throws NullPointerException if it is null, before
                    // it reaches the publications flow use case.
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    checkNotNullFromProvides(dispatcher);
                    // The newspaper repository is fetched once into a local and twice more inline;
                    // notification banners come through a fetcher built on a new createWebApi()
                    // result.
                    return (T) new SolroLioViewModel(new NewspaperPublicationsFlowUseCase(newspaperRepository,
                            preferenceStore,
                            dispatcher),
                            new DownloadIssue(component.newspaperRepositoryProvider.get()),
                            new PersistMeteringPreference(component.newspaperRepositoryProvider.get()),
                            component.analyticsProvider.get(),
                            new GetNotificationBannersUseCase(new NotificationBannerFetcher(component.createWebApi())),
                            parent.savedStateHandle);
                }
                case 18:
                    // Needs only the categories use case and device info, with no saved state.
                    return (T) new SolroLioPagerViewModel(new NewspaperCategoriesUseCase(component.newspaperRepositoryProvider.get()), component.createDeviceInfo());
                case 20: {
                    // The application context comes from the component's context provider, and the
                    // null check that follows rejects a missing context before its resources are
                    // read.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextProvider);
                    checkNotNullFromProvides(context);
                    // Reads the typed array with this resource id from the application resources;
                    // TypedArrayConverter turns it into the integer list that OnboardingConfig
                    // receives.
                    TypedArray array = context.getResources().obtainTypedArray(2130903043);
                    return (T) new OnboardingViewModel(new OnboardingConfig(TypedArrayConverter.toIntegerList(array)),
                            component.analyticsProvider.get(),
                            new PersistBasicAppPreference(component.eventRepositoryProvider.get()),
                            new AppPreferenceFlowProvider(component.createDeviceInfo(),
                                    component.eventRepositoryProvider.get()));
                }
                case 25:
                    // createConsentManager() is called twice, once for the configuration flow use
                    // case and once for CmpStoreImpl, so the two receive separate results of that
                    // call.
                    return (T) new PubbleConsentViewModel(new AppConfigurationUseCase(component.createSubscriptionUseCases()),
                            new AppConfigurationFlowUseCase(component.createConsentManager()),
                            new CmpStoreImpl(
                                    component.createConsentManager()),
                            component.analyticsProvider.get(), parent.savedStateHandle);
                case 30:
                    // Draws on the subscription use cases three times: for the configuration flow,
                    // for PersistRegionPreferenceUseCase, and inside createNewsDependencies.
                    return (T) new SelectorDialogViewModel(parent.savedStateHandle,
                            new GetNewspaperPublicationsUseCase(component.newspaperRepositoryProvider.get()),
                            new GetAppPreferenceFlowUseCase(component.eventRepositoryProvider.get()),
                            new PersistBasicAppPreference(component.eventRepositoryProvider.get()),
                            new GetAppConfigurationFlowUseCase(component.createSubscriptionUseCases()),
                            (PreferenceFetchActions) component.regionPreferenceUseCaseProvider.get(),
                            createNewsDependencies(parent),
                            new PersistRegionPreferenceUseCase(component.eventRepositoryProvider.get(),
                                    component.createSubscriptionUseCases()));
                case 31:
                    // Uses the same region-preference cast as cases 17 and 30, plus a preference
                    // flow over the event repository.
                    return (T) new SelectorSlideViewModel(component.createDeviceInfo(),
                            new GetAppPreferenceFlowUseCase(component.eventRepositoryProvider.get()),
                            (PreferenceFetchActions) component.regionPreferenceUseCaseProvider.get());
                case 32:
                    // The issues flow reads from archiveProvider, and the saved-state handle goes
                    // in as the second argument.
                    return (T) new WebAdvertisementsViewModel(new IssuesFlowProvider(component.archiveProvider.get()),
                            parent.savedStateHandle);
                case 2:
                    // The authentication type comes from a static AppComponent method that takes
                    // the component, the same call case 0 uses for Metadata.
                    return (T) new AuthenticationViewModel(component.createDeviceInfo(), AppComponent.createAuthenticationType(component),
                            createAuthenticationDependencies(parent),
                            component.analyticsProvider.get(), (StatusCommands) component.authStatusUseCaseProvider.get());
                case 8:
                    // Only the session repository and analytics are needed to send reset
                    // instructions.
                    return (T) new ForgotPasswordViewModel(new SendResetPasswordInstructionsUseCase(component.userSessionRepositoryProvider.get()),
                            component.analyticsProvider.get());
                case 13:
                    // Shares the AuthenticateUseCase recipe with case 2 through
                    // createAuthenticationDependencies, but receives a separate instance.
                    return (T) new LoginViewModel(createAuthenticationDependencies(parent),
                            component.analyticsProvider.get());
                case 27:
                    // Account creation goes through the same session repository as login and
                    // password reset.
                    return (T) new RegisterViewModel(new CreateAccountUseCase(component.userSessionRepositoryProvider.get()),
                            component.analyticsProvider.get());
                case 5:
                    // The only view model built with no dependencies at all.
                    return (T) new DatePickerDialogViewModel();
                case 14:
                    // Two of the four use cases combine device info with the event repository, and
                    // createDeviceInfo() is called once for each.
                    return (T) new MainViewModel(new OnboardingCompletedUseCase(component.createDeviceInfo(), component.eventRepositoryProvider.get()),
                            new GetAppPreferencesUseCase(component.savedArticlesLocalDataSourceProvider.get()),
                            new SetAppLaunchedUseCase(component.createDeviceInfo(), component.eventRepositoryProvider.get()),
                            new PersistBasicAppPreference(component.eventRepositoryProvider.get()));
                case 16:
                    // Two separate PagePathResolver instances, each over its own ApiUrlBuilder,
                    // back the route-info and redirect use cases, and createDeviceInfo() is called
                    // three times.
                    return (T) new NavigationViewModel(new GetAppPreferencesUseCase(component.savedArticlesLocalDataSourceProvider.get()),
                            new OnboardingCompletedUseCase(component.createDeviceInfo(), component.eventRepositoryProvider.get()),
                            new GetArticle(component.articleSourceProvider.get()),
                            new GetPageByPathRouteInfoUseCase(component.menuRepositoryProvider.get(),
                                    new PagePathResolver(new ApiUrlBuilder())),
                            new GetEvents(component.authRepositoryProvider.get()),
                            new ProcessRedirectUrl(new PagePathResolver(new ApiUrlBuilder())),
                            new BottomMenuSelectionUseCase(component.menuRepositoryProvider.get()),
                            component.createSessionManager(),
                            new NavigationDataParser(component.createDeviceInfo(), component.moshiProvider.get()),
                            (StatusCommands) component.authStatusUseCaseProvider.get(),
                            component.createDeviceInfo());
                case 21:
                    // Receives only the podcast player that cases 1, 10, 22, 23 and 24 also take.
                    return (T) new PlayerViewModel(component.podcastPlayerProvider.get());
                case 24:
                    // Cases 24, 22 and 23 share their first five arguments; this one ends with
                    // device info where the other two take the saved-state handle.
                    return (T) new PodcastsOverviewViewModel(createPodcastDependencies(parent),
                            createGridDependencies(parent),
                            createArticleDependencies(parent), component.podcastPlayerProvider.get(),
                            component.analyticsProvider.get(),
                            component.createDeviceInfo());
                case 22:
                    // Like case 23, it reads per-screen arguments from the shared saved-state
                    // handle.
                    return (T) new PodcastEpisodeViewModel(createPodcastDependencies(parent),
                            createGridDependencies(parent),
                            createArticleDependencies(parent), component.podcastPlayerProvider.get(),
                            component.analyticsProvider.get(), parent.savedStateHandle);
                case 23:
                    return (T) new PodcastViewModel(createPodcastDependencies(parent),
                            createGridDependencies(parent),
                            createArticleDependencies(parent), component.podcastPlayerProvider.get(),
                            component.analyticsProvider.get(), parent.savedStateHandle);
                case 28:
                    // Reading and deleting saved articles both wrap values from
                    // feedRepositoryProvider, the same source ArticleViewModel uses to save them.
                    return (T) new SavedArticlesViewModel(new GetSavedArticlesFlowUseCase(component.feedRepositoryProvider.get()),
                            new DeleteSavedArticleUseCase(component.feedRepositoryProvider.get()),
                            createArticleDependencies(parent),
                            (StatusCommands) component.authStatusUseCaseProvider.get());
                case 26:
                    // Read articles come from settingsProvider, the same source case 0 uses to
                    // delete them and to persist the retention period.
                    return (T) new ReadArticlesViewModel(new GetReadArticlesFlowUseCase(component.settingsProvider.get()),
                            createArticleDependencies(parent), (StatusCommands) component.authStatusUseCaseProvider.get());
                // The largest recipe: it combines newspaper, event, settings, session and user
                // repositories, the region-preference value cast to
                // GetAppPreferenceValueFlowUseCase, and Metadata built from device info and the
                // authentication type.
                case 0: {
                    GetSettingFlow newspaperListUseCase = new GetSettingFlow(component.newspaperRepositoryProvider.get());
                    PersistMeteringPreference persistMeteringPreference = new PersistMeteringPreference(component.newspaperRepositoryProvider.get());
                    // The reload handler is filled through its field instead of a constructor.
                    PersistReadArticlesRetentionPeriod reloadHandlerRef = new PersistReadArticlesRetentionPeriod(component.eventRepositoryProvider.get());
                    return (T) new AccountViewModel(newspaperListUseCase,
                            persistMeteringPreference,
                            reloadHandlerRef,
                            new PersistDeletionStrategy(component.newspaperRepositoryProvider.get()),
                            (StatusCommands) component.authStatusUseCaseProvider.get(),
                            new LogOutUseCase((UserStore) component.userRepositoryHolder.get()),
                            new NewslettersUseCase(component.settingsRepositoryProvider.get()),
                            new DeleteAccountUseCase(component.userSessionRepositoryProvider.get()),
                            new UpdateNewsletterSubscriptionUseCase(component.settingsRepositoryProvider.get()),
                            new GetAppPreferenceFlowUseCase(component.eventRepositoryProvider.get()),
                            (GetAppPreferenceValueFlowUseCase) component.regionPreferenceUseCaseProvider.get(),
                            component.analyticsProvider.get(),
                            component.notificationHandlerProvider.get(),
                            component.workerProvider.get(),
                            new GetPreferenceFlow(component.eventRepositoryProvider.get()),
                            new DeleteAllReadArticlesUseCase(component.settingsProvider.get()),
                            new PersistReadArticlesRetentionPeriodPreference(component.settingsProvider.get(),
                                    component.eventRepositoryProvider.get()),
                            createNewsDependencies(parent),
                            new Metadata(component.createDeviceInfo(),
                                    AppComponent.createAuthenticationType(component)));
                }
                case 15:
                    // The tabs use case reads from createSubscriptionUseCases(), and auth status
                    // comes through the usual StatusCommands cast.
                    return (T) new MyNewsViewModel(new MyNewsTabsUseCase(component.createSubscriptionUseCases()),
                            (StatusCommands) component.authStatusUseCaseProvider.get());
                // Reached only by an id outside 0 to 32, because the constructor assigns only
                // those ids and each has a case; the error carries the id.
                default:
                    throw new AssertionError(providerId);
            }
        }
    }
}
