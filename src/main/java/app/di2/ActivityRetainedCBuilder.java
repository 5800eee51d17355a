/*
 * Holds the application component from construction and takes the SavedStateHandleHolder through
 * savedStateHandleHolder(); build() then creates a new ViewComponent over the application
 * component, so each call yields a fresh retained component.
 */
package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component (ViewComponent) that ActivityRetainedComponentManager
 * keeps in a view model of each activity, so that it survives configuration changes.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponent component;
    private SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(AppComponent component) {
        this.component = component;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // A null holder throws NullPointerException here rather than at build time; returning this
        // lets the calls chain.
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Fails with IllegalStateException if the holder was never set.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ViewComponent(component);
    }
}
