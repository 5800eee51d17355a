/*
 * Hosts the points transactions Compose screen for the community id passed in the
 * "extra_community_id" extra, and wires Hilt injection by hand. A context-available listener
 * triggers injection. A lazily built ActivityComponentManager supplies both the component and a
 * SavedStateHandleHolder. The default view-model factory is wrapped by Hilt's activity factory.
 * onCreate runs createWithSavedStateHandleHolder before reading the extra or setting content, and
 * onDestroy clears the holder.
 */
package com.quavatra.android.fluidhub.points.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.context.ContextAvailableInjector
import app.theme4.ThemedActivity
import app.theme5.ButtonStyle
import ui.state.DeferredViewModelInitialization
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import points.transactions.PointsViewModel

class PointsTransactionsActivity :
  ThemedActivity(),
  GeneratedComponentManager<Any>
  {
  override fun statusBarTheme(): ButtonStyle =
    ButtonStyle.FACELIFT

  private var savedStateHandleHolder: SavedStateHandleHolder? = null

  @Volatile
  private var activityComponentManager: ActivityComponentManager? = null

  private val componentManagerLock = Any()

  @JvmField var injected = false

  init {
    addOnContextAvailableListener(ContextAvailableInjector(this, 14))
  }

  /**
   * The lazy view model is also added to pendingObservers, wrapped in
   * DeferredViewModelInitialization with an empty block.
   */
  private val viewModel: PointsViewModel by viewModels<PointsViewModel>().also {
    pendingObservers.add(DeferredViewModelInitialization(it) { })
  }

  // Lazily creates the component manager with double-checked locking.
  fun componentManager(): ActivityComponentManager {
    if (activityComponentManager == null) {
      synchronized(componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = ActivityComponentManager(this)
        }
      }
    }
    return activityComponentManager!!
  }

  private fun createWithSavedStateHandleHolder(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The holder is only set up when the application itself is a component manager. Otherwise
    // savedStateHandleHolder stays null and the clear() call in onDestroy is skipped.
    if (application is GeneratedComponentManager<*>) {
      val holder = componentManager().savedStateHandleHolder
      savedStateHandleHolder = holder
      // An invalid holder is given the activity's default creation extras.
      if (holder.isInvalid) {
        holder.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  override fun generatedComponent(): Any = componentManager().generatedComponent()

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        createWithSavedStateHandleHolder(savedInstanceState)
        // Without the community id, the activity closes before setting any content.
        val communityId = intent.extras?.getString("extra_community_id") ?: run {
            finish()
            return
        }

        setContent {
            PointsTransactionsScreen(
                communityId = communityId,
                viewModel = viewModel
            )
        }
    }

  override fun onDestroy() {
    super.onDestroy()
    savedStateHandleHolder?.clear()
  }
}
