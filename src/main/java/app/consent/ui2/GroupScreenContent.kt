/*
 * Renders the group registration form for a RegistrationState, as an object that is called with
 * the padding from its enclosing layout. While the state is still initial it shows only a
 * full-size loading indicator. Otherwise a vertically scrolling column shows the name field, an
 * animated error line, the description field, info text, the group list when there are groups, and
 * an optional card with actions. The callback fields are passed straight to the child composables,
 * and the keyboard controller is used only to hide the keyboard when Done is pressed.
 */
package app.consent.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.about.msp.ViewModelCallback
import app.auth.flow.ErrorRegistrationState
import app.auth.flow.InitialRegistrationState
import app.auth.flow.RegistrationState
import app.auth.flow.SubmittingRegistrationState
import app.ui.handlers.ActionHandler

class GroupScreenContent(
    val state: RegistrationState,
    val showTitle: Boolean,
    val enabled: Boolean,
    val onSubmit: ViewModelCallback,
    val textState: SoftwareKeyboardController?,
    val onDelete: ViewModelCallback,
    val onEdit: ViewModelCallback,
    val isSelectable: Boolean,
    val onItemClick: ViewModelCallback,
    val onMemberClick: ViewModelCallback,
    val showInvite: Boolean,
    val showBanner: Boolean,
    val onRetry: ViewModelCallback,
    val onAction: ActionHandler,
) {

    /**
     * The padding is applied to the form column but not to the loading indicator, which fills the
     * whole space.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reads the property once into a local, so every type check and field read below uses the
        // same state value.
        val state = this.state
        // Returns early so that none of the form composes until the state moves past
        // InitialRegistrationState.
        if (state is InitialRegistrationState) {
            LoadingIndicator(Modifier.fillMaxSize())
            return
        }
        // The layout padding and the 12dp side padding come before verticalScroll, so both sit
        // outside the scrolling area and the scrolled content stays inset on every side.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 12.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(12.dp))
            // The Done action is remembered with the controller as its key, so one lambda is
            // reused across recompositions until the controller changes; a null controller makes
            // Done do nothing.
            GroupNameField(
                state.name,
                showTitle,
                enabled,
                onSubmit,
                KeyboardActions(onDone = remember(textState) { { textState?.hide() } }),
            )
            // The error line fades in and out and is visible only while the state is an
            // ErrorRegistrationState.
            AnimatedVisibility(visible = state is ErrorRegistrationState) {
                NameErrorMessage()
            }
            // The eighth argument is true only while the state is a SubmittingRegistrationState,
            // and the description field gets its own Done action built the same way as the name
            // field's.
            GroupDescriptionField(
                Modifier.padding(top = 8.dp).fillMaxWidth(),
                state.description,
                state.isDescriptionError,
                onDelete,
                KeyboardActions(onDone = remember(textState) { { textState?.hide() } }),
                onEdit,
                state is SubmittingRegistrationState,
                isSelectable,
            )
            Spacer(Modifier.height(12.dp))
            GroupInfoText(state.info)
            // The list is composed only when userGroups is neither null nor empty, and the !!
            // below depends on this check.
            if (!state.userGroups.isNullOrEmpty()) {
                GroupRegistrationList(
                    state.userGroups!!,
                    state.registration,
                    onItemClick,
                    state.selectedGroupId,
                    onMemberClick,
                )
            }
            // The divider and card appear when either flag is set, and both flags are passed on so
            // GroupActionsContent can choose what to show inside the card.
            if (showInvite || showBanner) {
                GroupSectionDivider()
                Card(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                    shape = RoundedCornerShape(12.dp),
                ) {
                    GroupActionsContent(showInvite, state, onRetry, onAction, isSelectable, showBanner)
                }
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}
