/*
 * A bottom sheet fragment that lets the user join one community, with all its state held in the
 * activity's ConnectionViewModel. When the sheet first composes, it resets the connection state,
 * starts loading the connection, and forwards privacy policy downloads to the host's callbacks.
 * The state the view model publishes picks what the sheet shows: progress, the form with consent
 * and Join, the joined or pending message, or the error. After a successful join, the sheet
 * reloads the repository to find out whether the join still awaits approval. Build the sheet with
 * newInstance so that its community id argument is set. Closing the sheet, by any path that ends
 * in onDismiss, reports to the host.
 */
package com.quavatra.android.fluidhub.ui.feature.account.communityconnections.joincommunities

import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.favorites.CommunityRepository
import app.ui.compose9.ComposeBottomSheetFragment
import app.ui.handlers.AcceptedError
import app.ui.handlers.AcceptedSuccess
import app.ui.handlers.Active
import app.ui.handlers.CheckConsentCoroutine
import app.ui.handlers.ConnectionViewModel
import app.ui.handlers.DownloadPrivacyPolicyCoroutine
import app.ui.handlers.InvitationPending
import app.ui.handlers.InvitationSpinner
import app.ui.handlers.LoadConnectionCoroutine
import callbacks.ScreenCallbacks
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.CommunityConnectionState
import kotlinx.coroutines.launch

/**
 * The sheet in which the user joins one community of JoinCommunitiesActivity's list: the community's name and
 * invitation text, the consent to its privacy policy where it has one (the policy itself is handed to [callbacks] as
 * a download), and "Join" (PUT communities/{id}/confirm through ConnectionViewModel). Closing it tells [callbacks].
 */
class JoinCommunityBottomSheet : ComposeBottomSheetFragment() {
    /** Set by the host activity when the sheet is attached. */
    var callbacks: ScreenCallbacks? = null

    /**
     * This view model is shared with the host activity and outlives this sheet, so it can still
     * hold the state a previous sheet left behind.
     */
    private val viewModel: ConnectionViewModel by activityViewModels()

    /**
     * requireArguments throws when no arguments were set, which is why newInstance is needed. A
     * bundle without the key gives an empty id.
     */
    private val communityId: String get() = requireArguments().getString(ARG_COMMUNITY_ID).orEmpty()

    @Composable
    override fun SheetContent() {
        val state by viewModel.connectionStateFlow.collectAsState()
        LaunchedEffect(communityId) {
            // The reset clears any state left on the shared view model, so the sheet shows
            // progress until the load for this community replaces it.
            viewModel.connectionState.value = InvitationPending
            // The sheet is opened from the list of communities the user can join: only joining is possible.
            viewModel.LoadConnectionCoroutine(communityId, true)
        }
        LaunchedEffect(Unit) {
            // This is keyed on Unit, so it is collected for as long as the sheet is composed.
            // callbacks is read at each event, and while it is null the events are dropped.
            viewModel.privacyPolicyEventsFlow.collect { callbacks?.onDataReceived(it) }
        }
        // After a join the connections are loaded again (the compiled flow's refresh, ActionModel kind 22), so My
        // communities and Home show the community; one that needs approval is then a pending request.
        var pending by remember { mutableStateOf(false) }
        // This runs again on every state change, but only AcceptedSuccess acts. The reload comes
        // before the lookup, so the pending check reads the refreshed connection.
        LaunchedEffect(state) {
            if (state is AcceptedSuccess) {
                val repository = viewModel.communityConnectionsProvider as CommunityRepository
                repository.reload()
                // A missing connection, or any state other than REQUEST_PENDING, leaves pending
                // false. Until the reload ends, pending stays false and the joined message shows.
                pending = repository.observeConnections(communityId)?.state == CommunityConnectionState.REQUEST_PENDING
            }
        }
        val community = state.community
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // The branch order matters. The pending message must come before plain
            // AcceptedSuccess, or it could never show. The form comes last, so a loaded community
            // shows it only when no result state applies.
            when {
                state is InvitationPending || state is InvitationSpinner ->
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())

                state is AcceptedSuccess && pending -> {
                    Text(stringResource(R.string.community_pending_title), style = MaterialTheme.typography.h6)
                    Text(stringResource(R.string.community_pending_message), style = MaterialTheme.typography.body2)
                }

                state is AcceptedSuccess -> {
                    Text(stringResource(R.string.community_invite_accepted_title, community?.name.orEmpty()),
                        style = MaterialTheme.typography.h6)
                    Text(stringResource(R.string.community_invite_accepted_message), style = MaterialTheme.typography.body2)
                }

                state is AcceptedError ->
                    Text(stringResource(R.string.community_invite_accept_error), style = MaterialTheme.typography.body2)

                community != null -> {
                    Text(community.name, style = MaterialTheme.typography.h6)
                    Text(community.invitation.message, style = MaterialTheme.typography.body2)
                    // The consent row appears only when the invitation references a privacy policy
                    // file.
                    community.invitation.privacyPolicyFileReference?.let { fileId ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Each tap publishes a new Active state that keeps the two flags, and
                            // the box redraws from that state.
                            Checkbox(
                                checked = state.hasGivenConsent,
                                onCheckedChange = { checked ->
                                    viewModel.connectionState.value = Active(
                                        community, checked, state.onlyJoiningPossible, state.isCommunityInBlockList
                                    )
                                },
                            )
                            // The download result arrives through privacyPolicyEventsFlow, which
                            // is collected above and passed on to callbacks.
                            TextButton(onClick = {
                                viewModel.viewModelScope.launch { viewModel.DownloadPrivacyPolicyCoroutine(fileId) }
                            }) { Text(stringResource(R.string.community_privacy_policy)) }
                        }
                    }
                    Button(
                        // The result replaces the state (AcceptedSuccess / AcceptedError, both keeping the community).
                        onClick = { viewModel.viewModelScope.launch { viewModel.CheckConsentCoroutine(community.id) } },
                        enabled = state.hasGivenConsent,
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    ) { Text(stringResource(R.string.community_join_accept)) }
                }
            }
            // dismiss() leads to onDismiss below, so the close button also reports onClosed.
            TextButton(onClick = { dismiss() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.common_close))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This is called after super, so the host hears of the close only once the dialog's own
        // dismissal has run.
        callbacks?.onClosed()
    }

    companion object {
        /**
         * One key serves both newInstance and the communityId getter.
         */
        private const val ARG_COMMUNITY_ID = "community_id"

        /** The sheet for the community [communityId]. */
        fun newInstance(communityId: String) = JoinCommunityBottomSheet().apply {
            // The id travels in the fragment arguments, which a recreated fragment gets back.
            arguments = bundleOf(ARG_COMMUNITY_ID to communityId)
        }
    }
}
