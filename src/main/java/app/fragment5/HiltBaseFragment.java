/*
 * Base for fragments that bind a view and get one injected value. Attaching sets up a context
 * wrapper, then the first attach reads the navigator from the fragment's component, which is
 * created lazily. getContext and onGetLayoutInflater both hand out wrapped contexts, so code using
 * them sees the fragment's component. The default ViewModel factory is routed through Hilt's
 * fragment factory.
 */
package app.fragment5;

import app.ui.event.EventTag;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentScopeComponent;

import androidx.databinding.ViewDataBinding;

import ui.binding2.BindingScreen;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

/** Base for injected fragments: wraps the fragment context and injects the navigator once on first attach. */
public abstract class HiltBaseFragment<B extends ViewDataBinding> extends BindingScreen<B> implements GeneratedComponentManager {
	/**
	 * The field is volatile so the unsynchronized first null check in generatedComponent sees a
	 * fully built manager.
	 */
	public volatile FragmentComponentManager _hub_componentManager;
	public ContextWrapper contextWrapper;

	public boolean injected = false;

	/**
	 * Holds the FragmentGetContextFix result. When it is true, getContext returns the wrapper even
	 * after super.getContext becomes null.
	 */
	public boolean hasContextSet;

	public final Object _hub_componentLock = new Object();

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		// Both onAttach overloads inject. The flag makes sure the navigator is fetched only once,
		// even when both run for one attach.
		if (!injected) {
			injected = true;
			NavigatorFragmentInjector component = (NavigatorFragmentInjector) generatedComponent();
			((VerifyFragment) this).navigator = (EventTag) ((FragmentScopeComponent) component).provider.get();
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// A retained fragment reattached to a different activity fails this check, because the
		// wrapper still points at the first activity.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			NavigatorFragmentInjector component = (NavigatorFragmentInjector) generatedComponent();
			((VerifyFragment) this).navigator = (EventTag) ((FragmentScopeComponent) component).provider.get();
		}
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: only the first caller that finds the field null creates the
		// manager, and every later call reuses it.
		if (_hub_componentManager == null) {
			synchronized (_hub_componentLock) {
				if (_hub_componentManager == null) {
				    _hub_componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return _hub_componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		Context context = super.getContext();
		// With no host context and the fix flag false, this returns null instead of a stale
		// wrapper.
		if ((context == null) && !hasContextSet) {
			return null;
		} else {
        	ensureContextWrapper();
        	return contextWrapper;
        }
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
		return DefaultViewModelFactories.getFragmentFactory(this, factory);
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The inflater is cloned over a wrapper tied to this fragment, so views inflated through
		// it can reach the fragment's component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final void ensureContextWrapper() {
		if (contextWrapper == null) {
			Context context = super.getContext();
			// The wrapper is built once from the first non-wrapped context and kept for the
			// fragment's lifetime.
			contextWrapper = FragmentComponentManager.createContextWrapper(context, this);

			hasContextSet = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
