/*
 * State variant that carries only the voucher code, handed to State.
 */
package app.state

data class Active(
    override val voucherCode: String,
) : State(voucherCode)
