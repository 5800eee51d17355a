/*
 * Holds one payment method's display data, a mutable selected flag, and optional delete and edit
 * callbacks.
 */
package app.payment5

class PaymentMethodOption(
    val reference: String,
    val titleRes: Int,
    val subtitle: String?,
    var selected: Boolean,
    val description: String?,
    val actionLabel: String?,
    val onDelete: ((String?) -> Any?)?,
    val onEdit: ((String?) -> Any?)?,
) {
}
