/*
 * Shows one community invitation in a dialog and runs its actions through a view model scoped to
 * the hosting activity. A keyed effect starts loading the invitation, and the collected state flow
 * picks which branch the column draws. Consent and the move to the decline question are local
 * state changes: the code writes them straight into the view model's state. Join and the confirmed
 * decline run a view-model coroutine through act, which then reloads the community repository and
 * runs RefreshEventCoroutine, in that order.
 */
package app.ui.handlers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import app.favorites.CommunityRepository
import app.theme4.ThemedActivity
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.CommunityConnectionState
import kotlinx.coroutines.launch

/**
 * The community invitation of [ConsentDialogFragment] (a push's invitationCommunityId or a promoted community on
 * Home, NavigationEvent.ConnectionInvitation) over [ConnectionViewModel], as the compiled sheet draws its states: the
 * loaded invitation (the community, its message, the privacy-policy consent where the invitation has a policy, Join and,
 * unless only joining is possible, Decline; a pending request shows as such), the question before declining, and the
 * outcomes. Join confirms the connection (PUT communities/{id}/confirm), a confirmed decline declines it
 * (PUT communities/{id}/decline); after either the user's communities are loaded again (the lists refresh).
 */
@Composable
fun ConsentContent(id: String) {
    // The dialog fragment is found from the hosting view, so this composable only works inside a
    // DialogFragment's view tree.
    val fragment = LocalView.current.findFragment<DialogFragment>()
    val activity = LocalContext.current as ThemedActivity
    val viewModel: ConnectionViewModel = viewModel(viewModelStoreOwner = activity)
    val scope = rememberCoroutineScope()
    // This is null only when the fragment has no arguments; a missing key reads as false.
    val onlyJoiningPossible = fragment.arguments?.getBoolean("only_joining_possible")
    // Keyed on id, the load runs once per invitation id and reruns if the id changes, not on every
    // recomposition.
    LaunchedEffect(id) { viewModel.LoadConnectionCoroutine(id, onlyJoiningPossible) }
    val state by viewModel.connectionStateFlow.collectAsState()
    // Runs an action on the invitation, then has the communities loaded again.
    fun act(action: suspend ConnectionViewModel.() -> Unit) {
        // The scope belongs to this composition, so an action still running when the dialog leaves
        // composition is cancelled with it.
        scope.launch {
            viewModel.action()
            (viewModel.communityConnectionsProvider as CommunityRepository).reload()
            viewModel.RefreshEventCoroutine()
        }
    }
    // Every branch closes by dismissing the dialog fragment; no state is changed first.
    val close = { fragment.dismiss() }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = close) { Text(stringResource(R.string.action_close)) }
        // Read once before the when, so every branch uses the community of the current state; it
        // is null in the waiting states.
        val community = state.community
        when (val current = state) {
            is Active -> {
                Text(community?.name.orEmpty(), style = MaterialTheme.typography.h6)
                Text(community?.invitation?.message.orEmpty())
                if (community?.invitation?.privacyPolicyFileReference != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.community_privacy_policy), Modifier.weight(1f))
                        // The toggle writes the state flow directly, so the recomposition that
                        // follows redraws the branch with the new consent flag.
                        Switch(current.hasGivenConsent, { given -> viewModel.connectionState.value = ConsentUpdater.CONSENT_UPDATER(current, given) })
                    }
                }
                if (community?.state == CommunityConnectionState.REQUEST_PENDING) {
                    Text(stringResource(R.string.community_pending_title), style = MaterialTheme.typography.subtitle1)
                    Text(stringResource(R.string.community_pending_message))
                } else {
                    // Join stays disabled until hasGivenConsent is true, and it is replaced by the
                    // pending texts while a request is pending.
                    Button(onClick = { act { CheckConsentCoroutine(id) } }, enabled = current.hasGivenConsent, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.community_join_accept))
                    }
                }
                if (!current.onlyJoiningPossible) {
                    OutlinedButton(onClick = {
                        viewModel.connectionState.value = ConfirmDecline(community, current.hasGivenConsent, current.onlyJoiningPossible, current.isCommunityInBlockList)
                    }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.community_join_decline)) }
                }
            }
            is ConfirmDecline -> {
                Text(stringResource(R.string.community_invite_decline_question, community?.name.orEmpty()))
                // The confirm button runs LoadPrivacyStatusCoroutine through act, so the
                // repository reload and the refresh follow it.
                Button(onClick = { act { LoadPrivacyStatusCoroutine(id) } }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.action_decline))
                }
            }
            is AcceptedSuccess -> {
                Text(stringResource(R.string.community_invite_accepted_title, community?.name.orEmpty()), style = MaterialTheme.typography.h6)
                Text(stringResource(R.string.community_invite_accepted_message))
            }
            is AcceptedError -> Text(stringResource(R.string.community_invite_accept_error))
            is DeclinedError -> Text(stringResource(R.string.community_invite_decline_message))
            is HideInvitationSuccess -> Text(stringResource(R.string.community_invite_hidden))
            // InvitationIdle is an object and is matched by equality; the else branch shows a
            // spinner for InvitationPending, InvitationSpinner and any other state.
            InvitationIdle -> {
                Text(stringResource(R.string.community_invite_idle_title), style = MaterialTheme.typography.h6)
                Text(stringResource(R.string.community_invite_idle_message))
            }
            else -> CircularProgressIndicator()
        }
    }
}
