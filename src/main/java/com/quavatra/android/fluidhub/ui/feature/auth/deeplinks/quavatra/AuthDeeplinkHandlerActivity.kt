/*
 * Receives authentication deep links as intent extras and shows AuthContentComposable for the
 * AuthViewModel. Extras are read in onCreate and again on every onNewIntent. When the type extra
 * names email confirmation, the status is reset to IdleState. The view model then either confirms
 * with the secret or shows an auth error.
 */
package com.quavatra.android.fluidhub.ui.feature.auth.deeplinks.quavatra

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import auth.AuthContentComposable
import app.auth.AuthViewModel
import app.auth.IdleState
import app.base.GeneratedActivityBase
import dagger.hilt.android.AndroidEntryPoint
import app.theme5.ButtonStyle
import ui.state.DeferredViewModelInitialization

@AndroidEntryPoint
class AuthDeeplinkHandlerActivity : GeneratedActivityBase(12) {

    private val viewModel by viewModels<AuthViewModel>().also {
        pendingObservers.add(DeferredViewModelInitialization(it) { })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AuthContentComposable(viewModel)
        }

        // lastNonConfigurationInstance is null on a fresh start but non-null when the activity is
        // recreated after a configuration change such as rotation. This keeps the same link from
        // being confirmed twice.
        if (lastNonConfigurationInstance == null) handleDeeplink(intent?.extras)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleDeeplink(intent.extras)
    }

    private fun handleDeeplink(extras: Bundle?) {
        val deeplinkType = extras?.getString("extras_deeplink_type")
        // Any other type, or no type at all, is ignored.
        when (deeplinkType) {
            "extras_deeplink_type_confirm_email" -> {
                val secret =
                    extras?.getString("extras_confirm_email_secret")
                val email = extras?.getString("extras_confirm_email_email")

                with(viewModel) {
                    statusState.value = IdleState
                    if (secret == null) {
                        showAuthError()
                    } else {
                        confirmEmail(secret)
                    }
                }
            }
            else -> {}
        }
    }

    override fun statusBarTheme() = ButtonStyle.FACELIFT

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
