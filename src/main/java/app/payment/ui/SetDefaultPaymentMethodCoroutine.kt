/*
 * If the provider accepts the change, only the item with the matching reference stays selected and
 * the shared list is republished; loading is cleared either way.
 */
package app.payment.ui

internal suspend fun PaymentMethodsViewModel.setDefaultPaymentMethodCoroutine(
    paymentMethodReference: String?,
) {
    if (paymentProvider.setDefaultPaymentMethod(paymentMethodReference)) {
        paymentMethodItems.forEach { item ->
            item.selected = item.reference == paymentMethodReference
        }
        paymentMethodsLiveData.value = paymentMethodItems
    }
    setLoading(isLoading = false)
}
