/*
 * Bundles the chosen product with the booking note and the product-terms consent flags.
 */
package app.booking.creation

import com.quavatra.biz.api.msc.model.Product

data class BookingCreationProduct(
    val product: Product?,
    val bookingNote: String,
    val hasGivenConsent: Boolean,
    val needsExplicitProductTermsConsent: Boolean,
)
