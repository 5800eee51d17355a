/*
 * Hosts the email-sent screen in Compose: it hands the address from the launching intent to the
 * view model, restarts the view model's periodic refresh, then renders EmailSentScreen padded
 * inside the system bars.
 */
package com.quavatra.android.fluidhub.ui.feature.auth.email_sent

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.base.GeneratedActivityBase
import emailsent.EmailSentViewModel
import kotlinx.coroutines.launch
import app.theme5.ButtonStyle
import ui.state.DeferredViewModelInitialization

/**
 * Activity to show the email sent screen.
 */
class EmailSentActivity : GeneratedActivityBase(13) {

    /**
     * The lazy delegate is also registered in pendingObservers with an empty block before the view
     * model is ever created.
     */
    private val viewModel by viewModels<EmailSentViewModel>().also { lazy ->
        pendingObservers.add(DeferredViewModelInitialization(lazy) { })
    }

    /**
     * Null when the intent has no extra under this key; a null is passed to the view model
     * unchanged.
     */
    private val emailAddress by lazy { intent.getStringExtra("extra_email_address") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            emailAddress.value = this@EmailSentActivity.emailAddress
            viewModelScope.launch { stateProvider.applyToState { } }
            // Earlier jobs are cancelled before initPeriodicRefresh is relaunched into navigator,
            // so a recreated activity sharing the same view model does not leave a previous
            // refresh job from here running.
            refreshJob?.cancel()
            navigator?.cancel()
            navigator = viewModelScope.launch { initPeriodicRefresh() }
        }
        setContent {
            EmailSentScreen(
                viewModel = viewModel,
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.systemBars)
                    .fillMaxSize(),
                onBackPressed = onBackPressedDispatcher::onBackPressed
            )
        }
    }

    /**
     * Returns the [ButtonStyle] to use.
     */
    override fun statusBarTheme(): ButtonStyle {
        return ButtonStyle.FACELIFT
    }
}
