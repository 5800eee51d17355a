package app.di.viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * The view-model component as Hilt's runtime sees it (app.di2.ProviderBindings): what the
 * view-model builder builds, and where HiltViewModelFactory finds the providers of the
 * {@code @HiltViewModel} classes.
 */
public interface ViewModelComponent
        extends dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
