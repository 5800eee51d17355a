/*
 * Gives a data-binding fragment its Hilt fragment component. The component manager is built
 * lazily, and the host context and layout inflater are wrapped with this fragment. The navigator
 * field of ResultDialogFragment is filled from the component's provider. Both onAttach overloads
 * call super, then wrap the context, then inject at most once, because the injected flag is set
 * before the provider is asked. Any subclass must be ResultDialogFragment, or the cast throws
 * ClassCastException.
 */
package app.resultdialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentScopeComponent;
import app.ui.event.EventTag;

import ui.binding2.BindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenFragmentBase<B extends ViewDataBinding> extends BindingFragment<B> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Copied from the FragmentGetContextFix flag when the wrapper is made. It decides whether
     * getContext may still return the wrapper after the host context becomes null.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override 
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ScreenComponent screenComponent = (ScreenComponent) generatedComponent();
            ((ResultDialogFragment) this).navigator = (EventTag) ((FragmentScopeComponent) screenComponent).provider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.componentContext;
        // Re-attaching to another activity while the old wrapper is kept fails with
        // IllegalStateException, since that wrapper would still point at the first activity.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ScreenComponent screenComponent = (ScreenComponent) generatedComponent();
            ((ResultDialogFragment) this).navigator = (EventTag) ((FragmentScopeComponent) screenComponent).provider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a second null check under componentLock means concurrent callers
        // get one manager, and later calls avoid the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override 
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextIfNeeded();
        return this.componentContext;
    }

    @Override 
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context, so views inflated for this fragment
        // receive it too.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextIfNeeded() {
        if (this.componentContext == null) {
            // In both attach paths this runs after super.onAttach, so super.getContext() here is
            // the host context being attached.
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
