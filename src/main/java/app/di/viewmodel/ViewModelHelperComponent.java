package app.di.viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

/**
 * Entry point of the activity component (app.di2.ActivityComponent) from which HiltViewModelFactory
 * (hiltViewModel() in compose navigation) takes the view-model keys and the view-model builder.
 */
public interface ViewModelHelperComponent extends HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
}
