/*
 * Collects the fragment and builds a FragmentComponentImpl tied to the activity component that
 * created this builder, along with the application and retained components.
 */
package app.di;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one fragment, under its activity's component.
 */
public final class FragmentComponentRef implements FragmentComponentBuilder {
    public final AppComponent component;
    public final ComponentBuilder retained;
    public final ActivityComponentImpl activityComponent;
    public Fragment fragment;

    public FragmentComponentRef(AppComponent component, ComponentBuilder retained, ActivityComponentImpl activityComponent) {
        this.component = component;
        this.retained = retained;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentRef fragment(Fragment fragment) {
        // A null fragment fails here with NullPointerException.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Calling build before fragment() throws IllegalStateException; each build makes a new
        // component for the fragment last set.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(component, retained, activityComponent, fragment);
    }
}
