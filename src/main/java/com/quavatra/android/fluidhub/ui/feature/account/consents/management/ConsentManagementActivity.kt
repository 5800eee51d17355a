/*
 * Hosts the consent management Compose screen in a themed activity that supplies its own injection
 * component. A component manager is created on first use and serves both generatedComponent() and
 * the saved-state holder. onCreate runs the base onCreate, wires the holder's extras and then sets
 * the content. onDestroy clears the holder again.
 */
package com.quavatra.android.fluidhub.ui.feature.account.consents.management

import app.consents.ui.ActivityInjector
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.theme4.ThemedActivity

class ConsentManagementActivity : ThemedActivity(), GeneratedComponentManager<Any> {

  /**
   * Set only when the application is itself a component manager; otherwise it stays null and
   * onDestroy skips the clear.
   */
  private var extrasHolder: SavedStateHandleHolder? = null

  @Volatile
  private var componentManager: ActivityComponentManager? = null
  private val componentManagerLock = Any()
  @JvmField var injected = false

  init {
    addOnContextAvailableListener(ActivityInjector(this, 2))
  }

  fun componentManager(): ActivityComponentManager {
    // Double-checked locking: @Volatile makes a manager built on one thread visible to the others,
    // and the second check inside the lock stops two threads from each creating one.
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
      // Extras are supplied only while the holder reports them invalid, so extras the holder
      // already holds are kept.
      if (holder.isInvalid) {
        holder.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  override fun generatedComponent(): Any = componentManager().generatedComponent()

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  override fun onCreate(savedInstanceState: Bundle?) {
    // injectSelf already calls super.onCreate, so it must run before setContent and the base
    // onCreate is not called again here.
    injectSelf(savedInstanceState)
    setContent { ConsentManagementScreen(this) }
  }

  override fun onDestroy() {
    super.onDestroy()
    extrasHolder?.clear()
  }
}
