/*
 * Hosts the sign-in navigation graph in Compose with the email address and onboarding secret from
 * the launching intent, and handles back presses itself. On back, handleNavigation first steps the
 * view model's UI state back, then either pops the back stack or, on the email login route with an
 * address from the intent, navigates to the root route.
 */
package com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.auth.unauthenticated.AuthViewModel as UnauthenticatedViewModel
import app.state3.ActiveState
import app.state3.EnterEmailState
import app.state3.EnterPasswordState
import app.state3.RestrictedEmailPatternState
import app.base.GeneratedActivityBase
import ui.state.DeferredViewModelInitialization

class UnauthenticatedActivity : GeneratedActivityBase(17) {

    /**
     * The lazy delegate is also registered in pendingObservers with an empty block.
     */
    val viewModel by viewModels<UnauthenticatedViewModel>().also { lazy ->
        pendingObservers.add(DeferredViewModelInitialization(lazy) { })
    }
    @JvmField var binding: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Both extras are null when absent and are passed to the nav host as they are.
        val emailAddress = intent.extras?.getString(EXTRA_EMAIL_ADDRESS)

        val onboardingSecret = intent.extras?.getString(EXTRA_ONBOARDING_SECRET)

        setContent {
            QuavaTraNavHost(
                navController = rememberNavController(),
                emailAddress = emailAddress,
                onboardingSecret = onboardingSecret,
                onBackPressed = ::handleNavigation
            )
        }

    }

    fun handleNavigation(
        emailAddress: String?,
        navController: NavHostController,
        currentEntry: NavBackStackEntry?
    ) {
        val uiState = viewModel.uiStateFlow
        when (val state = uiState.value) {
            is EnterEmailState -> {
                // Going back from email entry returns to the sign-in choices and keeps the
                // providers, the guest mode and the provider id from the credential.
                uiState.value = ActiveState(
                    identityProviders = state.identityProviders,
                    hasGuestMode = state.hasGuestMode,
                    usedLoginProviderIdFromCredential = state.usedLoginProviderIdFromCredential,
                )
            }

            is EnterPasswordState, is RestrictedEmailPatternState -> {
                // These states are kept as they are; only their error is cleared.
                viewModel.clearError()
            }

            else -> Unit
        }

        val route = currentEntry?.destination?.route
        // On the email login route, an address from the intent means root is navigated to rather
        // than popped back to; without an address, or on any other route, the back stack is
        // popped.
        if (route == "login_with_email") {
            if (emailAddress != null) {
                navController.navigate("root")
            } else {
                navController.popBackStack()
            }
        } else {
            navController.popBackStack()
        }
    }

    companion object {
        private const val EXTRA_EMAIL_ADDRESS = "extra_email_address"
        private const val EXTRA_ONBOARDING_SECRET = "extra_onboarding_secret"
    }
}
