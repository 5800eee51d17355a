package app.di2;

import app.di.inject.Module;

import app.di.viewmodel.ViewModelHolder;

/**
 * Each get returns a new ViewModelHolder, and ViewComponent wraps this factory in
 * Providers.memoize.
 */
public final class InstanceFactory implements Module {
    @Override
    public final Object get() {
        return new ViewModelHolder();
    }
}
