/*
 * Draws one payment method as a row with an icon picked by the method's type, followed by a text
 * label built from the same PaymentMethodInfo. For cards, the brand sets both the icon and the
 * brand word. For credit accounts, the icon depends on which billing category list in the mapping
 * holds the account's category code. Types other than card, bank, credit account and cash get no
 * icon and empty text.
 */
package app.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.R.drawable
import app.R.string
import app.compose.content2.LocalTypography
import androidx.compose.material.Text
import app.ui2.RemoteImage
import app.util.decodeBitmap
import com.quavatra.android.fluidhub.common.config.BillingCategoryMapping
import com.quavatra.biz.api.msc.model.PaymentMethodCardDetails
import com.quavatra.biz.api.msc.model.PaymentMethodInfo
import com.quavatra.biz.api.msc.model.PaymentMethodInfoType
import com.google.firebase.components.i

@Composable
fun PaymentMethodRow(paymentMethodInfo: PaymentMethodInfo, configuredBillingCategories: BillingCategoryMapping) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        when (paymentMethodInfo.type) {
            PaymentMethodInfoType.CARD -> {
                val icon =
                    when (paymentMethodInfo.cardDetails?.brand) {
                        PaymentMethodCardDetails.Brand.VISA -> drawable.visa
                        PaymentMethodCardDetails.Brand.MASTERCARD -> drawable.mastercard
                        PaymentMethodCardDetails.Brand.AMEX -> drawable.amex
                        PaymentMethodCardDetails.Brand.UNKNOWN -> drawable.unknown_card
                        else -> drawable.generic_creditcard
                    }
                RemoteImage(resource = icon)
            }

            PaymentMethodInfoType.BANK -> RemoteImage(resource = drawable.bank)
            PaymentMethodInfoType.CREDIT_ACCOUNT ->
                paymentMethodInfo.creditAccountDetails?.let {
                    val icon =
                        if (configuredBillingCategories.voucher.contains(it.billingCategoryCode)) {
                            drawable.clipboard_coins
                        } else if (configuredBillingCategories.allowance.contains(it.billingCategoryCode)) {
                            drawable.coupon
                        } else {
                            drawable.credit
                        }
                    // The account's own icon is decoded here and passed along with the category
                    // icon as its fallback.
                    val icon900 = it.icon.decodeBitmap()
                    RemoteImage(bitmap900 = icon900, fallbackResource = icon)
                }

            PaymentMethodInfoType.CASH -> RemoteImage(resource = drawable.cash)
            else -> Unit // No icon for other payment types
        }
        val text =
            when (paymentMethodInfo.type) {
                PaymentMethodInfoType.CARD -> {
                    val brand =
                        when (paymentMethodInfo.cardDetails?.brand) {
                            PaymentMethodCardDetails.Brand.VISA -> i.K(string.payment_card_brand_visa, currentComposer)
                            PaymentMethodCardDetails.Brand.MASTERCARD -> i.K(string.payment_card_brand_mastercard, currentComposer)
                            PaymentMethodCardDetails.Brand.AMEX -> i.K(string.payment_card_brand_amex, currentComposer)
                            else -> null // Show just last 4 digits
                        }
                    val last4 = paymentMethodInfo.cardDetails?.last4?.let { "****$it" }
                    // Example: last4 "4242" with VISA gives the brand string, a space, then
                    // "****4242"; with no brand only "****4242" shows, and with neither the text
                    // is empty.
                    listOfNotNull(brand, last4).joinToString(" ")
                }

                // The account's own name is used first, with the generic credit account string as
                // fallback.
                PaymentMethodInfoType.CREDIT_ACCOUNT ->
                    paymentMethodInfo.creditAccountDetails?.name
                        ?: i.K(string.payment_method_creditaccount, currentComposer)

                // Bank rows show the IBAN as stored, or empty text when bankDetails or its iban is
                // null.
                PaymentMethodInfoType.BANK -> paymentMethodInfo.bankDetails?.iban ?: ""
                PaymentMethodInfoType.CASH -> i.K(string.payment_method_cash, currentComposer)
                else -> ""
            }
        Text(style = LocalTypography.current.bodyLarge, text = text)
    }
}
