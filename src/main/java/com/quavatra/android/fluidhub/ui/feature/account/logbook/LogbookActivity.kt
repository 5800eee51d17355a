/*
 * Shows the logbook by setting LogbookElement as Compose content, with no theme wrapper and no
 * view model of its own.
 */
package com.quavatra.android.fluidhub.ui.feature.account.logbook

import app.base.GeneratedActivityBase
import android.os.Bundle
import androidx.activity.compose.setContent
import app.theme4.ThemedActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LogbookActivity : GeneratedActivityBase(31) {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            LogbookElement()
        }
    }
}
