/*
 * Fills the injected fields of the app's fragments from the application component and supplies
 * their view-model factory. FragmentComponentRef builds one per fragment with the application,
 * retained and activity components. Each injection method sets one fragment's fields by asking the
 * application component's providers or factory methods anew on every call.
 * getHiltInternalFactoryFactory delegates to the activity component, so fragments and their
 * activity build view models from the same keys and component.
 */
package app.di;

import androidx.fragment.app.Fragment;
import app.ads.adapter.AdsFragmentInjector;
import app.news.ui.NewsFragmentInjector;
import app.account.ui.AccountFragmentInjector;
import nl.selsaren.pubble.account.ui.AccountFragment;
import navigator.AppNavigator;
import app.ui.fragments.GridFragmentInjector;
import forgotpassword.ForgotPasswordFragmentInjector;
import login.LoginFragmentInjector;
import account.register.RegisterFragmentInjector;
import account.ui.authentication.AuthFragmentInjector;
import app.fragment.callbacks.AccountDeletedComponent;
import app.fragment.callbacks.DatedTeaserHolder;
import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;
import solrolio.ui.CustomProperty;
import solrolio.ui.StandCallback;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import nl.selsaren.pubble.grid.ui.GridFragment;
import app.article.observers.ActivityInjector;
import app.article.observers.AppModule;
import app.jsbridge.JsBridgeImpl;
import kotlinx.coroutines.Dispatchers;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;
import app.podcast.ui.OverviewInjector;
import app.podcast.ui.PodcastFragmentConsumer;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

/**
 * The component of one fragment: the fragment bases cast it to their injector and call it once,
 * on attach; their view models come from the activity's Hilt factory.
 */
public final class FragmentComponentImpl implements FragmentComponent, dagger.hilt.internal.GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        NewsFragmentInjector, LoginFragmentInjector, ForgotPasswordFragmentInjector, StandCallback, CustomProperty, app.downloads.FragmentInjector,
        GridFragmentInjector, AuthFragmentInjector, RegisterFragmentInjector, DatedTeaserHolder, AccountDeletedComponent,
        ActivityInjector, AppModule, app.fullscreen.FragmentInjector, app.ui.binding.ImageGalleryDialogComponent, app.ui.binding.ImageLinkDialogComponent,
        app.ui.binding.ImageViewerComponent, AdsFragmentInjector, OverviewInjector, PodcastFragmentConsumer, AccountFragmentInjector,
        app.search2.ArticleViewModel2, app.podcast.ui.FragmentConsumer {
    public final AppComponent component;
    public final ComponentBuilder retained;
    /**
     * Held to reach the activity's view-model factory; component is the source of every injected
     * value.
     */
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(AppComponent component, ComponentBuilder retained, ActivityComponentImpl activityComponent, Fragment fragment) {
        this.component = component;
        this.retained = retained;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The activity component builds a new InternalFactoryFactory on each call, over
        // ViewModelFactoryMap's keys and a ViewModelComponentRef of the shared components.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void onStandReady(SolroLioFragment solroLioFragment) {
        // Several fragments take their value from AppComponent.createMessagingTracker(component);
        // each injection calls it again, so whether fragments share the returned object rests on
        // that method.
        solroLioFragment.dataSource = AppComponent.createMessagingTracker(component);
    }

    @Override
    public void inject(DownloadsOverviewFragment fragment) {
        fragment.dateFormatter = AppComponent.createMessagingTracker(component);
    }

    @Override
    public void inject(GridFragment gridFragment) {
        // The ad manager comes from a provider, so its lifetime follows whatever scope that
        // provider applies; the second field uses the same factory call as the other fragments.
        gridFragment.adViewManager = component.adManagerProvider.get();
        gridFragment.dateFormatter = AppComponent.createMessagingTracker(component);
    }

    @Override
    public void injectFragment(AuthenticationFragment authenticationFragment) {
        // Read from oauthFlowProvider at the moment of injection.
        authenticationFragment.intentProvider = component.oauthFlowProvider.get();
    }

    @Override
    public void inject(ArticleFragment2 articleFragment2) {
        // Each article fragment gets its own JsBridgeImpl, built from a createSessionManager()
        // call and the Default coroutine dispatcher.
        articleFragment2.pubbleJsBridge = new JsBridgeImpl(component.createSessionManager(), Dispatchers.getDefault());
    }

    @Override
    public void injectFragment(FullscreenWebViewFragment fullscreenWebViewFragment) {
        // Built the same way as the article fragment's bridge, and anew each time, so the two
        // fragments never share a bridge instance.
        fullscreenWebViewFragment.pubbleJsBridge = new JsBridgeImpl(component.createSessionManager(), Dispatchers.getDefault());
    }

    @Override
    public void inject(WebAdvertisementsFragment webAdvertisementsFragment) {
        webAdvertisementsFragment.dateFormatter = AppComponent.createMessagingTracker(component);
    }

    @Override
    public void inject(PodcastsOverviewFragment podcastsOverviewFragment) {
        podcastsOverviewFragment.dateFormatter = AppComponent.createMessagingTracker(component);
    }

    @Override
    public void onFragment(nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment podcastEpisodeFragment) {
        // The same factory call, stored here in a field named formatter.
        podcastEpisodeFragment.formatter = AppComponent.createMessagingTracker(component);
    }

    @Override
    public void accept(PodcastFragment podcastFragment) {
        podcastFragment.controller = AppComponent.createMessagingTracker(component);
    }

    @Override
    public void inject(AccountFragment accountFragment) {
        // AppNavigator is constructed directly, not taken from a provider, so each injected
        // account fragment gets a new one.
        accountFragment.appNavigator = new AppNavigator();
    }

    @Override
    public void inject(nl.selsaren.pubble.search.ui.SearchFragment searchFragment) {
        // The same factory call as the other date-formatter fields.
        searchFragment.dateFormatter = AppComponent.createMessagingTracker(component);
    }
}
