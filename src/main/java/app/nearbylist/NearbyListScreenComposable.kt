/*
 * Renders a composable destination body shared by two navigation routes and selected by kind. One
 * route lays out the nearby list with its callbacks and an optional location dialog; the other
 * shows the login screen with its authentication actions. The private primary constructor is
 * reached only through the two secondary constructors. Each one fixes kind and packs its arguments
 * into the shared fields, so the casts in invoke match the field layout for that kind.
 */
package app.nearbylist

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions.DialogAction
import app.auth.unauthenticated.AuthAction
import app.auth.unauthenticated.AuthLaunchEffect
import app.auth.unauthenticated.AuthStateAction
import app.dialog.LocationDialog
import app.login.LoginScreen
import app.loginstate.LoginUiState
import app.navactions.NavigateAction
import app.nearbyui.NearbyListLayout
import app.statelambda.ToggleStateAction
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist.NearbyListActivity

// kind 0 renders the nearby list destination, kind 1 the unauthenticated login destination
class NearbyListScreenComposable private constructor(
    val kind: Int,
    val activity: Any,
    val payload: Any?,
    val navArgs: NavHostController,
    val state: State<*>,
    val context: Any?,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Login variant: payload holds the string value, state holds the loading state and context
     * holds the login state.
     */
    constructor(
        activity: UnauthenticatedActivity,
        value: String,
        navController: NavHostController,
        loadingState: MutableState<*>,
        loginState: MutableState<*>,
    ) : this(1, activity, value, navController, loadingState, loginState)

    /**
     * Nearby variant: state holds the UI state, payload holds the dialog flag and context holds
     * the Android context.
     */
    constructor(
        activity: NearbyListActivity,
        uiState: MutableState<*>,
        navController: NavHostController,
        showDialog: MutableState<*>,
        context: Context,
    ) : this(0, activity, showDialog, navController, uiState, context)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, unused: Int) {
        if (kind == 0) {
            val modifier = d0.c_2.k(Modifier)
            // The cast depends on the nearby constructor storing uiState in state; any other field
            // layout would throw ClassCastException here.
            val value = state.value as NearbyListUiState
            val nearbyActivity = activity as NearbyListActivity
            val onBack = nearbyActivity::onBackPressed
            val navController = navArgs
            // NavigateAction and DialogAction are built anew on every recomposition, unlike the
            // remembered dismiss and cancel actions below.
            val onItemClick = NavigateAction(navController, 2)
            val showDialog = payload as MutableState<Boolean>
            val onShowDialog = DialogAction(4, nearbyActivity, showDialog)
            val viewModel = nearbyActivity.viewModel.value
            // Search and refresh are bound as method references to whatever view model the
            // activity holds at this recomposition.
            val onSearch = viewModel::search
            val refreshViewModel = nearbyActivity.viewModel.value
            NearbyListLayout.render(
                modifier, value, onBack, onItemClick, onShowDialog, onSearch,
                refreshViewModel::refresh, composer, 64
            )
            // The dialog is composed only while the flag is true. Its dismiss and cancel actions
            // are remembered in their own keyed groups, so they stay the same instances while the
            // dialog remains shown.
            if (showDialog.value) {
                composer.startReplaceableGroup(1596187083)
                var dismiss = composer.rememberedValue()
                val empty = Composer.Empty
                if (dismiss == empty) {
                    dismiss = ToggleStateAction(12, showDialog)
                    composer.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as () -> Unit
                composer.endReplaceableGroup()
                // onConfirm is created fresh on each composition and captures the Android context
                // along with the dialog flag.
                val onConfirm = DialogAction(5, context as Context, showDialog)
                composer.startReplaceableGroup(1596196779)
                var cancel = composer.rememberedValue()
                if (cancel == empty) {
                    cancel = ToggleStateAction(13, showDialog)
                    composer.updateRememberedValue(cancel)
                }
                val onCancel = cancel as () -> Unit
                composer.endReplaceableGroup()
                LocationDialog.show(onDismiss, onConfirm, onCancel, composer, 390)
            }
        } else {
            // In the login variant, state is the loading state and context holds the login state,
            // matching the field order set by the first secondary constructor.
            val loadingState = state as MutableState<*>
            val unauthenticatedActivity = activity as UnauthenticatedActivity
            val value = payload as String
            val navController = navArgs
            d.f_2.b(false, AuthAction(unauthenticatedActivity, value, navController, loadingState, 0), composer, 0, 1)
            // Keyed on Unit, the launch effect starts once when this destination enters
            // composition and is not restarted by recomposition.
            LaunchedEffect(composer, Unit, AuthLaunchEffect(value, unauthenticatedActivity))
            val loginState = context as State<*>
            val loginValue = loginState.value as LoginUiState
            // The same AuthAction type serves as both the earlier action and the submit handler,
            // distinguished only by its last argument.
            val onSubmit = AuthAction(unauthenticatedActivity, value, navController, loadingState, 1)
            val defaultState = UnauthenticatedActivity.defaultState
            // Email and password updates are bound to the view model returned by authViewModel(),
            // which is looked up separately for each callback.
            val emailViewModel = unauthenticatedActivity.authViewModel()
            val onEmailChange = emailViewModel::updateEmail
            val passwordViewModel = unauthenticatedActivity.authViewModel()
            val onPasswordChange = passwordViewModel::updatePassword
            val mutableLoginState = loginState as MutableState<*>
            // Both AuthStateAction callbacks share the mutable login state and differ only in
            // their last argument.
            LoginScreen.show(
                loginValue, false, onSubmit, onEmailChange, onPasswordChange,
                AuthStateAction(unauthenticatedActivity, mutableLoginState, 0),
                AuthStateAction(unauthenticatedActivity, mutableLoginState, 1),
                composer, 8, 2
            )
        }
    }
}
