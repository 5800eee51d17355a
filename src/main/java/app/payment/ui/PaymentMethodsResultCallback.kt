/*
 * Turns activity results and refresh events into reloads of the payment methods. A RESULT_OK from
 * the launcher refreshes the activity's view model directly, and other result codes do nothing.
 */
package app.payment.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.refresh.RefreshListener
import app.ui.binding.PaymentMethodsBinding
import com.quavatra.android.fluidhub.ui.feature.payment.PaymentMethodsActivity

class PaymentMethodsResultCallback(private val activity : PaymentMethodsActivity) :
    ActivityResultCallback<ActivityResult>,
    RefreshListener {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.paymentMethodsViewModel.refresh()
        }
    }

    /**
     * The cast throws if the binding is of another type, and the refresh is skipped when the
     * binding has no view model.
     */
    override fun onPaymentMethodsRefresh() {
        (activity.binding as PaymentMethodsBinding).viewModel?.refresh()
    }
}
