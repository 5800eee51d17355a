package scope;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Entry point of the application component (app.di2.AppComponent) through which
 * ServiceComponentManager builds a service's component (the push messaging service).
 */
public interface ScopeOwner extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
