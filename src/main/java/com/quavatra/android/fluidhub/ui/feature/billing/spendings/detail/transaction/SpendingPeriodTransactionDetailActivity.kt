/*
 * Shows one transaction's details in Compose. The intent carries a cache key, and CacheStore
 * resolves it to a Transaction. When a transaction is found, loadImage is launched in the view
 * model's viewModelScope and the transaction is rendered through TransactionDetailContent. Without
 * one, the activity finishes without setting any content.
 */
package com.quavatra.android.fluidhub.ui.feature.billing.spendings.detail.transaction

import androidx.activity.viewModels
import app.base.GeneratedActivityBase
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.viewModelScope
import app.purchase.PriveRexFragment
import cache.CacheStore
import com.quavatra.biz.api.msc.model.Transaction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.theme4.ThemedActivity
import ui.spending.TransactionDetailContent

@AndroidEntryPoint
class SpendingPeriodTransactionDetailActivity : GeneratedActivityBase(38) {
  private val viewModel: PriveRexFragment by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The extra holds a cache key; the transaction itself comes from the cache.
    val transactionCacheKey = intent.extras?.get(
      EXTRA_TRANSACTION_CACHE_KEY
    )?.let { CacheStore.get(it) } as Transaction?

    transactionCacheKey?.let { transaction ->
      viewModel.apply {
        // loadImage runs in a coroutine, so the content below is set without waiting for it to
        // finish.
        viewModelScope.launch {
          loadImage(
            transaction = transaction,
          )
        }
      }
      setContent {
        TransactionDetailContent(
          transaction,
          activity = this@SpendingPeriodTransactionDetailActivity,
        ).Content()
      }
    } ?: run {
      // A missing extra or a null result from CacheStore leads here, so the screen closes instead
      // of rendering without data. A cached value that is not a Transaction makes the cast throw
      // instead.
      finish()
    }
  }

  companion object {
    private const val EXTRA_TRANSACTION_CACHE_KEY = "transaction_cache_key"
  }
}
