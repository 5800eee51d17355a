/*
 * Tells DiffUtil which rows of two untyped lists are the same entity and whether their shown data
 * changed. diffMode picks one of three element types: 0 for SpendingBar, 1 for SpendingAccountItem
 * and any other value for PaymentMethodOption. Both lists must be assigned before the diff runs,
 * and every element must be of the mode's type, or the !! reads and casts throw. Identity uses a
 * key per type, while contents compare the fields listed in each branch.
 */
package app.list

import androidx.recyclerview.widget.DiffUtil
import com.quavatra.android.fluidhub.data.model.SpendingBar
import app.spending.account.SpendingAccountItem
import app.payment5.PaymentMethodOption

class SpendingBarDiffCallback(@JvmField val diffMode: Int) : DiffUtil.Callback() {
    @JvmField
    var oldItems: List<*>? = null

    @JvmField
    var newItems: List<*>? = null

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when (diffMode) {
        0 -> {
            val prev = oldItems!![oldItemPosition] as SpendingBar
            val next = newItems!![newItemPosition] as SpendingBar
            // Only runtime class, month, year and height count here, so a change in any other
            // field of the bar does not trigger a rebind.
            prev.javaClass == next.javaClass &&
                prev.month == next.month &&
                prev.year == next.year &&
                prev.height == next.height
        }

        1 -> {
            val prev = oldItems!![oldItemPosition] as SpendingAccountItem
            val next = newItems!![newItemPosition] as SpendingAccountItem
            prev.javaClass == next.javaClass &&
                prev.iconRes == next.iconRes &&
                prev.title == next.title
        }

        else -> {
            val prev = oldItems!![oldItemPosition] as PaymentMethodOption
            val next = newItems!![newItemPosition] as PaymentMethodOption
            // No class check is needed here, since DiffUtil asks about contents only for pairs
            // that areItemsTheSame accepted, and that check already compares classes.
            prev.selected == next.selected &&
                prev.subtitle == next.subtitle &&
                prev.actionLabel == next.actionLabel &&
                prev.titleRes == next.titleRes &&
                prev.description == next.description
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when (diffMode) {
        0 -> {
            val prev = oldItems!![oldItemPosition] as SpendingBar
            val next = newItems!![newItemPosition] as SpendingBar
            // The underscore keeps keys apart: month 1, year 12 gives "1_12" and month 11, year 2
            // gives "11_2", where plain joining would make both "112".
            prev.javaClass == next.javaClass &&
                "${prev.month}_${prev.year}" == "${next.month}_${next.year}"
        }

        1 -> {
            val prev = oldItems!![oldItemPosition] as SpendingAccountItem
            val next = newItems!![newItemPosition] as SpendingAccountItem
            prev.javaClass == next.javaClass &&
                prev.accountId == next.accountId
        }

        else -> {
            val prev = oldItems!![oldItemPosition] as PaymentMethodOption
            val next = newItems!![newItemPosition] as PaymentMethodOption
            prev.javaClass == next.javaClass &&
                prev.reference == next.reference
        }
    }

    /**
     * The old and new list sizes.
     */
    override fun getOldListSize(): Int = oldItems!!.size

    override fun getNewListSize(): Int = newItems!!.size
}
