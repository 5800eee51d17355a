package app.payment5

import app.ridesharing.screen.ViewModelFunctionReference

class PaymentMethodOption(
    val reference: String,
    val titleRes: Int,
    val subtitle: String?,
    var selected: Boolean,
    val description: String?,
    val actionLabel: String?,
    val onDelete: ViewModelFunctionReference?,
    val onEdit: ViewModelFunctionReference?,
) {
}
