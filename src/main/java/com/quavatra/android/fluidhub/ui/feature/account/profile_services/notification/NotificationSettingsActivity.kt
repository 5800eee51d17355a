/*
 * Shows notification settings through GenericListControlsNav, passing the activity itself, whose
 * viewModel property is public. The NotificationSettingsViewModel delegate is queued in
 * pendingObservers with an empty callback, and the status bar uses the FACELIFT style.
 */
package com.quavatra.android.fluidhub.ui.feature.account.profile_services.notification

import app.base.GeneratedActivityBase
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.theme4.ThemedActivity
import dagger.hilt.android.AndroidEntryPoint
import notification.settings.GenericListControlsNav
import notification.settings.NotificationSettingsViewModel
import app.theme5.ButtonStyle
import ui.state.DeferredViewModelInitialization

@AndroidEntryPoint
class NotificationSettingsActivity : GeneratedActivityBase(33) {

    /**
     * Public, unlike the private view models in the other activities, and the activity instance is
     * what GenericListControlsNav receives.
     */
    val viewModel by viewModels<NotificationSettingsViewModel>().also {
        pendingObservers.add(DeferredViewModelInitialization(it) { })
    }

    override fun statusBarTheme(): ButtonStyle = ButtonStyle.FACELIFT

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            GenericListControlsNav(this)
        }
    }
}
