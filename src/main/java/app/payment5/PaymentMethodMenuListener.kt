/*
 * Opens a popup menu anchored to the clicked view for one payment card. A change-payment entry
 * wired to action 0 is added first, but only when canEdit is false. The remove entry, wired to
 * action 1, is always added. A new menu and new listeners are built on every click.
 */
package app.payment5
import com.quavatra.android.fluidhub.R

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import com.quavatra.android.fluidhub.ui.feature.payment.custom.view.method.PaymentMethodCard

internal class PaymentMethodMenuListener(
    private val context: Context,
    private val canEdit: Boolean,
    private val card: PaymentMethodCard,

) : View.OnClickListener {
    override fun onClick(view: View) {

        var menu = PopupMenu(context, view);
        if(!canEdit) {
            menu.menu.add(R.string.button_change_payment).setOnMenuItemClickListener(
                PaymentMenuItemClickListener(card = card, action = 0)
            )
        }
        menu.menu.add(R.string.button_remove_payment).setOnMenuItemClickListener(
            PaymentMenuItemClickListener(card = card, action = 1)
        )
        menu.show()
    }
}
