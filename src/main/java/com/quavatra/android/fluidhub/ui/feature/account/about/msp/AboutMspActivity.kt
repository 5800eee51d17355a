/*
 * Shows the MSP about screen in Compose and does its own Hilt setup. An init listener injects
 * members once a context exists, getComponentManager builds a single ActivityComponentManager
 * lazily, and defaultViewModelProviderFactory routes viewModels() through Hilt. onCreate must go
 * through createWithExtrasHolder so the saved-state holder gets its creation extras before any
 * view model is made. onDestroy clears that holder.
 */
package com.quavatra.android.fluidhub.ui.feature.account.about.msp

import app.context.ContextAvailableInjector
import app.about.msp.AboutMspContent
import app.about.msp.AboutMspViewModel
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as ExtrasHolder
import app.theme4.ThemedActivity
import viewmodel.ViewModelBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as SituationUiKt

class AboutMspActivity : ThemedActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var contextHolder: ExtrasHolder? = null

    /**
     * Volatile so the unlocked first read in getComponentManager sees a fully stored manager.
     */
    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentLock: Any = Any()

    @JvmField
    var injected = false

    init {
        // Injects the activity's members once its context is available
        addOnContextAvailableListener(ContextAvailableInjector(this, 4))
    }

    internal val viewModel by viewModels<AboutMspViewModel>().also {
        pendingObservers.add(ViewModelBinding(it) { })
    }

    fun getComponentManager(): ActivityComponentManager = componentManager
        ?: run {
            // Double-checked: when two threads both find null, the second rechecks under
            // componentLock and reuses the first one's manager.
            val manager = synchronized(componentLock) {
                componentManager
                    ?: ActivityComponentManager(this).also {
                        componentManager = it
                    }
            }
            manager
        }

    // Runs super.onCreate and hands the creation extras to the holder when it needs them
    fun createWithExtrasHolder(bundle: Bundle?) {
        super.onCreate(bundle)
        // Outside a Hilt-generated application, contextHolder stays null and the clear in
        // onDestroy is skipped.
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            contextHolder = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = SituationUiKt.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        createWithExtrasHolder(savedInstanceState)

        setContent {
            // AboutMspContent is constructed with the activity and then invoked as the composable.
            AboutMspContent(this)()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        contextHolder?.clear()
    }
}
