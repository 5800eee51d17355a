package app.ui.event

import java.time.Instant

// TODO Move to the "Transition" supertype
data class ShowDebugView(val trustedTime: Instant?) : UiEvent()
