package app.fragment6;

import app.ui.event.EventTag;

import Vh.f_2;
import Vh.k_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentScopeComponent;

import Xh.b_2;

import app.ui.compose9.ComposeSetupFragment;

/**
 * Base fragment that wraps its host context and injects dependencies on first attach.
 */
public abstract class BaseHiltFragment extends ComposeSetupFragment implements b_2 {
    public k_2 componentContext;
    public boolean contextReady;
    public volatile f_2 componentManager = null;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads reach this point, and the flag keeps injection to a single run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // This cast assumes every subclass is UpgradeDialogFragment; any other subclass fails here
        // with ClassCastException.
        UpgradeDialogFragment upgradeDialogFragment = (UpgradeDialogFragment) this;
        upgradeDialogFragment.navigator = (EventTag) ((FragmentScopeComponent) ((FragmentEntryPoint) b())).provider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        k_2 contextWrapper = this.componentContext;
        // A second attach must come from the same activity that the existing wrapper was built on.
        // Retained fragments fail this check.
        rh.a_2.B(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        UpgradeDialogFragment upgradeDialogFragment = (UpgradeDialogFragment) this;
        upgradeDialogFragment.navigator = (EventTag) ((FragmentScopeComponent) ((FragmentEntryPoint) b())).provider.get();
    }

    @Override
    public final Object b() {
        // Double-checked locking. The volatile field makes the built manager visible to other
        // threads.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and initContext never marked the context ready.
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
        return zj.a_2.I(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so inflated views receive the wrapped context.
        return onGetLayoutInflater.cloneInContext(new k_2(onGetLayoutInflater, this));
    }

    public final void initContext() {
        // The wrapper is built once and reused on every later call.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new k_2(context, this);
            this.contextReady = Ke.e_2.L(super.getContext());
        }
    }
}
