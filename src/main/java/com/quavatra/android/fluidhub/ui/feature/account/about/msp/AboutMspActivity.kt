package com.quavatra.android.fluidhub.ui.feature.account.about.msp

import app.about.msp.AboutMspContent
import app.about.msp.AboutMspViewModel
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import componentmanager.GeneratedComponentManager
import managers.ActivityComponentManager
import savedstate.ExtrasHolder
import app.theme4.ThemedActivity
import viewmodel.ViewModelBinding
import app.situation2.SituationUiKt

class AboutMspActivity : ThemedActivity(), GeneratedComponentManager {
    @JvmField
    var contextHolder: ExtrasHolder? = null

    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentLock: Any = Any()

    @JvmField
    var injected = false

    init {
        // Marks the activity as injected once its context is available
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
            }
        }
    }

    private val viewModel by viewModels<AboutMspViewModel>().also {
        pendingObservers.add(ViewModelBinding(it) { })
    }

    fun getComponentManager(): ActivityComponentManager = componentManager
        ?: run {
            // The field is checked again under the lock, so a second thread that waited does not
            // replace the manager the first one stored.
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
        // Must run before anything else in onCreate, since this is where super.onCreate is called.
        super.onCreate(bundle)
        // The holder is only set up when the application is a GeneratedComponentManager; otherwise
        // contextHolder stays null.
        if (application is GeneratedComponentManager) {
            val holder = getComponentManager().getExtrasHolder()
            contextHolder = holder
            // Extras are only filled in when the holder reports itself invalid, so a valid holder
            // keeps what it has.
            if (holder.isInvalid()) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun getComponent(): Any = getComponentManager().getComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        SituationUiKt.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        createWithExtrasHolder(savedInstanceState)

        setContent {
            AboutMspContent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the extras once the activity is gone; a null holder is skipped.
        contextHolder?.extras = null
    }
}
