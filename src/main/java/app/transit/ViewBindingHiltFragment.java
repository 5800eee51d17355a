/*
 * Gives a data-binding fragment a Hilt component. The component manager is built lazily, the
 * fragment's context and layout inflater are wrapped with the component's context, and view models
 * get Hilt's default factory. The context wrapper must exist before injection, so both attach
 * callbacks call ensureContext before asking generatedComponent for the entry point.
 */
package app.transit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentScopeComponent;
import ui.binding2.BindingFragment;
import app.ui.event.EventTag;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.databinding.ViewDataBinding;

/**
 * Hilt base fragment that injects the navigator (the fragment component's eventTag provider) on
 * first attach.
 */
public abstract class ViewBindingHiltFragment<B extends ViewDataBinding> extends BindingFragment<B> implements GeneratedComponentManager {
    /**
     * Created once by ensureContext and returned from getContext in place of the host context.
     */
    public ContextWrapper componentContext;
    /**
     * True when the get-context fix is disabled, which lets getContext keep returning the wrapper
     * after the host context becomes null.
     */
    public boolean contextInjected;
    /**
     * Volatile and paired with componentLock, so generatedComponent can create the manager lazily
     * with double-checked locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Both onAttach overloads can run for one attach; the flag ensures the navigator is fetched
        // only once.
        if (!this.injected) {
            this.injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            this.navigator = (EventTag) ((FragmentScopeComponent) entryPoint).provider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a second attach to a different activity, because the cached wrapper and
        // component belong to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            this.navigator = (EventTag) ((FragmentScopeComponent) entryPoint).provider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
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
        // Before the first attach, or after detach while the fix is enabled, the fragment has no
        // context, so null is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapped context makes views inflated by this fragment see
        // the component context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureContext() {
        // The body runs only once; later calls keep the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
