/*
 * Hilt setup for the booking creation fragment. On attach it wraps the context for Hilt, builds
 * the fragment component lazily, and injects the navigator and payment-method exchanger into
 * BookingCreationFragment once. getContext and the layout inflater hand out the Hilt context
 * wrapper, and the default view model factory is routed through Hilt's fragment factories.
 */
package app.booking10;

import app.billing.Exchanger;
import app.di2.FragmentScopeComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.compose9.ComposeSetupFragment;
import app.ui.event.EventTag;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBookingFragment extends ComposeSetupFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper hiltContext;
    public boolean contextAvailable;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContext = this.hiltContext;
        // A second attach must come from the same activity as the saved wrapper; a fragment
        // reattached to a different activity fails here.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside the lock stops two threads from each building a component.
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
        // With super's context null, the result is null unless isFragmentGetContextFixDisabled
        // returned true, in which case the kept wrapper is returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        // Built only once; later attaches keep the first wrapper, which is why onAttach(Activity)
        // compares activities.
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Both onAttach overloads call this, so the flag limits injection to one pass. This must
        // be a BookingCreationFragment, or the cast throws.
        if (!this.injected) {
            this.injected = true;
            BookingCreationFragmentInjector injector = (BookingCreationFragmentInjector) generatedComponent();
            BookingCreationFragment bookingCreationFragment = (BookingCreationFragment) this;
            FragmentScopeComponent componentManager = (FragmentScopeComponent) injector;
            bookingCreationFragment.navigator = (EventTag) componentManager.provider.get();
            bookingCreationFragment.addPaymentMethodDelegate = (Exchanger) componentManager.component.exchangerProvider.get();
        }
    }
}
