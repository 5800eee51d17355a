/*
 * Hosts the root screen of the driver licence verification flow in a themed activity that supplies
 * its own injection component. The component manager is built lazily and serves
 * generatedComponent() and the saved-state holder, which creation fills and destruction clears.
 * Results from activities started here pass through onActivityResult; one specific result code
 * closes this activity and is handed on to its caller.
 */
package com.quavatra.android.fluidhub.ui.feature.account.driverlicense.root

import app.consents.ui.ActivityInjector
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.theme4.ThemedActivity

class DriverLicenseVerificationRootActivity : ThemedActivity(), GeneratedComponentManager<Any> {

  /**
   * Assigned only when the application is a component manager; null otherwise, so onDestroy skips
   * the clear.
   */
  private var extrasHolder: SavedStateHandleHolder? = null

  @Volatile
  private var componentManager: ActivityComponentManager? = null
  private val componentManagerLock = Any()
  @JvmField var injected = false

  init {
    addOnContextAvailableListener(ActivityInjector(this, 11))
  }

  fun componentManager(): ActivityComponentManager {
    // The check is repeated inside the lock so that racing threads never store two managers.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!
  }

  private fun injectSelf(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (application is GeneratedComponentManager<*>) {
      val holder = componentManager().savedStateHandleHolder
      extrasHolder = holder
      if (holder.isInvalid) {
        // Default creation extras are written only while the holder reports its own as invalid.
        holder.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  override fun generatedComponent(): Any = componentManager().generatedComponent()

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    // The base handler runs first for every result, whatever its code.
    super.onActivityResult(
      requestCode,
      resultCode,
      data
    )
    // Only this result code closes the activity. Any other result leaves it open. The code goes on to the screen that
    // asked for the verification (the missing-profile step drops its licence hints on it).
    if (resultCode == 2984) {
      setResult(2984)
      // setResult comes before finish so that the result is delivered when the activity closes.
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The base onCreate is called inside injectSelf, so it must come before setContent and is not
    // repeated here.
    injectSelf(savedInstanceState)
    setContent { DriverLicenseVerificationRootScreen(this) }
  }

  override fun onDestroy() {
    super.onDestroy()
    extrasHolder?.clear()
  }
}
