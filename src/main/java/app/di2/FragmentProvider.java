package app.di2;

import app.debug.FragmentLauncher;
import dagger.internal.Provider;

/**
 * The fragment component's one binding: the navigator that Hilt fragments receive, a launcher
 * that dispatches navigation from the fragment (FragmentLauncher, a NavigationDispatcher on the
 * fragment's activity).
 */
public final class FragmentProvider implements Provider {
    private final FragmentScopeComponent component;

    public FragmentProvider(FragmentScopeComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new FragmentLauncher(component.fragment);
    }
}
