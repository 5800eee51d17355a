package app.di.viewmodel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Entry point of the activity component (app.di2.ActivityComponent) from which
 * DefaultViewModelFactories.getActivityFactory takes the factory that creates the activity's
 * injected view models.
 */
public interface ViewModelFactoryComponent extends DefaultViewModelFactories.ActivityEntryPoint {
}
