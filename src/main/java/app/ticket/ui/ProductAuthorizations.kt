package app.ticket.ui

import app.favorites.NtpClockProvider

/**
 * The trusted clock is carried so that items can run applyTrustedTime.
 */
data class ProductAuthorizations(
    val productName: String?,
    val authorizationsPriveRex: List<AuthorizationItem>?,
    val authorizationsProductTicket: List<AuthorizationItem>? = null,
    val showHeaderText: Boolean = true,
    val forceTravelClassTopRight: Boolean = false,
    val trustedTimeProvider: NtpClockProvider
)
