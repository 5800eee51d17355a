/*
 * Shows the product list for a Tsp received through the shared object cache under tsp_extra,
 * finishing immediately if none arrives.
 */
package com.quavatra.android.fluidhub.ui.feature.product.productlist

import app.base.GeneratedActivityBase
import android.os.Bundle
import androidx.activity.compose.setContent
import com.quavatra.biz.api.msc.model.Tsp
import dagger.hilt.android.AndroidEntryPoint
import app.shared.util.SharedHelpers
import app.theme5.ButtonStyle as AppTheme
import app.theme4.ThemedActivity
import app.trip.load.productListContent

@AndroidEntryPoint
class ProductListActivity : GeneratedActivityBase(41)  {

    companion object {
        const val EXTRA_TSP = "tsp_extra"
    }

    override fun statusBarTheme() = AppTheme.FACELIFT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tsp = intent.extras?.get(EXTRA_TSP)?.let { SharedHelpers.getReceivedObject(it) as Tsp? }

        if(tsp != null) {

            setContent {
                // productListContent returns a composable function, which the trailing call
                // invokes inside setContent with this activity and the value 1.
                productListContent(tsp, this@ProductListActivity, 1)()
            }
        } else {
            finish()
        }
    }
}
