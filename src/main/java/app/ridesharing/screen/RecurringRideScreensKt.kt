/*
 * Compose entry points for the recurring-ride flow: a rewards consent screen inside a Scaffold,
 * the main content that wires RecurringRideViewModel to its host and renders the form, and a
 * titled community list. RecurringRideContent obtains the view model and registers it with the
 * hosting activity or fragment. It then starts initialization and lifecycle-bound work once and
 * draws from two collected state flows.
 */
package app.ridesharing.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.theme4.ThemedActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.model.RecurringRideArgument
import com.quavatra.biz.api.msc.model.Community
import com.google.android.gms.common.api.internal.A_2
import com.google.firebase.components.i
import host.ViewModelBridge
import screen.LayoutFragment
import screen.NavigatingFragment
import wrapper.ContextWrapper2

/**
 * Holds no state of its own: every value and callback is forwarded to ShowRewardsContent in that
 * function's positional order. That order differs from this function's parameter order, so
 * reordering either signature needs care.
 */
@Composable
fun showRewardsScreen(
    communities: List<Community>,
    rewards: List<Int?>,
    termsOfServiceUrl: String?,
    isToSCChecked: Boolean,
    isDrivingLicensePossessionChecked: Boolean,
    isDrivingLicenseSelected: Boolean,
    onCommunityClick: (Int) -> Unit,
    onToSCChecked: () -> Unit,
    onDrivingLicenseCheckBoxChecked: () -> Unit,
    onSaveConsentClick: () -> Unit,
    toolbarItems: FilterStyledLegContinuation,
) {
    Scaffold(
        topBar = { IndexedComposable(index = 16, input = toolbarItems) },
        content = { innerPadding ->
            ShowRewardsContent(
                isDrivingLicenseSelected,
                onSaveConsentClick,
                communities,
                onCommunityClick,
                rewards,
                termsOfServiceUrl,
                isToSCChecked,
                onToSCChecked,
                isDrivingLicensePossessionChecked,
                onDrivingLicenseCheckBoxChecked
            )
        }
    )
}

@Composable
fun RecurringRideContent(
    origin: RecurringRideViewModel,
    opening: RecurringRideArgument,
    closing: RecurringRideArgument,
    toolbarItems: FilterStyledLegContinuation,
    onLaunchClick: RecurringRideActivityCallback,
    onDismiss: () -> Unit,
) {
    // Throws IllegalStateException with this message when composed without a ViewModelStoreOwner,
    // since the registration below needs one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Resolved from the same current owner, so this is the instance that the registration below
    // hands to the host.
    val viewModel: RecurringRideViewModel = hiltViewModel()

    // Registers the view model with the hosting activity or fragment.
    when (viewModelStoreOwner) {
        is ThemedActivity -> viewModelStoreOwner.observeViewModel(viewModel)
        is NavigatingFragment -> viewModelStoreOwner.observeViewModel(viewModel)
        is LayoutFragment -> viewModelStoreOwner.observeViewModel(viewModel)
        is ViewModelBridge -> {
            // For a ViewModelBridge owner, registration goes through the context instead, and a
            // ContextWrapper2 is unwrapped one level to its base context. A wrapper over anything
            // but a ThemedActivity, or a context of any other type, is not registered.
            when (val ctx = LocalContext.current) {
                is ContextWrapper2 -> {
                    val baseCtx = ctx.baseContext
                    if (baseCtx is ThemedActivity) baseCtx.observeViewModel(viewModel)
                }
                is ThemedActivity -> ctx.observeViewModel(viewModel)
            }
        }
    }

    // Keyed on Unit, so it runs once when this enters composition, and later changes to opening or
    // closing do not re-run initialization.
    LaunchedEffect(Unit) { viewModel.initialize(opening, closing) }

    // Read during composition because composition locals cannot be read inside the effect's
    // coroutine.
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(viewModel, onLaunchClick)
    }

    // Both flows are collected only while the lifecycle is at least STARTED, and each new value
    // recomposes this function.
    val formState by viewModel.formState.collectAsStateWithLifecycle()
    val argumentState by viewModel.argumentState.collectAsStateWithLifecycle()

    A_2.d(
        argumentState,
        viewModel::onSearchAgentChecked,
        viewModel::createSearchAgents,
        viewModel::onRetryCreation,
        onDismiss,
    ) {
        TripFormContent(
            index = 12,
            argumentInvoker = RideFormScreenInvoker(formState, viewModel, toolbarItems)
        )
    }
}

/**
 * Emits its heading and list as siblings with no wrapping layout, so the caller's layout decides
 * how they are arranged.
 */
@Composable
fun CommunitySelector(
    communities: List<Community>,
    onSelect: (Int) -> Unit,
) {
    Text(
        text = i.K(2131888363),
        modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
        style = MaterialTheme.typography.f,
    )

    i.c(Modifier.fillMaxWidth(), RoundedCornerShape(6)) {
        ListContent(items = communities, onSelect = onSelect)
    }
}
