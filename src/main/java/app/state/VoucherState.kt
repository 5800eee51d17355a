package app.state

/** The voucher screen's state: the code the user typed. [State] holds it as its text. */
interface VoucherState {
    val voucherCode: String
}
