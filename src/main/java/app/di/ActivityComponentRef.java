/*
 * Collects the activity and, in build, makes a new ActivityComponentImpl that shares the
 * application and activity-retained components this builder was created with.
 */
package app.di;

import android.app.Activity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one activity instance.
 */
public final class ActivityComponentRef implements ActivityComponentBuilder {
    public final AppComponent component;
    public final ComponentBuilder retained;
    public Activity activity;

    public ActivityComponentRef(AppComponent component, ComponentBuilder retained) {
        this.component = component;
        this.retained = retained;
    }

    @Override
    public ActivityComponentRef activity(Activity activity) {
        // A null activity fails here at once with NullPointerException instead of at build.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws IllegalStateException if activity() was never called.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(component, retained, activity);
    }
}
