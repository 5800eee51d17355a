/*
 * Hosts the phone verification UI: the entry composable collects the view model's UI state and
 * places the per-state content either inside a call that also receives the support options or
 * inside a dropdown with a footer. The state renderer picks a composable by the current state's
 * type. A helper resolves the view model through Koin and attaches it to whichever activity or
 * fragment owns it. When no view model is passed, the default parameter resolves and attaches one
 * before its state is collected.
 */
package app.dispatch3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.account2.PhoneNumberFormatter
import ui.state.BaseViewModel
import app.dispatch3.ErrorStateViews
import app.context.WrappedContext
import app.edit.ActionRow
import androidx.navigation.NavBackStackEntry
import app.theme4.ThemedActivity
import screen.LayoutFragment
import screen.NavigatingFragment
import app.ui2.Dropdown
import com.quavatra.biz.api.msc.model.Field
import com.mukesh.countrypicker.CountryPicker
import org.koin.androidx.compose.koinViewModel

object PhoneVerificationScreen {

    @Composable
    fun showVerificationScreen(
        onBack: () -> Unit = {},
        titleRes: Int = 1,
        messageRes: Int = 1,
        showNotice: Boolean = true,
        showSupportOption: Boolean = true,
        viewModel: PhoneVerificationViewModel = bindViewModel(),
        onRetry: () -> Unit,
        onUnverified: () -> Unit,
    ) {
        // The collected State object, not its value, goes to PhoneScreenLambda, so the content
        // reads the latest state whenever it recomposes.
        val ui = viewModel.uiState.collectAsState()
        // With the support option, onRetry reaches the renderer unchanged (kind 0); without it,
        // the dropdown header uses kind 1, which sends completion through the view model first.
        if (showSupportOption) {
            val title = com.google.firebase.components.i.K(2131886191)
            val description = com.google.firebase.components.i.K(2131886188)
            val suffix = com.google.firebase.components.i.K(2131886187)
            // This is read from the current state on each composition, so the button's enabled
            // flag follows every state change.
            val enabled = ui.value.isEnabled()
            io.sentry.config.a_2.i(
                title,
                onBack,
                onUnverified,
                titleRes,
                messageRes,
                description,
                suffix,
                false,
                enabled,
                { viewModel.onButtonClicked() },
                false,
                0,
                false,
                false,
                showNotice,
                { PhoneScreenLambda(viewModel, ui, onRetry, 0).Content() },
            )
        } else {
            Dropdown(
                expanded = false,
                header = { PhoneScreenLambda(viewModel, ui, onRetry, 1).Content() },
                content = { PhoneVerificationFooter(viewModel, ui) },
            )
        }
    }

    @Composable
    fun renderVerificationState(
        state: PhoneVerificationState,
        phoneFormatter: PhoneNumberFormatter,
        onDismiss: () -> Unit,
        onDropdownToggle: (CountryPicker) -> Unit,
        onNoticeClicked: (String) -> Unit,
        onVerificationStarted: () -> Unit,
        onDropdownCollapsed: () -> Unit,
        onVerificationComplete: () -> Unit,
        onTextInput: (Int, String) -> Unit,
        onDropdownClicked: () -> Unit,
    ) {
        // Any state other than these four renders nothing, because the when has no else branch.
        when {
            state is EditPhoneNumberState ->
                ActionRow(
                    Modifier.fillMaxSize().padding(12.dp),
                    state,
                    Field("phoneNumberUnverified", Field.Modifiable.ALWAYS, true),
                    phoneFormatter,
                    onDropdownToggle,
                    onNoticeClicked,
                )
            state is ValidateState ->
                ValidatePhoneCard(
                    Modifier.fillMaxWidth(1.0f).padding(12.dp),
                    state,
                    onVerificationStarted,
                    onDropdownCollapsed,
                    onVerificationComplete,
                    onTextInput,
                    onDropdownClicked,
                )
            // This call gets whatever handler the caller put in the onVerificationComplete slot,
            // and PhoneScreenLambda fills that slot with callSupport.
            state == UnverifiedState -> ErrorStateViews.showErrorState(state.mspTitle, onVerificationComplete)
            // onDismiss runs once when this state is entered, not again on recomposition while
            // this state holds.
            state == CompletedState -> LaunchedEffect(state) { onDismiss() }
        }
    }

    /** Resolves the view model and registers it with the screen hosting this composable. */
    @Composable
    private fun bindViewModel(): PhoneVerificationViewModel {
        // Composition without a store owner fails here instead of creating a view model that is
        // never attached.
        val owner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModel: BaseViewModel = koinViewModel<PhoneVerificationViewModel>()
        // An owner of none of these types, or a back stack entry whose context is neither a
        // ThemedActivity nor a WrappedContext over one, leaves the view model unattached, but it
        // is still returned.
        when (owner) {
            is ThemedActivity -> owner.attachViewModel(viewModel)
            is NavigatingFragment -> owner.attachViewModel(viewModel)
            is LayoutFragment -> owner.attachViewModel(viewModel)
            is NavBackStackEntry -> {
                val context = LocalContext.current
                // Only one wrapping layer is removed, so an activity nested deeper does not match.
                if (context is WrappedContext) {
                    val baseContext = context.baseContext
                    if (baseContext is ThemedActivity) {
                        baseContext.attachViewModel(viewModel)
                    }
                } else if (context is ThemedActivity) {
                    context.attachViewModel(viewModel)
                }
            }
        }
        // The cast holds because the instance was requested from Koin as
        // PhoneVerificationViewModel.
        return viewModel as PhoneVerificationViewModel
    }
}
