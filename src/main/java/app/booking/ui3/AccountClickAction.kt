/*
 * Zero-argument click callback that gives onSelect the whole account when kind is 0, and only its
 * identifier otherwise.
 */
package app.booking.ui3

import com.quavatra.biz.api.msc.model.BillingAccount

class AccountClickAction(
    private val onSelect: (Any?) -> Unit,
    private val account: BillingAccount,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            0 -> this.onSelect(this.account)
            else -> this.onSelect(this.account.identifier)
        }
    }
}
