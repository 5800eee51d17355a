/*
 * Shows the details of one spending period in Compose. The intent supplies a billing account id
 * string and a cache key, and CacheStore resolves the key to a list. Both values go to the
 * SpendingsViewModel's load, which is launched in its viewModelScope after loadingState is set to
 * true. The same list is handed to the composable.
 */
package com.quavatra.android.fluidhub.ui.feature.billing.spendings.detail

import androidx.activity.viewModels
import app.base.GeneratedActivityBase
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.viewModelScope
import app.purchase.SpendingsViewModel
import app.purchase.load
import cache.CacheStore
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.theme4.ThemedActivity

@AndroidEntryPoint
class SpendingDetailsActivity : GeneratedActivityBase(37) {
    private val viewModel: SpendingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extras bundle or key falls back to an empty string rather than null.
        val spendingsPresentation = intent.extras?.getString(
            EXTRA_BILLING_ACCOUNT_ID
        )
            ?: ""
        // The extra holds a cache key; the list itself comes from the cache.
        val cacheKey = intent.extras?.get(
            EXTRA_SPENDING_PERIOD_CACHE_KEY
        )?.let { CacheStore.get(it) } as List<*>?

        viewModel.apply {
            // The flag is set synchronously before load is launched, so it is already true when
            // setContent runs below.
            loadingState.value = true
            viewModelScope.launch {
                // load gets the list even when it is null, which happens when the key extra is
                // absent. A cached value that is not a List makes the earlier cast throw.
                load(
                    spendingsPresentation = spendingsPresentation,
                    spendings = cacheKey,
                )
            }
        }

        setContent {
            // The composable receives the resolved list through its cacheKey parameter, not the
            // raw key.
            SpendingDetailsLambda(
                cacheKey = cacheKey,
                activity = this@SpendingDetailsActivity,
            )
        }
    }

    companion object {
        private const val EXTRA_BILLING_ACCOUNT_ID = "billing_account_id"
        private const val EXTRA_SPENDING_PERIOD_CACHE_KEY = "spending_period_cache_key"
    }
}
