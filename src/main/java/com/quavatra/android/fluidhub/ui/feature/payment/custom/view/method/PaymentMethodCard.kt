/*
 * Shows one payment method option through a data binding and attaches a menu listener to its
 * badge. setDto binds the option and builds a PaymentMethodMenuListener from the context, the
 * option's selected flag and this card. A null option changes nothing.
 */
package com.quavatra.android.fluidhub.ui.feature.payment.custom.view.method

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.PaymentMethodItemBinding
import app.payment5.PaymentMethodMenuListener
import app.payment5.PaymentMethodOption

class PaymentMethodCard(
  context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    internal val binding: PaymentMethodItemBinding =
            PaymentMethodItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDto(
            paymentMethodDto: PaymentMethodOption?
    ) {
        paymentMethodDto?.let {
            binding.setItem(it)
            binding.badgeView.setOnClickListener(PaymentMethodMenuListener(
                    context, it.selected, this))
        }
    }
}
