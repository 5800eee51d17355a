package app.di.view;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * The activity-retained component as Hilt's runtime sees it (app.di2.ViewComponent): what the
 * retained builder builds, and where ActivityRetainedComponentManager finds the retained lifecycle.
 */
public interface ViewHolderComponent
        extends ActivityRetainedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}
