/*
 * Collects the one per-activity input, the Activity, on top of the application and retained
 * components given at construction, and build() hands all three to a new ActivityComponent;
 * activity() must be called before build().
 */
package app.di2;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds an activity's component (ActivityComponent) for ActivityComponentManager, from the
 * application component and the activity's retained component.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponent component;
    private final ViewComponent scope;
    private Activity activity;

    public ActivityCBuilder(AppComponent component, ViewComponent scope) {
        this.component = component;
        this.scope = scope;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        // Throws IllegalStateException when activity() was never called, so no component is built
        // without its activity.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponent(component, scope, activity);
    }
}
