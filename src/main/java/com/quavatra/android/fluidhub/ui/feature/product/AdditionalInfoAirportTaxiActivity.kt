/*
 * Shows additional airport-taxi information for a product passed in through the intent. The intent
 * carries a cache key under "airport_product_cache_key". RSerializableHelpers.resolveRawKey
 * resolves that key to a Product, and the composable Scaffolded renders it. If no product can be
 * obtained, the activity finishes without setting any content. initOnCreate must run before the
 * lookup because it performs super.onCreate and the Hilt saved-state setup. The component manager
 * is created lazily under componentLock, and the holder it provides is cleared in onDestroy.
 */
package com.quavatra.android.fluidhub.ui.feature.product

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import cache.RSerializableHelpers
import com.quavatra.biz.api.msc.model.Product
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.base.ActivityInjector
import app.theme4.ThemedActivity

internal class AdditionalInfoAirportTaxiActivity : ThemedActivity(), GeneratedComponentManager<Any> {
    @JvmField var injected = false

    var viewModelHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 10))
    }

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val componentLock = Any()

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The manager is created once on first use and the same instance is returned afterwards. The
     * lock and the second null check stop concurrent first calls from creating two managers.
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

    public override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)
        // A missing extras bundle, a missing key, or a null resolution all yield null through the
        // safe calls.
        val column = intent.extras?.get("airport_product_cache_key")?.let { RSerializableHelpers.resolveRawKey(it) as Product? }
        // Example: when the key is absent, column is null and the else branch finishes the
        // activity, so nothing is composed.
        if (column != null) {
            setContent { Scaffolded(column) }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.clear()
    }

    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this check fails, viewModelHolder stays null and the safe call in onDestroy skips
        // clearing.
        if (application is GeneratedComponentManager<*>) {
            viewModelHolder = componentManager().savedStateHandleHolder
            if (viewModelHolder!!.isInvalid) {
                viewModelHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }
}
