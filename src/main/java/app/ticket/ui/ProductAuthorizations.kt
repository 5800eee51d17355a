/*
 * Bundles one product's authorizations from two API models with display flags and the clock later
 * used to evaluate them; productName, the PriveRex list and the clock have no defaults.
 */
package app.ticket.ui

import app.favorites.NtpClockProvider
import com.quavatra.biz.api.msc.model.PriveRexTicketAuthorization
import com.quavatra.biz.api.msc.model.ProductTicketAuthorization

data class ProductAuthorizations(
    val productName: String?,
    val authorizationsPriveRex: List<PriveRexTicketAuthorization>?,
    val authorizationsProductTicket: List<ProductTicketAuthorization>? = null,
    val showHeaderText: Boolean = true,
    val forceTravelClassTopRight: Boolean = false,
    val trustedTimeProvider: NtpClockProvider
)
