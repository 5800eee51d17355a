/*
 * Hosts the account screen as Compose content inside AndroidTheme, backed by a LicenseViewModel.
 * The view model's lazy delegate is queued in pendingObservers with an empty callback when the
 * activity is constructed, and collectUser is called on it at every resume.
 */
package com.quavatra.android.fluidhub.ui.feature.account.info

import app.base.GeneratedActivityBase
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.theme4.ThemedActivity
import dagger.hilt.android.AndroidEntryPoint
import app.license.LicenseViewModel
import app.license.collectUser
import ui.state.DeferredViewModelInitialization

@AndroidEntryPoint
class AccountActivity : GeneratedActivityBase(30) {
    private val viewModel by viewModels<LicenseViewModel>().also {
        pendingObservers.add(DeferredViewModelInitialization(it) { })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AndroidTheme {
                Account()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is in onResume rather than onCreate, so collectUser runs again each time the
        // activity comes back to the foreground, not only on first start.
        viewModel.collectUser()
    }
}
