package app.di.viewmodel;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component as Hilt's runtime sees it (app.di2.FragmentScopeComponent): what the
 * fragment builder builds, and the source of the fragment's view-model factory.
 */
public interface ViewModelScopeComponent
        extends FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint {
}
