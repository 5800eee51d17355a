/*
 * Hilt setup for a data-binding fragment. Each onAttach overload wraps the host context in a Hilt
 * component context once, then injects a navigator and a ticket video cache into the VideoFragment
 * subclass. generatedComponent creates the FragmentComponentManager lazily, and getContext, the
 * layout inflater and the default view-model factory hand out Hilt-aware versions built from it.
 */
package app.fragment3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.cache.VideoCache;
import app.di2.FragmentScopeComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.event.EventTag;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.databinding.ViewDataBinding;
import ui.binding2.BindingScreen;

/**
 * Attaches the Hilt component context and injects fields. It only works when the concrete class is
 * VideoFragment.
 */
public abstract class BaseHiltBindingFragment<B extends ViewDataBinding> extends BindingScreen<B> implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public boolean getContextFixDisabled;
   public volatile FragmentComponentManager componentManager;
   public final Object lock;
   /**
    * Set before the fields are filled, so when both onAttach overloads run for one attach, as
    * AndroidX can do, the second call skips injection.
    */
   public boolean injected;

   public BaseHiltBindingFragment() {
      this.lock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // Passes on the first attach and on the second overload of the same attach; a wrapper made
      // for another activity, as with a retained fragment, fails it.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   public final void initContext() {
      // Only the first call builds the wrapper and reads the getContext fix flag.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   // fills the injected fields of the concrete fragment once
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         // Any subclass other than VideoFragment makes these casts throw
         // ClassCastException.
         ApplicationComponentInjector injector = (ApplicationComponentInjector) this.generatedComponent();
         VideoFragment fragment = (VideoFragment) this;
         FragmentScopeComponent component = (FragmentScopeComponent) injector;
         fragment.navigator = (EventTag) component.provider.get();
         fragment.ticketVideoCache = (VideoCache) component.component.videoCacheProvider.get();
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: the volatile read skips the lock once the field is set, and the
      // second check under the lock stops two threads from each building a manager.
      if (this.componentManager == null) {
         Object lock = this.lock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      Context context;
      // Example: once detached, super.getContext() is null; with the fix active this returns null,
      // and only with it disabled is the old wrapper returned.
      if (super.getContext() == null && !this.getContextFixDisabled) {
         context = null;
      } else {
         this.initContext();
         context = this.componentContext;
      }

      return context;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the clone see the Hilt context instead of the plain host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
