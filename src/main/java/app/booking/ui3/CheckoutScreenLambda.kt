/*
 * Adapts a (Composer, Int) lambda call into BillingComponents.billingSection, forwarding the view
 * state and all eighteen callbacks in their declaration order, followed by the Composer.
 */
package app.booking.ui3

import androidx.compose.runtime.Composer

class CheckoutScreenLambda(
    private val viewModel: BookingCreationViewState,
    private val onLearnMore: ActionDispatcher,
    private val onTerms: ActionDispatcher,
    private val onSupport: BookingDialogAction,
    private val onSelectMethod: BookingActionDispatcher,
    private val onSelectAccount: BookingActionDispatcher,
    private val onEditBilling: ActionDispatcher,
    private val onApply: CallbackDispatcher,
    private val onConfirm: ActionDispatcher,
    private val onDismiss: ActionDispatcher,
    private val onCancel: CallbackDispatcher,
    private val onRetry: CallbackDispatcher,
    private val onOpen: ActionDispatcher,
    private val onChange: ActionDispatcher,
    private val onClose: CallbackDispatcher,
    private val onSelect: ActionDispatcher,
    private val onBack: CallbackDispatcher,
    private val onFinish: CallbackDispatcher,
    private val onNavigateUp: BookingDialogAction,
    private val `$changed`: Int,
    private val `$changed1`: Int
) : (Composer, Int) -> Unit {
    /**
     * The Int argument is not read; the two flags stored at construction are passed instead. `or
     * 1` forces the lowest bit of the first one on, so a stored value of 4 arrives as 5 and 5
     * stays 5, while $changed1 is passed unchanged.
     */
    override fun invoke(p0: Composer, p1: Int) {
        BillingComponents.billingSection(
            viewModel,
            onLearnMore,
            onTerms,
            onSupport,
            onSelectMethod,
            onSelectAccount,
            onEditBilling,
            onApply,
            onConfirm,
            onDismiss,
            onCancel,
            onRetry,
            onOpen,
            onChange,
            onClose,
            onSelect,
            onBack,
            onFinish,
            onNavigateUp,
            p0,
            `$changed` or 1,
            `$changed1`
        )
    }
}
