/*
 * Base fragment that hooks Hilt injection into a data-binding screen. Both onAttach overloads
 * first build the component context, then inject once, guarded by the injected flag, by taking the
 * navigator from the fragment-scoped component and storing it on the MapOptionsFragment subclass.
 * generatedComponent lazily builds the FragmentComponentManager, and getContext and
 * onGetLayoutInflater hand out contexts wrapped by that manager so lookups and inflated views
 * reach the fragment's component.
 */
package app.fragment2;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di2.FragmentScopeComponent;
import app.ui.event.EventTag;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;

import ui.binding2.BindingScreen;

public abstract class InjectableFragment<B extends ViewDataBinding> extends BindingScreen<B> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Taken from the Hilt flag check; when true, getContext keeps returning the wrapper even after
     * the base context has become null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Only the first attach injects; later attaches keep the navigator already set.
        if (!this.injected) {
            this.injected = true;
            MapOptionsFragmentInjector injector = (MapOptionsFragmentInjector) generatedComponent();
            ((MapOptionsFragment) this).navigator = (EventTag) ((FragmentScopeComponent) injector).provider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        // A second attach to a different activity fails here, because the cached wrapper is bound
        // to the first context.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            MapOptionsFragmentInjector injector = (MapOptionsFragmentInjector) generatedComponent();
            ((MapOptionsFragment) this).navigator = (EventTag) ((FragmentScopeComponent) injector).provider.get();
        }
    }

    @Override // app.component.ComponentProvider
    public final Object generatedComponent() {
        // The volatile field lets this unlocked read skip the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context, null comes back unless contextReady was set.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone uses a wrapped context, so views it inflates resolve against this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Built only once, so later calls keep the first wrapper even if the base context
            // changes.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
