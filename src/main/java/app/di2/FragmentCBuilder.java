/*
 * Takes the three parent components at construction and the Fragment through fragment(), and
 * build() passes all four to a new FragmentScopeComponent, from which FragmentProvider reads the
 * fragment to make its FragmentLauncher.
 */
package app.di2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds a fragment's component (FragmentScopeComponent) for FragmentComponentManager, from the
 * components of the application, the retained scope and the host activity.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponent component;
    private final ViewComponent scope;
    private final ActivityComponent activityComponent;
    private Fragment fragment;

    public FragmentCBuilder(AppComponent component, ViewComponent scope, ActivityComponent activityComponent) {
        this.component = component;
        this.scope = scope;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        // A null fragment throws NullPointerException here; calling this again replaces the
        // fragment held, and the last one set is used.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Calling build() before fragment() throws IllegalStateException naming Fragment.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentScopeComponent(component, scope, activityComponent, fragment);
    }
}
