/*
 * Shows the rental period date selection screen for a product read from the shared object cache;
 * the screen's back action finishes the activity.
 */
package com.quavatra.android.fluidhub.ui.feature.product.rentalselection

import app.base.GeneratedActivityBase
import android.os.Bundle
import androidx.activity.compose.setContent
import com.quavatra.biz.api.msc.model.Product
import dagger.hilt.android.AndroidEntryPoint
import app.shared.util.SharedHelpers
import app.theme4.ThemedActivity

@AndroidEntryPoint
class RentalPeriodDateSelectionActivity
    : GeneratedActivityBase(42)  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val product = intent.extras?.get("product_cache_key")?.let { SharedHelpers.getReceivedObject(it) as Product? } ?: run {
            // Without a product the activity finishes and returns before any content is set.
            finish()
            return
        }

        setContent {
            RentalPeriodDateSelectionScreen(product = product, onBack = { finish() })
        }
    }
}
