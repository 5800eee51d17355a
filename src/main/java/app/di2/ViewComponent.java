/*
 * Retained component above each activity component. It holds the app component and one cached
 * RetainedLifecycleImpl, and builds an ActivityCBuilder for each activity instance.
 */
package app.di2;

import app.di.view.ViewHolderComponent;
import app.di.view.ViewScopeEntry;

import app.di.scope.ScopeComponent;

import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ViewComponent
        implements ViewHolderComponent,
        ViewScopeEntry,
        ScopeComponent {

    public final ViewComponent self;

    public final AppComponent component;
    /**
     * Backed by InstanceFactory through DoubleCheck, so only the first get creates a
     * RetainedLifecycleImpl and every later get returns it.
     */
    public final Provider helperProvider;

    public ViewComponent(AppComponent appComponent) {
        this.self = this;

        this.component = appComponent;

        this.helperProvider = DoubleCheck.provider(new InstanceFactory());
    }

    /** Builds the component of one activity instance under this retained component. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityCBuilder(component, this);
    }

    /** The lifecycle that ActivityRetainedComponentManager clears when the activity finishes for good. */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because the provider only yields RetainedLifecycleImpl, which implements
        // ActivityRetainedLifecycle. Every call returns the same instance for this component.
        return (ActivityRetainedLifecycle) helperProvider.get();
    }
}
