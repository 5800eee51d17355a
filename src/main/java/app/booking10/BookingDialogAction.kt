/*
 * Gives the booking screen a no-argument callback: kind 0 dismisses the fragment's dialog, and any
 * other value navigates to product selection for the fragment's product.
 */
package app.booking10

import app.ui.event.ProductSelection2

class BookingDialogAction(
    private val fragment: BookingCreationFragment,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> fragment.dialog?.dismiss()
            else -> {
                fragment.product?.let { product ->
                    fragment.navigator.navigate(ProductSelection2(product))
                }
            }
        }
    }
}
