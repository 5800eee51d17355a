package app.billing.result

/** Sent on app.favorites.TspAreaRepository.events when the provider areas are shown ([visible]) or hidden. */
data class VisibilityEvent(val visible: Boolean)
