/*
 * Builds the ride-sharing screen. RideSharingScreen gets a RideSharingViewModel from the current
 * ViewModelStoreOwner, registers it with the hosting screen and starts ride creation for the two
 * offers. It then passes the collected state to RideSharingContent, which lays it out in a
 * Scaffold.
 */
package ridesharing.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.actions.ActionRunner
import app.booking.ui.getHiltViewModelFactory
import app.booking.ui.withShadowColor
import app.compose.content2.Scaffold
import app.map4.UiLambda
import app.navigation.ViewModelCallback
import app.theme4.ThemedActivity
import app.ui.compose.ComposeLambda
import backstack.NavBackStackEntry
import com.quavatra.biz.api.msc.model.RideSharingOffersCreate
import contextwrapper.ContextWrapper2
import forgotpassword.ActionLambda
import padding.PaddingValues
import screen.LayoutFragment
import screen.NavigatingFragment
import statecollect.CollectAsState
import ui.viewmodel.ComposeViewModels
import androidx.lifecycle.viewmodel.CreationExtras
import viewmodels.viewModel
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme

/**
 * The bottom bar is built from the state and onOkClick, and the body from the state and
 * actionRunner.
 */
@Composable
fun RideSharingContent(
    modifier: Modifier,
    viewState: RideCreateState,
    onOkClick: () -> Unit,
    actionRunner: ActionRunner,
) {
    val contentModifier = modifier
        .then(Modifier.fillMaxSize())
        .withShadowColor(PaddingValues.of(24f, 24f))

    Scaffold(
        modifier = contentModifier,
        backgroundColor = MaterialTheme.colors.background,
        bottomBar = UiLambda(26, viewState, onOkClick),
        content = ComposeLambda(27, viewState, actionRunner),
    )
}

@Composable
fun RideSharingScreen(
    modifier: Modifier,
    action: ActionLambda,
    callback: ViewModelCallback,
    viewModel: RideSharingViewModel,
    offersCreate: RideSharingOffersCreate,
    secondOffersCreate: RideSharingOffersCreate,
) {
    // Both lookups throw IllegalStateException when no owner is provided, so this screen cannot
    // compose without a ViewModelStoreOwner.
    val context = ComposeViewModels.currentViewModelStoreOwner()
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val storeOwner = ComposeViewModels.currentViewModelStoreOwner()
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The view model is scoped to the owner and built by its Hilt factory; owners with default
    // creation extras pass them on, and other owners get empty extras.
    val viewModel = viewModel<RideSharingViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = storeOwner.getHiltViewModelFactory(),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty.instance
        },
    )
    // Hand the view model to the screen that hosts this composition
    when (context) {
        is ThemedActivity -> context.registerViewModel(viewModel)
        is LayoutFragment -> context.registerViewModel(viewModel)
        is NavigatingFragment -> context.registerViewModel(viewModel)
        is NavBackStackEntry -> {
            // A back stack entry is not itself registered, so the activity is taken from the local
            // context, unwrapping one ContextWrapper2 layer; if no ThemedActivity is found,
            // nothing is registered.
            val context2 = LocalContext.current
            val activity = if (context2 is ContextWrapper2) (context2.baseContext as? ThemedActivity) else (context2 as? ThemedActivity)
            activity?.registerViewModel(viewModel)
        }
    }
    val uiState = viewModel.uiState.CollectAsState()
    // Keyed on both offers, so creation runs once per pair and again whenever either one changes;
    // isRetry false resets the state to idle first.
    LaunchedEffect(offersCreate, secondOffersCreate) {
        viewModel.createRide(offersCreate, secondOffersCreate, isRetry = false)
    }
    val uiState2 = uiState.value
    // Kept across recompositions until the state holder, the action or the callback changes.
    val actionRunner2 = remember(uiState, action, callback) {
        ActionRunner(3, uiState, action, callback)
    }
    // By position, the remembered runner fills onOkClick, and a new runner carrying the view model
    // and both offers fills actionRunner.
    RideSharingContent(modifier, uiState2, actionRunner2, ActionRunner(4, viewModel, offersCreate, secondOffersCreate))
}
