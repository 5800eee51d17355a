package app.di2;

import dagger.internal.Provider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Each get returns a new retained lifecycle, and ViewComponent wraps this factory in
 * DoubleCheck.provider.
 */
public final class InstanceFactory implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
