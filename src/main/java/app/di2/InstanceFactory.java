package app.di2;

import app.di.inject.Module;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Each get returns a new retained lifecycle, and ViewComponent wraps this factory in
 * Providers.memoize.
 */
public final class InstanceFactory implements Module {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
