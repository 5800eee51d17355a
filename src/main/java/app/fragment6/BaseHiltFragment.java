/*
 * Hilt fragment base that wraps the fragment's context in a component-aware ContextWrapper, builds
 * the Hilt component lazily, and injects the navigator field on first attach. Either onAttach
 * overload runs initContext before generatedComponent, so the wrapper exists before the component
 * is asked for anything. Injection casts this to UpgradeDialogFragment and fills its navigator
 * from the component's provider. The injected flag makes that happen once even if both overloads
 * run, and inflaters and view-model factories are routed through Hilt so views and view models see
 * the same component.
 */
package app.fragment6;

import app.ui.event.EventTag;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentScopeComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.compose9.ComposeSetupFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends ComposeSetupFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextReady;
    /**
     * Volatile so that the double-checked null test in generatedComponent sees a fully built
     * manager from any thread.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads can run for one attach, so this guard keeps the provider from
        // being called a second time.
        if (this.injected) {
            return;
        }
        this.injected = true;
        UpgradeDialogFragment upgradeDialogFragment = (UpgradeDialogFragment) this;
        upgradeDialogFragment.navigator = (EventTag) ((FragmentScopeComponent) ((FragmentEntryPoint) generatedComponent())).provider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper already exists only after an earlier attach; it must belong to the same
        // activity, otherwise the fragment was retained across activities and the state check
        // throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        UpgradeDialogFragment upgradeDialogFragment = (UpgradeDialogFragment) this;
        upgradeDialogFragment.navigator = (EventTag) ((FragmentScopeComponent) ((FragmentEntryPoint) generatedComponent())).provider.get();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // Rechecked under the lock so two threads racing past the first null test still
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no host context and contextReady is false; with
        // the context fix disabled, the stored wrapper is returned even after detach.
        if (super.getContext() == null) {
            if (!this.contextReady) {
                return null;
            }
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created by Hilt, with the fragment's own
        // factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone uses the Hilt wrapper as its context, so views inflated by this fragment can
        // reach the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContext() {
        // Built once and kept, and super.getContext is used because this class's getContext
        // returns the wrapper itself.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
