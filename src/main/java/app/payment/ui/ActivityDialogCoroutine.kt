/*
 * Suspends on execute with the activity's event tag and payment result launcher, and only when
 * that returns PaymentOutcome.Added does it set up and show a PaymentDialog.
 */
package app.payment.ui

import app.billing.PaymentOutcome
import app.dialog.PaymentDialog
import com.quavatra.android.fluidhub.ui.feature.payment.PaymentMethodsActivity

internal suspend fun PaymentMethodsActivity.activityDialogCoroutine() {
    val state =
        execute(state = eventTag(), result = paymentResultLauncher)
    if (state == PaymentOutcome.Added) {
        PaymentDialog(this).apply {
            setup()
            setOnDismiss(com.ixsafen.android.sdk.capture.ui.proofOfAddress.a_2(2))
            show()
        }
    }
}
