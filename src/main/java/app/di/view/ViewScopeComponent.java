package app.di.view;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The activity component as Hilt's runtime sees it (app.di2.ActivityComponent): what the activity
 * builder builds, and the entry point through which the components of its fragments are built.
 */
public interface ViewScopeComponent
        extends ActivityComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
