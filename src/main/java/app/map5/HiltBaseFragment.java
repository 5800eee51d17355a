/*
 * Hilt plumbing for the map fragment. On attach, it wraps the host context in a Hilt context
 * wrapper and then injects members once from a lazily built fragment component. getContext and the
 * layout inflater hand out that wrapper, and the default ViewModel factory is routed through
 * Hilt's fragment factory. injectDependencies casts this to TripMapFragment, so attaching any
 * other subclass fails that cast.
 */
package app.map5;

import app.ui.event.EventTag;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.binding2.BindingScreen;
import app.cache.IconCache;
import app.di2.FragmentScopeComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.databinding.ViewDataBinding;

public abstract class HiltBaseFragment<B extends ViewDataBinding> extends BindingScreen<B> implements GeneratedComponentManager {
    public ContextWrapper hiltContext;
    /**
     * Volatile so the double-checked lock in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes injection happen once even though both onAttach overloads call injectDependencies.
     */
    public boolean injected = false;
    /**
     * Taken from FragmentGetContextFix. When true, getContext keeps returning the wrapper after
     * the base context is gone.
     */
    public boolean hiltContextReady;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initHiltContext();
        this.injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.hiltContext;
        boolean sameActivity;
        // The check fails only when a wrapper already exists and belongs to a different activity.
        // On the first attach the wrapper is null, so the check passes.
        if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initHiltContext();
        this.injectDependencies();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the manager is created at most once even under concurrent calls.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the fix flag allows the existing wrapper to be
        // returned.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        } else {
            this.initHiltContext();
            return this.hiltContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper so that views inflated by this fragment see the
        // wrapped context.
        return layoutInflater.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(layoutInflater, this)));
    }

    public final void initHiltContext() {
        // The wrapper is built only once. Later attaches reuse it, which is why onAttach(Activity)
        // checks that the activity has not changed.
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    // Injects the fragment's members once, from the generated component.
    public final void injectDependencies() {
        if (!this.injected) {
            // Set before injecting, so a second onAttach path skips this block.
            this.injected = true;
            ScreenCallbacks callbacks = (ScreenCallbacks) this.generatedComponent();
            TripMapFragment fragment = (TripMapFragment) this;
            FragmentScopeComponent component = (FragmentScopeComponent) callbacks;
            fragment.navigator = (EventTag) component.provider.get();
            fragment.setCameraHelper((IconCache) component.component.iconCacheProvider.get());
        }

    }
}
