/*
 * Hosts the Mollie add-payment web page and reacts when the payment deep link comes back.
 * MollieDeeplinkHandlerActivity sets the companion flag paymentReturned and finishes. When this
 * activity resumes after that, onResume clears the flag and posts a StartActivity navigation
 * through the inherited viewModel. The rest is Hilt plumbing: a lazily locked component manager, a
 * view-model factory wrapper, and a saved-state holder that is set up in onCreate and cleared in
 * onDestroy.
 */
package com.quavatra.android.fluidhub.ui.feature.payment.mollie

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.ui.event.StartActivity
import app.base.ActivityInjector
import app.web.WebViewActivity2

/**
 * A webview for mollie payment services.
 */
internal class WebViewMollieAddPaymentActivity : WebViewActivity2(), GeneratedComponentManager<Any> {

    // set when the Mollie deep link has returned to the app
    companion object {
        /**
         * The flag lives in a companion object, so it belongs to the process rather than to any
         * one activity instance, and it survives recreation of this activity. It is written only
         * in the two activities shown.
         */
        var paymentReturned: Boolean = false
    }

    var viewModelHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 4))
    }

    @JvmField var injected = false

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val componentLock = Any()

    /**
     * The volatile check avoids locking once the manager exists, and the inner check stops two
     * threads from each creating a manager.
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

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the application is not a generated component host, viewModelHolder stays null and
        // onDestroy does nothing with it.
        if (application is GeneratedComponentManager<*>) {
            viewModelHolder = componentManager().savedStateHandleHolder
            if (viewModelHolder!!.isInvalid) {
                viewModelHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.clear()
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before navigating, so a later resume without a fresh deep link does
        // not post StartActivity a second time.
        if (paymentReturned) {
            paymentReturned = false
            viewModel.postNavigation(StartActivity())
        }
    }
}
