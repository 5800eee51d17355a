/*
 * Same Hilt attach-and-inject setup as the binding fragment beside it, but it injects the
 * navigator and the app build info into an ImagePreviewFragment subclass. Either onAttach overload
 * builds the wrapped component context once and then fills those two fields once.
 * generatedComponent creates the FragmentComponentManager lazily, and getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory return Hilt-aware versions.
 */
package app.fragment3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentScopeComponent;
import app.model.AppBuildInfo;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.event.EventTag;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.databinding.ViewDataBinding;
import ui.binding2.BindingScreen;

public abstract class BaseHiltFragment<B extends ViewDataBinding> extends BindingScreen<B> implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public boolean getContextFixDisabled;
   public volatile FragmentComponentManager componentManager;
   public final Object lock;
   /**
    * Guards inject, since AndroidX can call both onAttach overloads during one attach.
    */
   public boolean injected;

   public BaseHiltFragment() {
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
      // Fails when the wrapper already exists but was made for another activity, for example when
      // this fragment was kept across an activity restart.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   public final void initContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   // fills the injected fields of the concrete fragment once
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         // These casts hold only when this is an ImagePreviewFragment; any other subclass gets a
         // ClassCastException.
         ImagePreviewFragmentInjector injector = (ImagePreviewFragmentInjector) this.generatedComponent();
         ImagePreviewFragment fragment = (ImagePreviewFragment) this;
         FragmentScopeComponent component = (FragmentScopeComponent) injector;
         fragment.navigator = (EventTag) component.provider.get();
         fragment.appBuildInfo = (AppBuildInfo) component.component.appBuildInfoProvider.get();
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.lock;
         synchronized (lock) {
            if (this.componentManager == null) {
               // The volatile field and the repeated check under the lock give one manager per
               // fragment even if two threads ask at once.
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      Context context;
      // Returns null while detached unless the getContext fix is disabled, in which case the
      // wrapper made at attach keeps being returned.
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
      // Wraps the default factory so view models requested through it can receive Hilt-injected
      // dependencies.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
