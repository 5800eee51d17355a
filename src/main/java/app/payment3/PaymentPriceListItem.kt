/*
 * Holds the texts and flags for one price-list row; only the two top texts are required.
 */
package app.payment3

data class PaymentPriceListItem(
    val textTop: String?,
    val textTopRight: String?,
    val textBottom: String? = null,
    val textBold: Boolean = false,
    val showFailedLabel: Boolean = false,
) {
    val textBoldAlias: Boolean get() = textBold
}
