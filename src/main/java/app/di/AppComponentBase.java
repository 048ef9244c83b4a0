package app.di;

import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import nl.selsaren.pubble.PubbleApp;

/**
 * The entry points that Hilt's runtime asks of the application component: PubbleApplication's
 * one-time injection, the builder of the activity-retained components (one per activity), the
 * builder of the service components and the fragment getContext flag. AppComponent supplies them
 * under its own names.
 */
public abstract class AppComponentBase implements AppInitializer, dagger.hilt.internal.GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public abstract void inject(PubbleApp app);

    public abstract ImmutableSet<Boolean> emptyMap();

    public abstract ComponentRef createComponentRef();

    public abstract ServiceComponentRef createServiceComponentRef();

    @Override
    public final void onAppReady(PubbleApp app) {
        inject(app);
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return createComponentRef();
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return createServiceComponentRef();
    }

    @Override
    public final ImmutableSet<Boolean> getDisableFragmentGetContextFix() {
        return emptyMap();
    }
}
