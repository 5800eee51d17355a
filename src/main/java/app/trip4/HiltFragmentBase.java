/*
 * Hilt base for fragments: it creates one FragmentComponentManager lazily, wraps the host context
 * once for injection, and injects on the first attach. Both onAttach overloads run
 * initializeComponentContext and then, guarded by injected, fill SingleTripFragment.navigator from
 * the component's provider. A subclass other than SingleTripFragment therefore fails with
 * ClassCastException. getContext and onGetLayoutInflater hand out the wrapped context.
 */
package app.trip4;

import app.di2.FragmentScopeComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.event.EventTag;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;
import ui.binding2.BindingScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase<B extends ViewDataBinding> extends BindingScreen<B> implements GeneratedComponentManager<Object> {
	/**
	 * Volatile so that the double-checked creation in generatedComponent publishes a fully built
	 * manager to other threads.
	 */
	public volatile FragmentComponentManager componentManager;
	public ContextWrapper componentContext;
	/**
	 * Set from FragmentGetContextFix in initializeComponentContext; when true, getContext returns
	 * the wrapper even after the base context is gone.
	 */
	public boolean contextRetrieved;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		if (!injected) {
			injected = true;
			((SingleTripFragment) this).navigator = (EventTag) ((FragmentScopeComponent) generatedComponent()).provider.get();
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Allows a second attach only when the existing wrapper belongs to this same activity.
		Preconditions.checkState(
				componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		if (!injected) {
			injected = true;
			((SingleTripFragment) this).navigator = (EventTag) ((FragmentScopeComponent) generatedComponent()).provider.get();
		}
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Returns null only when the fragment is detached and the fix flag is off; otherwise it
		// builds the wrapper if needed.
		if (super.getContext() == null && !contextRetrieved) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final void initializeComponentContext() {
		// Only the first call builds the wrapper; later calls keep it.
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextRetrieved = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
