/*
 * Re-invokes one of three screen composables (LocationDetails, ScreenComponents.ScreenContent or
 * PaymentComponents.PaymentContent) with arguments captured at construction. Each public
 * constructor fixes switchValue to 0, 1 or 2 and packs its arguments into shared slots whose names
 * do not always match their contents; invoke casts them back to the types that constructor took.
 * The private primary constructor limits switchValue to these three values, so each cast in invoke
 * matches its constructor.
 */
@file:Suppress("UNCHECKED_CAST")

package app.location

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.location.model.LocationViewState
import app.payment.PaymentState
import app.screens.ScreenComponents
import app.screens.ScreenState
import app.ui.compose.PaymentComponents
import kotlin.jvm.internal.Lambda

// Restart lambda for three screen composables that share the same set of captured arguments.
class StationComposeLambda private constructor(
    val switchValue: Int,
    val handler: Any?,
    val options: Any?,
    val bookNow: Function1<Any?, Unit>,
    val bookLater: Function0<Unit>,
    val onProductInfo: Function<*>,
    val onPromoCode: Function<*>,
    val onCancel: Function<*>,
    val onPaymentSettings: Function<*>,
    val onPaymentInfo: Function1<Any?, Unit>,
    val onPayNow: Function1<Any?, Unit>,
    val onCancelPayment: Any?,
    val changedFlags: Int,
    val changedFlags1: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Variant 1 for ScreenContent: the Modifier goes into handler and the ScreenState into
     * options.
     */
    constructor(
        modifier: Modifier,
        screenState: ScreenState,
        bookNow: Function1<Any?, Unit>,
        bookLater: Function0<Unit>,
        onProductInfo: Function0<Unit>,
        onPromoCode: Function0<Unit>,
        onCancel: Function2<Any?, Any?, Unit>,
        onPaymentSettings: Function0<Unit>,
        onPaymentInfo: Function1<Any?, Unit>,
        onPayNow: Function1<Any?, Unit>,
        onCancelPayment: Function1<Any?, Unit>,
        changedFlags: Int,
        changedFlags1: Int
    ) : this(
        1, modifier, screenState, bookNow, bookLater, onProductInfo, onPromoCode, onCancel,
        onPaymentSettings, onPaymentInfo, onPayNow, onCancelPayment, changedFlags, changedFlags1
    )

    /**
     * Variant 2 for PaymentContent: the PaymentState is stored in the onCancelPayment slot and the
     * options function in options, while bookLater keeps its own slot even though it is the second
     * parameter here.
     */
    constructor(
        modifier: Modifier,
        bookLater: Function0<Unit>,
        paymentState: PaymentState,
        bookNow: Function1<Any?, Unit>,
        options: Function0<Unit>,
        onPaymentInfo: Function1<Any?, Unit>,
        onPayNow: Function1<Any?, Unit>,
        onProductInfo: Function0<Unit>,
        onPromoCode: Function0<Unit>,
        onPaymentSettings: Function0<Unit>,
        onCancel: Function0<Unit>,
        changedFlags: Int,
        changedFlags1: Int
    ) : this(
        2, modifier, options, bookNow, bookLater, onProductInfo, onPromoCode, onCancel,
        onPaymentSettings, onPaymentInfo, onPayNow, paymentState, changedFlags, changedFlags1
    )

    /**
     * Variant 0 for LocationDetails: the view state goes into handler and every callback into the
     * slot of its own name.
     */
    constructor(
        viewState: LocationViewState,
        bookNow: Function1<Any?, Unit>,
        onPaymentInfo: Function1<Any?, Unit>,
        onPayNow: Function1<Any?, Unit>,
        onCancelPayment: Function1<Any?, Unit>,
        options: Function1<Any?, Unit>,
        onCancel: Function2<Any?, Any?, Unit>,
        onProductInfo: Function1<Any?, Unit>,
        onPromoCode: Function1<Any?, Unit>,
        onPaymentSettings: Function1<Any?, Unit>,
        bookLater: Function0<Unit>,
        changedFlags: Int,
        changedFlags1: Int
    ) : this(
        0, viewState, options, bookNow, bookLater, onProductInfo, onPromoCode, onCancel,
        onPaymentSettings, onPaymentInfo, onPayNow, onCancelPayment, changedFlags, changedFlags1
    )

    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 of the first mask marks the call as forced so the callee does not skip; the force
        // bit lives only in the first mask, so changedFlags1 gets no OR. Two masks are captured
        // because each callee takes eleven parameters, more than a single changed mask covers.
        val flags: Int = updateChangedFlags(changedFlags or 1)
        val flags1: Int = updateChangedFlags(changedFlags1)

        // switchValue 2 reaches the else branch; no other value can be set.
        when (switchValue) {
            // Arguments follow the order of the variant 0 constructor, so the captured callbacks
            // reach LocationDetails in the order they were given.
            0 -> LocationDetails(
                handler as LocationViewState,
                bookNow,
                onPaymentInfo,
                onPayNow,
                onCancelPayment as Function1<Any?, Unit>,
                options as Function1<Any?, Unit>,
                onCancel as Function2<Any?, Any?, Unit>,
                onProductInfo as Function1<Any?, Unit>,
                onPromoCode as Function1<Any?, Unit>,
                onPaymentSettings as Function1<Any?, Unit>,
                bookLater,
                p1,
                flags,
                flags1
            )

            1 -> ScreenComponents.ScreenContent(
                handler as Modifier,
                options as ScreenState,
                bookNow,
                bookLater,
                onProductInfo as Function0<Unit>,
                onPromoCode as Function0<Unit>,
                onCancel as Function2<Any?, Any?, Unit>,
                onPaymentSettings as Function0<Unit>,
                onPaymentInfo,
                onPayNow,
                onCancelPayment as Function1<Any?, Unit>,
                p1,
                flags,
                flags1
            )

            else -> PaymentComponents.PaymentContent(
                handler as Modifier,
                bookLater,
                onCancelPayment as PaymentState,
                bookNow,
                options as Function0<Unit>,
                onPaymentInfo,
                onPayNow,
                onProductInfo as Function0<Unit>,
                onPromoCode as Function0<Unit>,
                onPaymentSettings as Function0<Unit>,
                onCancel as Function0<Unit>,
                p1,
                flags,
                flags1
            )
        }
    }
}
