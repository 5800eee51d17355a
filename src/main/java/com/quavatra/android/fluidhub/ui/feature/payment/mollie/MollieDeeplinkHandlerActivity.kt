/*
 * Records that the Mollie payment flow has come back to the app, then closes without showing
 * anything. onCreate first runs initOnCreate, which does the base creation and the Hilt
 * saved-state setup. It then sets the paymentReturned flag in WebViewMollieAddPaymentActivity's
 * companion object and finishes at once. The web view activity reads that flag when it resumes.
 * The component manager is created lazily under a lock, and the saved-state holder it supplies is
 * cleared in onDestroy.
 */
package com.quavatra.android.fluidhub.ui.feature.payment.mollie

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.theme4.ThemedActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.base.ActivityInjector

internal class MollieDeeplinkHandlerActivity : ThemedActivity(), GeneratedComponentManager<Any> {
    @JvmField var injected = false

    var viewModelHolder: SavedStateHandleHolder? = null

    init {
        // The listener runs when the activity's context becomes available during creation, before
        // onCreate's own body continues.
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val componentLock = Any()

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Wraps the inherited factory so that view models obtained through this activity go through
     * Hilt's activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Double-checked locking: the volatile field is read without the lock, and the lock is taken
     * only while no manager exists, so every caller gets the same single instance.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Marks the payment as returned and finishes directly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Has to run first, because it is the only place super.onCreate is called.
        initOnCreate(savedInstanceState)
        // This is a static flag shared with the web view activity, whose onResume resets it and
        // posts the navigation.
        WebViewMollieAddPaymentActivity.paymentReturned = true
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder stays null when the application is not a GeneratedComponentManager, so the
        // safe call skips clearing in that case.
        viewModelHolder?.clear()
    }

    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Hilt holder is taken only when the application hosts generated components.
        if (application is GeneratedComponentManager<*>) {
            viewModelHolder = componentManager().savedStateHandleHolder
            // Only a holder marked invalid receives the activity's default creation extras.
            if (viewModelHolder!!.isInvalid) {
                viewModelHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }
}
