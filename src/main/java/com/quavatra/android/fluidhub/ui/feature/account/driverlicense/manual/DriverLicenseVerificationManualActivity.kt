/*
 * Shows the manual driver licence verification layout on the verification base, with its own
 * injection component. Unlike the Compose screens, it sets no content itself: the base inflates
 * layoutId and takes the toolbar from the binding. The component manager is created on first use
 * and serves generatedComponent() and the saved-state holder, which onCreate fills and onDestroy
 * clears.
 */
package com.quavatra.android.fluidhub.ui.feature.account.driverlicense.manual

import app.consents.ui.ActivityInjector
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import ui.binding.ActionButtonBindingBase as ActivityDriverLicenseVerificationManualBinding
import com.quavatra.android.fluidhub.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import verification.BaseVerificationActivity

class DriverLicenseVerificationManualActivity : BaseVerificationActivity(), GeneratedComponentManager<Any> {

  private var extrasHolder: SavedStateHandleHolder? = null

  @Volatile
  private var componentManager: ActivityComponentManager? = null
  private val componentManagerLock = Any()
  @JvmField var injected = false

  init {
    addOnContextAvailableListener(ActivityInjector(this, 7))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The base onCreate runs first, before the holder is read.
    super.onCreate(savedInstanceState)
    // The holder is only used when the application is a component manager; otherwise extrasHolder
    // stays null.
    if (application is GeneratedComponentManager<*>) {
      val holder = componentManager().savedStateHandleHolder
      extrasHolder = holder
      // Extras are supplied only when the holder reports them invalid, so extras it already holds
      // are kept.
      if (holder.isInvalid) {
        holder.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  /**
   * This screen exposes no message view to the base class.
   */
  override val messageView: TextView?
    get() = null

  override val layoutId: Int
    get() = R.layout.activity_driver_license_verification_manual

  override val toolbar: Toolbar
    get() = (binding as ActivityDriverLicenseVerificationManualBinding).toolbar

  fun componentManager(): ActivityComponentManager {
    // Double-checked locking on a @Volatile field: the inner check stops a second manager from
    // being created by threads that raced past the first check.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!
  }

  override fun generatedComponent(): Any = componentManager().generatedComponent()

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  override fun onDestroy() {
    super.onDestroy()
    // The clear is skipped when onCreate never set the holder.
    extrasHolder?.clear()
  }
}
