package app.di;

import android.app.Activity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import nl.selsaren.pubble.MainActivity;

/**
 * The component of one activity: injects MainActivity's fields, gives its fragments their
 * components and its view models the Hilt factory over ViewModelFactories. BaseHost names the
 * entry points and injectors that Hilt's runtime and the activities ask of it.
 */
public final class ActivityComponentImpl extends BaseHost implements ActivityComponent {
    public final AppComponent component;
    public final ComponentBuilder retained;
    public final Activity activity;

    public ActivityComponentImpl(AppComponent component, ComponentBuilder retained, Activity activity) {
        this.component = component;
        this.retained = retained;
        this.activity = activity;
    }

    @Override
    public void onMainActivityReady(MainActivity mainActivity) {
        mainActivity.vendorConsentManager = component.adTrackerProvider.get();
        mainActivity.analytics = component.analyticsProvider.get();
        mainActivity.consentProvider = component.adLoaderProvider.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelFactoryMap.viewModelKeys(), new ViewModelComponentRef(component, retained));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentRef(component, retained, this);
    }
}
