package app.holder

import android.graphics.Bitmap
import com.quavatra.biz.api.msc.model.BillingAccount
import com.quavatra.biz.api.msc.model.PaymentMethod

/**
 * One row of a payment list: a billing account or a payment method, with its icon, texts and allowance figures, and
 * the callback that a click on the row reports the account or method to. The data-binding layouts read the fields.
 */
data class PaymentAccountOrMethodItem(
    @JvmField val iconRes: Int? = null,
    @JvmField val iconBitmap: Bitmap? = null,
    @JvmField val textTop: String? = null,
    @JvmField val textBottom: String? = null,
    @JvmField val allowanceTextLeft: String? = null,
    @JvmField val allowanceTextRight: String? = null,
    @JvmField val allowanceTextTopRight: String? = null,
    @JvmField val allowanceTextColorTopRight: Int = 0,
    @JvmField val showRadioButton: Boolean = false,
    @JvmField val isRadioButtonSelected: Boolean = false,
    @JvmField val canEdit: Boolean = false,
    @JvmField val paymentMethod: PaymentMethod? = null,
    @JvmField val billingAccount: BillingAccount? = null,
    @JvmField val onPaymentMethodSelected: ((PaymentMethod) -> Unit)? = null,
    @JvmField val onBillingAccountSelected: ((BillingAccount) -> Unit)? = null
)
