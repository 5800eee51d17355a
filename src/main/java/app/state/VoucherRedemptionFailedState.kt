/*
 * State variant for a rejected voucher, keeping the code and an optional error message.
 */
package app.state

data class VoucherRedemptionFailed(
    override val voucherCode: String,
    val errorMessage: String?,
) : State(voucherCode)
