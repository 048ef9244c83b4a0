/*
 * Takes the activity's SavedStateHandleHolder and builds a new ComponentBuilder from it and the
 * application component, so each built retained component owns its own RetainedLifecycleImpl.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component (ComponentBuilder) of one activity; the activity's
 * ActivityComponentManager asks for it through AppComponent.createComponentRef.
 */
public final class ComponentRef implements ActivityRetainedComponentBuilder {
    public final AppComponent component;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ComponentRef(AppComponent component) {
        this.component = component;
    }

    @Override
    public ComponentRef savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Null is rejected here with NullPointerException, so build sees null only if this setter
        // was never called.
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // That unset case throws IllegalStateException.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ComponentBuilder(component, savedStateHandleHolder);
    }
}
