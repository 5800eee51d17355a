/*
 * Binds a connection view model to the consent screen content. It collects the connection state in
 * a lifecycle-aware way and uses launched effects to push the id and flag, the state and the
 * handler into the view model. Each UI callback is forwarded to one view model method. The private
 * helper gets a Hilt view model and registers it with the hosting BaseActivity, BaseFragment or
 * BaseDialogFragment; when the owner is a navigation back stack entry, it finds the activity
 * through the local context instead.
 */
package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.coroutine.SwitchLambda
import app.ui.base.BaseActivity
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseFragment
import ui.state.BaseViewModel
import app.ui.handlers.ActionHandler
import app.ui.handlers.ConnectionViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

@Composable
fun ConsentScreen(
    id: String,
    viewModel: ConnectionViewModel = registeredHiltViewModel(),
    state: SwitchLambda,
    handler: ActionHandler,
    flag: Boolean?
) {
    val connection by viewModel.connectionState.collectAsStateWithLifecycle()

    // Restarts whenever id or flag changes, so the view model reloads consent for the new pair;
    // recompositions with equal values do not re-run it.
    LaunchedEffect(id, flag) {
        viewModel.onConsentLoaded(id, flag)
    }

    // Keyed on Unit, so it runs only once per entry into composition; a later state value is not
    // forwarded.
    LaunchedEffect(Unit) {
        viewModel.onStateChanged(state)
    }

    // Also keyed on Unit: only the first handler seen is passed on.
    LaunchedEffect(Unit) {
        viewModel.onHandlerChanged(handler)
    }

    showScreenContent(
        connectionViewState = connection,
        state = state,
        onDeclineRequested = { viewModel.onDeclineClicked() },
        setConsentState = { checked ->
            viewModel.updateConsent(checked)
        },
        onPrivacyPolicyRequested = { url -> viewModel.onPrivacyPolicyClicked(url) },
        onBottomButtonClick = { viewModel.onBottomBarButtonClicked() },
        onDeclineConfirmationRequested = { viewModel.onConfirmDeclineClicked() },
        onInvitationConfirmed = { viewModel.confirmConnection() },
        onCloseErrorRequested = { invitationId -> viewModel.hideInvitation(invitationId) }
    )
}

@Composable
private inline fun <reified T : BaseViewModel> registeredHiltViewModel(): T {
    // Throws IllegalStateException with this message when nothing provides an owner.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel = hiltViewModel<T>()
    // Registers the view model with the screen that hosts it.
    when (owner) {
        is BaseActivity -> owner.registerViewModel(viewModel)
        is BaseFragment -> owner.registerViewModel(viewModel)
        is BaseDialogFragment -> owner.registerViewModel(viewModel)
        is NavBackStackEntry -> {
            // Hilt fragments supply a FragmentContextWrapper here, so its base context is checked;
            // any other context type leaves the view model unregistered.
            val context = LocalContext.current
            if (context is FragmentContextWrapper) {
                val baseContext = context.baseContext
                if (baseContext is BaseActivity) {
                    baseContext.registerViewModel(viewModel)
                }
            } else if (context is BaseActivity) {
                context.registerViewModel(viewModel)
            }
        }
    }
    return viewModel
}
