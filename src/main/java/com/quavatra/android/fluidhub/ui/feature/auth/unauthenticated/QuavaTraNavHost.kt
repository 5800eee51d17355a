package com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.auth.unauthenticated.ActivityLoginSuspend
import app.auth.unauthenticated.AuthViewModel
import app.auth.unauthenticated.EmailEnteredEvent
import app.auth.unauthenticated.InitialStateLoader
import app.auth.unauthenticated.LoggedInWithRestrictedEmailEvent
import app.auth.unauthenticated.PasswordEnteredEvent
import app.state3.EnterEmail
import app.state3.EnterPassword
import app.state3.LoginWithRestrictedEmailPattern
import app.state3.RestrictedEmailPatternState
import app.state3.State
import app.util.lazy.ActionOptions
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.Type
import com.quavatra.android.fluidhub.common.config.getConfiguredOidcLoginMethods
import com.quavatra.android.fluidhub.common.config.getFirstMatchingOidcLoginMethod
import com.quavatra.android.fluidhub.R
import forgotpassword.ScreenContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private val ROUTES = setOf("root", "login_with_email", "account_linking")

/**
 * The sign-in screens of UnauthenticatedActivity over its view model's state: "root" offers e-mail
 * sign-in, the configured providers and, with guest mode, continuing as a guest (onContinueAsGuestClick);
 * "login_with_email" and "account_linking" show the step the
 * state is in (e-mail, password with its forgot-password dialog, restricted provider, and the other sign-in options after an
 * account collision). The view model's route events move between them; back is [onBackPressed]
 * (the activity's handleNavigation). With an onboarding secret the e-mail step opens first, or, with an address that
 * a provider is restricted to, "invitation": that provider's sign-in for the address.
 */
@Composable
fun QuavaTraNavHost(
    navController: NavHostController,
    emailAddress: String?,
    onboardingSecret: String?,
    onBackPressed: (String?, NavHostController, NavBackStackEntry?) -> Unit,
) {
    val activity = LocalContext.current as UnauthenticatedActivity
    val viewModel = activity.viewModel
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(viewModel) {
        // Seeds the state with the configured providers and guest mode (the first-commit loader).
        @Suppress("UNCHECKED_CAST")
        activity.lifecycleScope.launch(block = InitialStateLoader(activity, null) as suspend CoroutineScope.() -> Unit)
        // A provider login (loginWithProvider) shows "loading" and signs in with the provider (the first-commit collector).
        activity.lifecycleScope.launch(block = ActivityLoginSuspend(activity, navController, onboardingSecret))
        // A provider sign-in that failed (false) or was cancelled (true) leaves "loading" for the step it started
        // from; a failure says so (the session collector of the first commit's UnauthenticatedContent).
        activity.lifecycleScope.launch {
            viewModel.booleanEventsFlow.collect { cancelled ->
                if (navController.currentDestination?.route == "loading") navController.popBackStack()
                if (!cancelled) viewModel.postSnackbar(ActionOptions(R.string.error_generic))
            }
        }
        viewModel.routeEventsFlow.collect { route ->
            if (route in ROUTES) navController.navigate(route) { launchSingleTop = true }
        }
    }
    BackHandler { onBackPressed(emailAddress, navController, navController.currentBackStackEntry) }
    val startDestination = when {
        onboardingSecret != null && emailAddress != null -> "invitation"
        onboardingSecret != null -> "login_with_email"
        else -> "root"
    }
    NavHost(navController, startDestination = startDestination) {
        composable("root") {
            Screen(state) {
                Text(stringResource(R.string.login_illustration_text), style = MaterialTheme.typography.h6)
                Button(onClick = {
                    viewModel.onEmailChanged(emailAddress ?: state.email)
                    navController.navigate("login_with_email")
                }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.login)) }
                for (provider in state.identityProviders.filter { it.type == Type.General }) {
                    TextButton(onClick = { viewModel.loginWithProvider(provider.action, null) }) {
                        Text(stringResource(R.string.login_with_method, provider.title))
                    }
                }
                if (state.hasGuestMode) {
                    TextButton(onClick = viewModel::onContinueAsGuestClick) { Text(stringResource(R.string.login_continue_as_guest)) }
                }
            }
        }
        composable("login_with_email") {
            LaunchedEffect(Unit) { if (state !is EnterEmail && state !is EnterPassword) viewModel.onEmailChanged(emailAddress ?: state.email) }
            Screen(state) { SignInStep(state, viewModel) }
        }
        composable("loading") { Screen(state) { CircularProgressIndicator() } }
        composable("invitation") { RestrictedEmailRoute(emailAddress!!, navController, viewModel) }
        composable("account_linking") {
            Screen(state) {
                SignInStep(state, viewModel)
                for (option in state.signInOptions) {
                    TextButton(onClick = {
                        if (option.action == "password") viewModel.clearError() else viewModel.loginWithProvider(option.action, state.email)
                    }) { Text(option.title) }
                }
            }
        }
    }
}

@Composable
private fun Screen(state: State, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().systemBarsPadding().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        content()
        if (state.isLoading) CircularProgressIndicator()
    }
}

/** The e-mail, password or restricted-provider step the state is in. */
@Composable
private fun SignInStep(state: State, viewModel: AuthViewModel) {
    when (state) {
        is EnterEmail -> {
            OutlinedTextField(state.email, { viewModel.onEmailChanged(it) }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.auth_input_email)) })
            // An address that a provider is restricted to goes to that provider (startLogin's check), any other to the password.
            Button(onClick = {
                if (state.identityProviders.getFirstMatchingOidcLoginMethod(state.email) != null) viewModel.startLogin(state.email, currentLoginMethod = null)
                else viewModel.onAction(EmailEnteredEvent.INSTANCE)
            }, enabled = state.isButtonEnabled && !state.isLoading,
                modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.login)) }
        }
        is EnterPassword -> {
            Text(stringResource(R.string.login_label_password))
            Text(state.email)
            OutlinedTextField(state.password, { viewModel.onPasswordChanged(it) }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.auth_input_password)) }, visualTransformation = PasswordVisualTransformation())
            Button(onClick = { viewModel.onAction(PasswordEnteredEvent.INSTANCE) }, enabled = state.isButtonEnabled && !state.isLoading,
                modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.login)) }
            // Forgot password (the first commit's ForgotPasswordAction, kind 1): the dialog with the step's address.
            val activity = LocalContext.current as UnauthenticatedActivity
            TextButton(onClick = {
                activity.navigationDispatcher.addFragment(
                    ScreenContent().apply { arguments = Bundle().apply { putString("prefilled_email", state.email) } },
                    "forgot_password_fragment",
                )
            }) { Text(stringResource(R.string.password_reset_email_title)) }
        }
        is LoginWithRestrictedEmailPattern -> {
            Text(stringResource(R.string.login_label_restricted_email))
            Button(onClick = { viewModel.onAction(LoggedInWithRestrictedEmailEvent.INSTANCE) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.login_with_method, state.selectedMethod?.title ?: ""))
            }
        }
        else -> Unit
    }
}

/**
 * The restricted-pattern route ("invitation"; ScreenLambda kind 10 in source form): the provider that [email] is
 * restricted to is looked up (LoadProviderEffect: none leaves for the e-mail step); until then the screen shows it
 * loading, then that provider's sign-in for the address.
 */
@Composable
private fun RestrictedEmailRoute(email: String, navController: NavHostController, viewModel: AuthViewModel) {
    val provider = remember { mutableStateOf<app.model.LoginMethod?>(null) }
    LaunchedEffect(Unit) {
        provider.value = FlavorConfig.get().users.authentication.firebaseProvider.getConfiguredOidcLoginMethods()
            .getFirstMatchingOidcLoginMethod(email)
        if (provider.value == null) navController.navigate("login_with_email") { popUpTo("invitation") { inclusive = true } }
    }
    val method = provider.value
    if (method == null) Screen(viewModel.uiState.value) { CircularProgressIndicator() }
    else Screen(RestrictedEmailPatternState(listOf(method), false, email, method)) {
        Text(stringResource(R.string.login_label_restricted_email))
        Text(email)
        Button(onClick = { viewModel.loginWithProvider(method.action, email) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.login_with_method, method.title))
        }
    }
}
