/*
 * A vertical payment-method list that switches to the separate root2 view when there are no items.
 * init wires the adapter, a linear layout manager and 8-unit spacing, and it hides root2 so
 * nothing shows before the first list arrives. setPaymentItems passes the items to the adapter and
 * shows exactly one of the RecyclerView and root2, depending on whether the list is empty.
 */
package com.quavatra.android.fluidhub.ui.feature.payment.custom.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavatra.android.fluidhub.R
import app.ui.binding.PaymentMethodListBinding
import decoration.SpacingDecoration
import paymentadapter.PaymentMethodAdapter
import app.payment5.PaymentMethodOption
import viewutils.fadeIn
import viewutils.fadeOut

class PaymentMethodCardList(
  context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    private val binding: PaymentMethodListBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_payment_method_card_list, this, true)
    private val adapter = PaymentMethodAdapter()

    init {
        binding.recyclerView.apply {
            // The qualified this is needed because RecyclerView has its own adapter property,
            // which would otherwise shadow this class's field.
            adapter = this@PaymentMethodCardList.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpacingDecoration(8))
        }

        binding.root2.fadeOut(false)
    }

    fun setPaymentItems(items: List<PaymentMethodOption>?) {
        // A null list leaves the adapter and visibility unchanged. An empty list clears the
        // adapter, hides the RecyclerView and fades root2 in.
        items?.let {
            adapter.updateItems(it)
            if (it.isEmpty()) {
                binding.recyclerView.fadeOut(false)
                binding.root2.fadeIn(false)
            } else {
                binding.recyclerView.fadeIn(false)
                binding.root2.fadeOut(false)
            }
        }
    }
}
