/*
 * Hooks Hilt into a ComposeBottomSheetFragment: it lazily builds a FragmentComponentManager, wraps
 * the fragment's context and layout inflater so lookups go through that component, and routes
 * default ViewModel creation through Hilt's factory. Both onAttach overloads build the context
 * wrapper first, then run a one-time injection step guarded by injected. The wrapper is built once
 * and not cleared here, so reattaching to a different activity is rejected.
 */
package app.rental.ui;

import android.content.ContextWrapper;
import app.ui.compose9.ComposeBottomSheetFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends ComposeBottomSheetFragment implements GeneratedComponentManager {

   /**
    * Created by the first initializeContext call and not cleared by any method here, so it stays
    * bound to the first attached context.
    */
   public ContextWrapper injectedContext;
   /**
    * True when Hilt's getContext fix is disabled; then getContext keeps returning the wrapper even
    * after super.getContext() becomes null.
    */
   public boolean contextInjected;
   /**
    * Volatile so the unlocked null check in generatedComponent sees a fully published manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Shared by both onAttach overloads so the injection block runs at most once per instance.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         // These casts throw ClassCastException unless b() returns an GalsaLiaViewModel and
         // this fragment is a BluetoothLockFragment.
         GalsaLiaViewModel injector = (GalsaLiaViewModel) this.generatedComponent();
         BluetoothLockFragment fragment = (BluetoothLockFragment) this;
         // the injector call is reduced to a null check
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.injectedContext;
      boolean sameActivity;
      // sameActivity is false only when a wrapper already exists and dagger.hilt.android.internal.managers.FragmentComponentManager.c of it differs from
      // the new activity. A first attach always passes.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Throws IllegalStateException with this message when sameActivity is false, before any
      // state changes.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         GalsaLiaViewModel injector = (GalsaLiaViewModel) this.generatedComponent();
         BluetoothLockFragment fragment = (BluetoothLockFragment) this;
         // the injector call is reduced to a null check
         injector.getClass();
      }
   }

   /**
    * Double-checked locking: the first caller creates the manager under componentLock and later
    * callers skip the lock; every call then asks the manager for its component.
    */
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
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
      // Returns null only while unattached with the fix enabled; otherwise it ensures the wrapper
      // exists and returns it, so after detach with contextInjected true the old wrapper still
      // comes back.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      }
      this.initializeContext();
      return this.injectedContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater carries a context wrapper for this fragment, so views it inflates
      // resolve through Hilt.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Does nothing once a wrapper exists; the first call reads super.getContext(), so it must
    * follow super.onAttach, as both overloads ensure.
    */
   public final void initializeContext() {
      if (this.injectedContext == null) {
         this.injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
