/*
 * Hilt base for RouteSortSettingsFragment: on attach it wraps the host context in a Hilt context
 * wrapper, then injects the navigator once from the fragment component. The component manager is
 * created lazily under a lock and serves both injection and generatedComponent callers.
 * getContext, the layout inflater and the default ViewModel factory all go through Hilt, so views
 * and ViewModels created by this fragment can receive injected dependencies. ensureContext has to
 * run before hiltContext is read, and both onAttach overloads and getContext call it first.
 */
package app.nearby.routesort;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentScopeComponent;
import app.ui.event.EventTag;
import app.ui.compose9.ComposeSetupFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltFragment extends ComposeSetupFragment implements GeneratedComponentManager {
    public ContextWrapper hiltContext;
    /**
     * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * True when the platform getContext fix is disabled; then getContext returns the wrapper even
     * when super has no context.
     */
    public boolean contextReady;
    /**
     * Guards injection so it happens once, since both onAttach overloads may run for a single
     * attach.
     */
    public boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // Assumes the concrete fragment is RouteSortSettingsFragment and the component a
            // FragmentScopeComponent; any other type fails this cast with ClassCastException.
            GalsaLiaViewModel injector = (GalsaLiaViewModel) generatedComponent();
            ((RouteSortSettingsFragment) this).navigator =
                    (EventTag) ((FragmentScopeComponent) injector).provider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        // Rejects attaching to a different activity once a wrapper exists, because the wrapper
        // stays bound to the first context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            GalsaLiaViewModel injector = (GalsaLiaViewModel) generatedComponent();
            ((RouteSortSettingsFragment) this).navigator =
                    (EventTag) ((FragmentScopeComponent) injector).provider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach super has no context; unless the fix is disabled this returns null instead
        // of wrapping a null context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply its own ViewModels and falls back to the default factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a Hilt wrapper lets views inflated by this fragment be
        // injected from its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        // Built once; later calls keep the first wrapper, which the activity check in
        // onAttach(Activity) relies on.
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
