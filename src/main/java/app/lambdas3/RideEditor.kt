/*
 * Builds the edit screen for a recurring ride. RideEditorScreen loads the ride by id, collects the
 * view model's UI state and passes each field plus the view model's handlers into RideEditor.
 * RideEditor keeps no state and forwards everything to RideSharingForm with a fixed header and
 * flags. Edits flow back through method references, and new values reach the form only through
 * uiState.
 */
package app.lambdas3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.ridesharing4.RideFlags
import app.ridesharing4.RideSharingForm
import app.ridesharing4.RideStateHolder
import com.quavatra.biz.api.msc.model.TripClassification
import com.quavatra.passenger.R
import java.time.LocalTime

/**
 * Stateless wrapper: it renders only what it is passed and reports every change through the
 * callbacks, so the caller owns all state.
 */
@Composable
fun RideEditor(
    title: String,
    note: String,
    days: List<Int>,
    time: LocalTime,
    description: String,
    notes: String,
    classification: TripClassification,
    isRecurring: Boolean,
    isEnabled: Boolean,
    communities: List<Int>,
    onNavigate: (String) -> Unit,
    onSwapEndpointsClick: () -> Unit,
    onRideDayClick: (Int) -> Unit,
    onTimeUpdate: (LocalTime) -> Unit,
    onTitleUpdate: (String) -> Unit,
    onRideInfoUpdate: (String) -> Unit,
    onCommunityUpdate: (String) -> Unit,
    onCategorySelected: (TripClassification) -> Unit,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
        val headerText = stringResource(R.string.header_edit_recurring_ride)

        // Arguments are positional, so their order must match RideSharingForm's parameter list;
        // the category callback goes before the community callback here, the reverse of this
        // function's own signature. The two booleans are packed into RideFlags, and the null, the
        // two true values and an empty action fill the remaining slots.
        RideSharingForm(
            headerText,
            null,
            title,
            note,
            days,
            time,
            description,
            notes,
            classification,
            RideFlags(isRecurring, isEnabled),
            true,
            true,
            communities,
            onNavigate,
            onSwapEndpointsClick,
            onRideDayClick,
            onTimeUpdate,
            onTitleUpdate,
            onRideInfoUpdate,
            onCategorySelected,
            onCommunityUpdate,
            NoOpAction.actionFive,
            onSave,
            onDismiss,
            onConfirm,
        )
}

@Composable
fun RideEditorScreen(
    recurringRideId: String,
    viewModel: RideStateHolder,
    onNavigate: (String) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Keyed on Unit, so the fetch runs once when the screen enters composition and is not
    // relaunched if recurringRideId later changes.
    LaunchedEffect(Unit) {
        viewModel.getRecurringRideById(recurringRideId)
    }

    // Recomposes on every new uiState value; until the fetch completes, the form shows whatever
    // state the flow already holds.
    val state = viewModel.uiState.collectAsState().value

    RideEditor(
        state.title,
        state.note,
        state.days,
        state.time,
        state.description,
        state.notes,
        state.classification,
        state.isRecurring,
        state.isEnabled,
        state.communities,
        onNavigate,
        viewModel::onSwapEndpointsClick,
        viewModel::onRideDayClick,
        viewModel::onTimeUpdate,
        viewModel::onTitleUpdate,
        viewModel::onRideInfoUpdate,
        viewModel::updateCommunity,
        viewModel::onCategorySelected,
        viewModel::save,
        onDismiss,
        onConfirm,
    )
}
