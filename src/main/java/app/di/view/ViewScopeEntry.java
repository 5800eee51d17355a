package app.di.view;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Entry point of the activity-retained component (app.di2.ViewComponent) through which
 * ActivityComponentManager builds each activity's component.
 */
public interface ViewScopeEntry extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
