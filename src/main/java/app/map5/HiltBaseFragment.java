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

/**
 * Base fragment that wraps its context for dependency injection and injects members at most once
 * per instance.
 */
public abstract class HiltBaseFragment<B extends v2.m_2> extends BindingScreen<B> implements Xh.b_2 {
    public Vh.k_2 hiltContext;
    public volatile Vh.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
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
        Vh.k_2 currentContext = this.hiltContext;
        boolean sameActivity;
        // sameActivity is true when no context has been wrapped yet, or when the wrapped one
        // belongs to this activity.
        if (currentContext != null && Vh.f_2.c(currentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        rh.a_2.B(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initHiltContext();
        this.injectDependencies();
    }

    @Override
    public final Object b() {
        // Double-checked locking: the volatile field lets the unlocked null check see a fully
        // built manager, and the lock ensures only one is created.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new Vh.f_2(this);
                }
            }
        }

        return this.componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Null only before attach, when there is no base context and no wrapper was marked ready;
        // otherwise the wrapper is built lazily.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        } else {
            this.initHiltContext();
            return this.hiltContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return zj.a_2.I(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext((Context)(new Vh.k_2(layoutInflater, this)));
    }

    public final void initHiltContext() {
        // Built once: later calls keep the first wrapper even if the base context has since
        // changed.
        if (this.hiltContext == null) {
            this.hiltContext = new Vh.k_2(super.getContext(), this);
            this.hiltContextReady = Ke.e_2.L(super.getContext());
        }

    }

    // Injects the fragment's members once, from the generated component.
    public final void injectDependencies() {
        // The flag is set before injecting, so the second onAttach overload never injects again.
        if (!this.injected) {
            this.injected = true;
            ScreenCallbacks callbacks = (ScreenCallbacks) this.b();
            // Only TripMapFragment is supported; any other subclass fails this cast.
            TripMapFragment fragment = (TripMapFragment) this;
            FragmentScopeComponent component = (FragmentScopeComponent) callbacks;
            fragment.eventTag = (EventTag) component.provider.get();
            fragment.cameraHelper = (IconCache) component.component.iconCacheProvider.get();
        }

    }
}
