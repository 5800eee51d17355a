/*
 * Asks the provider to delete the referenced method; on success it reloads the list and then posts
 * the deleted snackbar, otherwise it posts the unsupported one, and either way it clears loading.
 */
package app.payment.ui

import app.util.lazy.ActionOptions
import com.quavatra.android.fluidhub.R

suspend fun PaymentMethodsViewModel.deletePaymentMethodCoroutine(paymentMethodReference: String) {
    val isPaymentMethodDeleted =
        paymentProvider.deletePaymentMethod(paymentMethodReference)
    if (!isPaymentMethodDeleted) {
        postSnackbar(ActionOptions(true, R.string.unsupported, null))
    } else {
        loadPaymentMethods()
        postSnackbar(ActionOptions(true, R.string.deleted, null))
    }
    setLoading(isLoading = false)
}
