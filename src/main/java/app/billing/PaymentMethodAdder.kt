package app.billing

import androidx.activity.result.ActivityResultLauncher
import app.ui.event.EventTag

/**
 * Adds a payment method for the user (DI provider 45 binds PaymentMethodLauncher): starts the provider's checkout
 * through [execute]'s navigator and result launcher. The payment screens and the booking creation hand their
 * requests to it. (Exchanger.java is the decompiled, continuation-passing form of this interface.)
 */
interface Exchanger {
    suspend fun execute(params: EventTag, launcher: ActivityResultLauncher<*>): PaymentResult
}

/** The name PaymentMethodLauncher gives the interface. */
typealias PaymentMethodAdder = Exchanger

/** How adding a payment method went: the checkout page was opened, or it failed, or the server asks to retry. */
enum class PaymentResult {
    Done,
    Retry,
    Failed,
}
