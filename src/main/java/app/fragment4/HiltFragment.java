/*
 * Connects a Compose fragment to Hilt. On attach it wraps the host context in a component-aware
 * wrapper, then, once per instance, fetches an EventTag from the generated component and stores it
 * as the navigator of the LocationDetailFragment subclass. The component manager is built lazily
 * under a lock, and getContext, the layout inflater and the default ViewModel factory all go
 * through Hilt-aware wrappers.
 */
package app.fragment4;

import app.di2.FragmentScopeComponent;

import app.ui.compose9.ComposeFragment;

import app.ui.event.EventTag;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment extends ComposeFragment implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    /**
     * Read from the host context once, in initComponentManager; while false, getContext returns
     * null when there is no host context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // members are injected only once
        if (!injected) {
            injected = true;
            // Assumes the concrete class is LocationDetailFragment; any other subclass fails here
            // with ClassCastException.
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            ((LocationDetailFragment) this).navigator =
                    (EventTag) ((FragmentScopeComponent) entryPoint).provider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Re-attaching is allowed only to the activity the existing wrapper was built from; a
        // different activity fails the state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            ((LocationDetailFragment) this).navigator =
                    (EventTag) ((FragmentScopeComponent) entryPoint).provider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.activityComponentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized (this.componentManagerLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // disableGetContextFix is still false before the first initComponentManager, so a detached
        // fragment reports null rather than a wrapper around null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper context so views this fragment inflates get a context
        // wrapped for it.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final void initComponentManager() {
        // Built once; later attaches keep the first wrapper, which is why onAttach(Activity)
        // checks that the activity matches.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
