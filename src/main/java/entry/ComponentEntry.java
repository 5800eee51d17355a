package entry;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * Entry point of the application component (app.di2.AppComponent) through which
 * ActivityRetainedComponentManager builds the component that an activity keeps across
 * configuration changes.
 */
public interface ComponentEntry
        extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
