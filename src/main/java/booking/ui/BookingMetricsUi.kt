/*
 * Groups a booking's total, payment method, billing categories, calories and carbon emissions for
 * the UI. Only configuredBillingCategories is non-null.
 */
package booking.ui

import com.quavatra.android.fluidhub.common.config.BillingCategoryMapping
import com.quavatra.biz.api.msc.model.LabeledMultiPrice
import com.quavatra.biz.api.msc.model.PaymentMethodInfo

data class BookingMetricsUi(
    val total: LabeledMultiPrice?,
    val paymentMethodInfo: PaymentMethodInfo?,
    val configuredBillingCategories: BillingCategoryMapping,
    val calories: Int?,
    val carbonEmissions: Int?,
)
