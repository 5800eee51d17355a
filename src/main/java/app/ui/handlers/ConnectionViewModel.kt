/*
 * Holds the invitation state and one-shot events that this package's extension coroutines use,
 * together with the provider, token source and config they read. State starts at
 * InvitationPending; coroutines write the mutable flows, and observers read the read-only views.
 */
package app.ui.handlers

import app.auth3.AuthGateway
import app.billing.result.CommunityConnectionsProvider
import app.model.UriData
import com.quavatra.android.fluidhub.common.config.ConfigurationSchema
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.state.BaseViewModel

class ConnectionViewModel(val communityConnectionsProvider: CommunityConnectionsProvider, val tokenProvider: AuthGateway, val config: ConfigurationSchema) : BaseViewModel() {

    val connectionState = MutableStateFlow<ConnectionInvitationViewState>(InvitationPending)
    val connectionStateFlow = connectionState.asStateFlow()

    /**
     * Uses default settings, so a value emitted while no collector is subscribed is dropped.
     */
    val refreshEvents = MutableSharedFlow<Boolean>()
    val refreshEventsFlow = refreshEvents.asSharedFlow()
    val privacyPolicyEvents = MutableSharedFlow<UriData>()
    val privacyPolicyEventsFlow = privacyPolicyEvents.asSharedFlow()
}
