package app.di;

import androidx.fragment.app.Fragment;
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
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import nl.selsaren.pubble.grid.ui.GridFragment;

/**
 * The component of one fragment: the fragment bases cast it to their injector and call it once,
 * on attach; their view models come from the activity's Hilt factory.
 */
public final class FragmentComponentImpl implements FragmentComponent, dagger.hilt.internal.GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        NewsFragmentInjector, LoginFragmentInjector, ForgotPasswordFragmentInjector, GridFragmentInjector,
        AuthFragmentInjector, RegisterFragmentInjector, DatedTeaserHolder, AccountDeletedComponent, AccountFragmentInjector {
    public final AppComponent component;
    public final ComponentBuilder retained;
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
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(GridFragment gridFragment) {
        gridFragment.adViewManager = component.adManagerProvider.get();
        gridFragment.dateFormatter = AppComponent.createMessagingTracker(component);
    }

    @Override
    public void injectFragment(AuthenticationFragment authenticationFragment) {
        authenticationFragment.intentProvider = component.oauthFlowProvider.get();
    }

    @Override
    public void inject(AccountFragment accountFragment) {
        accountFragment.appNavigator = new AppNavigator();
    }
}
