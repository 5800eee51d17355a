package app.booking10

import com.quavatra.biz.api.msc.model.Product

/**
 * Updates the booking summary for the given product without an estimated cost.
 */
internal suspend fun BookingViewModel.checkRideSharingProduct(
    product: Product,
) {
    // Cost and fixed-rate flag are passed as null, unlike the priced update in loadBillingState.
    updateBookingSummary(
        productType = product.productType,
        rideSharingDetails = product.rideSharingDetails,
        estimatedCost = null,
        isFixedRate = null,
    )
}
