/*
 * Hilt base for a Compose bottom-sheet fragment. It builds a FragmentComponentManager lazily,
 * wraps the fragment's context and layout inflater with the component's context wrapper, and
 * supplies Hilt's default ViewModel factory. Both onAttach overloads first build the wrapper
 * through ensureContext. Only the first attach fetches the component and marks the fragment as
 * injected. getContext returns the wrapper, or null when the host context is null and Hilt's
 * get-context fix is enabled.
 */
package app.compose;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.compose9.ComposeBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

public abstract class HiltFragment extends ComposeBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Created once by ensureContext and returned by every later getContext call.
     */
    public ContextWrapper componentContext;
    /**
     * True when Hilt's get-context fix is disabled; getContext then keeps returning the wrapper
     * even if the host context is null.
     */
    public boolean contextReady;
    public final Object componentLock;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set on the first attach, so a repeated onAttach does not fetch the component again.
     */
    public boolean injected;

    public HiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The cast to ComposeActivity requires the concrete subclass to be one; otherwise the
        // first attach throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ComposeActivity fragment = (ComposeActivity) this;
            // Requires a non-null component.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // If a wrapper already exists, it must belong to the same activity as this attach;
        // attaching to a different activity fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ComposeActivity fragment = (ComposeActivity) this;
            // Requires a non-null component.
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still unset, and the
        // check is repeated inside it so only one manager is created.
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
        // Avoids building a wrapper around a null host context before attach, unless the fix is
        // disabled.
        if (super.getContext() == null && !this.contextReady) {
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
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries the component wrapper, so views inflated through it see the injected
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Idempotent: the wrapper and flag are computed only while componentContext is null, which
     * makes the first call the one that fixes both.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
