/*
 * Shows a booking's payment panel: a title and price lines from the card's labeled total, an
 * optional receipt button, and a list of the payment methods used. setData fills the views from a
 * BookingDetailPaymentCard and fades the whole panel out when there is no card or no total. Each
 * payment method info is mapped to a list item with a text, an optional icon resource and, for
 * credit accounts only, a decoded bitmap.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ListPanelBinding
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.PaymentMethodCardDetails
import com.quavatra.biz.api.msc.model.PaymentMethodInfoType
import app.availability3.AppContextHolder as ResourceStrings
import decoration.SpacingDecoration
import extensions.fadeIn
import extensions.fadeOut
import app.format.DisplayFormatter
import app.util.decodeBitmap
import app.holder.PaymentAccountOrMethodItem
import app.holder.PaymentItemAdapter
import app.payment2.BookingDetailPaymentCard
import app.booking3.BookingUtils

class BookingDetailPaymentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child as soon as
     * the view is constructed.
     */
    val binding: ListPanelBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.list_panel,
            this, true
        )

    /**
     * Can be called more than once; each call rebuilds the list with a new adapter.
     */
    fun setData(dto: BookingDetailPaymentCard?) {
        // Set only once a total is shown; a null card or a null total leaves it false, so the
        // panel is hidden at the end.
        var shown = false
        dto?.apply {
            totalLabeledMultiPrice?.apply {
                with(binding) {
                    titleView.apply {
                        text = label
                        fadeIn(false)
                    }
                    subtitleView.apply {
                        // Each price becomes its own line, e.g. two prices give two formatted
                        // lines joined by a newline.
                        text = prices.map { DisplayFormatter.formatPrice(it, true) }
                            .joinToString("\n")
                        fadeIn(false)
                    }
                    // Without a receipt action no listener is set here; the callback gets the
                    // whole card, not only the total.
                    onShowReceiptClickAction?.apply {
                        actionButton.setButtonClickListener { invoke(dto) }
                    }
                    // Null when the card has no payment method infos; a null entry in the list
                    // still becomes an item with no text, icon or bitmap.
                    val items =
                        paymentMethodInfos?.map { pmi ->
                            val text =
                                when (pmi?.type) {
                                    PaymentMethodInfoType.CREDIT_ACCOUNT ->
                                        pmi.creditAccountDetails?.name

                                    PaymentMethodInfoType.BANK ->
                                        DisplayFormatter.formatBankDetails(pmi.bankDetails)

                                    // A card's text is built from its brand name and last four
                                    // digits.
                                    PaymentMethodInfoType.CARD ->
                                        pmi.cardDetails?.let { BookingUtils.formatName(it.brand?.name, it.last4) }

                                    PaymentMethodInfoType.INVOICE ->
                                        ResourceStrings.context.getString(R.string.pay_on_the_spot)
                                    else -> null
                                }
                            // Credit accounts get no icon resource here, and card brands other
                            // than the three listed fall back to the default icon.
                            val icon =
                                when (pmi?.type) {
                                    PaymentMethodInfoType.CARD ->
                                        when (pmi.cardDetails?.brand) {
                                            PaymentMethodCardDetails.Brand.VISA -> R.drawable.payment_visa
                                            PaymentMethodCardDetails.Brand.MASTERCARD -> R.drawable.payment_mastercard
                                            PaymentMethodCardDetails.Brand.AMEX -> R.drawable.payment_amex_green
                                            else -> R.drawable.default_icon
                                        }

                                    PaymentMethodInfoType.BANK ->
                                        R.drawable.payment_sepa

                                    PaymentMethodInfoType.INVOICE ->
                                        R.drawable.invoice

                                    else -> null
                                }
                            // Only credit accounts carry a bitmap, decoded from the account's own
                            // icon data.
                            val bitmap =
                                if (pmi?.type == PaymentMethodInfoType.CREDIT_ACCOUNT) {
                                    pmi.creditAccountDetails?.icon?.let { decodeBitmap(it) }
                                } else {
                                    null
                                }
                            PaymentAccountOrMethodItem(
                                iconBitmap = bitmap,
                                iconRes = icon,
                                textTop = text
                            )
                        }
                    // An empty list still takes this branch and shows the list with no rows; only
                    // a null list hides it.
                    if (items != null) {
                        val itemAdapter = PaymentItemAdapter()
                        itemList.apply {
                            layoutManager = LinearLayoutManager(this.context)
                            adapter = itemAdapter
                            // Checked so that repeated setData calls do not stack another 8
                            // spacing decoration on the same list.
                            if (itemDecorationCount == 0) addItemDecoration(SpacingDecoration(8))
                            itemAdapter.initItems(items)
                            fadeIn(false)
                        }
                    } else {
                        binding.itemList.fadeOut(false)
                    }
                    // Shows the panel once its title, prices and list are set.
                    fadeIn(false)
                }
                shown = true
            }
        }
        if (!shown) {
            fadeOut(false)
        }
    }
}
