package app.list

import androidx.recyclerview.widget.e_2
import com.quavatra.android.fluidhub.data.model.SpendingBar
import app.spending.account.SpendingAccountItem
import app.payment5.PaymentMethodOption

/**
 * diffMode picks the element type: 0 is SpendingBar, 1 is SpendingAccountItem, and any other value
 * is PaymentMethodOption. Both lists must be assigned before diffing, or the !! accesses throw.
 */
class SpendingBarDiffCallback(@JvmField val diffMode: Int) : e_2() {
    @JvmField
    var oldItems: List<*>? = null

    @JvmField
    var newItems: List<*>? = null

    /**
     * Content check. Bars compare month, year and height; account items compare iconRes and title;
     * payment options compare selected, subtitle, actionLabel, titleRes and description.
     */
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean = when (diffMode) {
        0 -> {
            val prev = newItems!![oldItemPosition] as SpendingBar
            val next = oldItems!![newItemPosition] as SpendingBar
            prev.javaClass == next.javaClass &&
                prev.month == next.month &&
                prev.year == next.year &&
                prev.height == next.height
        }

        1 -> {
            val prev = newItems!![oldItemPosition] as SpendingAccountItem
            val next = oldItems!![newItemPosition] as SpendingAccountItem
            prev.javaClass == next.javaClass &&
                prev.iconRes == next.iconRes &&
                prev.title == next.title
        }

        else -> {
            val prev = newItems!![oldItemPosition] as PaymentMethodOption
            val next = oldItems!![newItemPosition] as PaymentMethodOption
            prev.selected == next.selected &&
                prev.subtitle == next.subtitle &&
                prev.actionLabel == next.actionLabel &&
                prev.titleRes == next.titleRes &&
                prev.description == next.description
        }
    }

    /**
     * Identity check. Bars are keyed by month and year joined with an underscore, account items by
     * accountId, and payment options by reference.
     */
    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean = when (diffMode) {
        0 -> {
            val prev = newItems!![oldItemPosition] as SpendingBar
            val next = oldItems!![newItemPosition] as SpendingBar
            prev.javaClass == next.javaClass &&
                "${prev.month}_${prev.year}" == "${next.month}_${next.year}"
        }

        1 -> {
            val prev = newItems!![oldItemPosition] as SpendingAccountItem
            val next = oldItems!![newItemPosition] as SpendingAccountItem
            prev.javaClass == next.javaClass &&
                prev.accountId == next.accountId
        }

        else -> {
            val prev = newItems!![oldItemPosition] as PaymentMethodOption
            val next = oldItems!![newItemPosition] as PaymentMethodOption
            prev.javaClass == next.javaClass &&
                prev.reference == next.reference
        }
    }

    /**
     * h and i report the old and new list sizes.
     */
    override fun h(): Int = oldItems!!.size

    override fun i(): Int = newItems!!.size
}
