/*
 * Hosts the screen for deleting the user account in a themed activity that owns its injection
 * component. The component manager is built lazily and backs generatedComponent() and the
 * saved-state holder. Creation runs the base onCreate, fills the holder's extras and sets the
 * content; destruction clears the holder.
 */
package com.quavatra.android.fluidhub.ui.feature.account.delete

import app.consents.ui.ActivityInjector
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.theme4.ThemedActivity

class DeleteUserAccountActivity : ThemedActivity(), GeneratedComponentManager<Any> {

  /**
   * Remains null unless the application is a component manager, in which case onDestroy clears it.
   */
  private var extrasHolder: SavedStateHandleHolder? = null

  @Volatile
  private var componentManager: ActivityComponentManager? = null
  private val componentManagerLock = Any()
  @JvmField var injected = false

  init {
    addOnContextAvailableListener(ActivityInjector(this, 4))
  }

  fun componentManager(): ActivityComponentManager {
    // The null check is repeated under the lock so that only one manager is ever stored, even when
    // threads race here.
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
      // The default creation extras are written only when the holder marks its own as invalid.
      if (holder.isInvalid) {
        holder.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  override fun generatedComponent(): Any = componentManager().generatedComponent()

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  override fun onCreate(savedInstanceState: Bundle?) {
    // The base onCreate has already run inside injectSelf, so the content is set on a fully
    // created activity.
    injectSelf(savedInstanceState)
    setContent { DeleteUserAccountScreen(this) }
  }

  override fun onDestroy() {
    super.onDestroy()
    extrasHolder?.clear()
  }
}
