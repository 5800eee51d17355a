/*
 * Built by BookingUiMapper.toConfirmation for one payment method; iconRes holds a drawable
 * resource id.
 */
package app.booking10

import androidx.annotation.DrawableRes
import com.quavatra.biz.api.msc.model.PaymentMethod

data class PaymentMethodBookingConfirmation(
    val reference: String,
    @DrawableRes val iconRes: Int,
    val title: String?,
    val subtitle: String?,
    val type: PaymentMethod.Type
)
