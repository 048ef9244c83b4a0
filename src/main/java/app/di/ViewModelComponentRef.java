/*
 * Builder for one view model's component. Both setters reject null and return this for chaining.
 * build() requires both values and throws IllegalStateException if either is missing.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the view-model component (ViewModelFactories) for one view model, with the saved-state
 * handle and lifecycle that Hilt's view-model factory gives it.
 */
public final class ViewModelComponentRef implements ViewModelComponentBuilder {
    public final AppComponent component;
    /**
     * Handed, together with the app component, to every ViewModelFactories this builder creates.
     */
    public final ComponentBuilder retained;
    /**
     * Null until savedStateHandle() is called; build() checks it.
     */
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentRef(AppComponent component, ComponentBuilder retained) {
        this.component = component;
        this.retained = retained;
    }

    @Override
    public ViewModelComponentRef savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentRef viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        // ViewModelFactories takes the lifecycle before the saved-state handle, the reverse of the
        // order the checks above use.
        return new ViewModelFactories(component, retained, viewModelLifecycle, savedStateHandle);
    }
}
