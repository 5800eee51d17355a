package app.booking7;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentScopeComponent;
import app.ui.event.EventTag;

import ui.binding2.BindingFragment;

/**
 * Both onAttach overloads may run for one attach, so the injected flag lets the event tag be
 * fetched only once per instance.
 */
public abstract class BookingFragmentBase<B extends v2.m_2> extends BindingFragment<B> implements Xh.b_2 {
    public Vh.k_2 componentContext;
    public boolean contextInjected;
    public volatile Vh.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        if (injected) {
            return;
        }
        injected = true;
        // The casts require this to be a BookingFragment and b() to return a BookingComponent, or
        // a ClassCastException is thrown.
        BookingComponent bookingComponent = (BookingComponent) b();
        ((BookingFragment) this).eventTag = (EventTag) ((FragmentScopeComponent) bookingComponent).provider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Vh.k_2 contextWrapper2 = this.componentContext;
        // On a repeated attach the stored wrapper must match this activity, as the message states.
        // The first attach passes because componentContext is still null.
        rh.a_2.B(contextWrapper2 == null || Vh.f_2.c(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        if (injected) {
            return;
        }
        injected = true;
        BookingComponent bookingComponent = (BookingComponent) b();
        ((BookingFragment) this).eventTag = (EventTag) ((FragmentScopeComponent) bookingComponent).provider.get();
    }

    @Override
    public final Object b() {
        // Double-checked locking. The volatile field and componentLock make sure only one
        // componentManager is ever created, even across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Vh.f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Gives null only when there is no host context and none was injected before. Otherwise
        // the wrapper is built on demand.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextIfNeeded();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return zj.a_2.I(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new Vh.k_2(onGetLayoutInflater, this));
    }

    public final void initContextIfNeeded() {
        // componentContext is built once and never replaced, so later attaches keep the first
        // wrapper. contextInjected is recorded at the same moment.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new Vh.k_2(context, this);
            this.contextInjected = Ke.e_2.L(super.getContext());
        }
    }
}
