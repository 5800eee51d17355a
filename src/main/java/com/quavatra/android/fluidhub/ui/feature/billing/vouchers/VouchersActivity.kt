/*
 * Activity whose only job is to host the Compose VouchersListContent, passing itself in;
 * GeneratedActivityBase receives 29.
 */
package com.quavatra.android.fluidhub.ui.feature.billing.vouchers

import app.base.GeneratedActivityBase
import android.os.Bundle
import androidx.activity.compose.setContent
import app.theme4.ThemedActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VouchersActivity : GeneratedActivityBase(29) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            VouchersListContent(this)
        }
    }
}
