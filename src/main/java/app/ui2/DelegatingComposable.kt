/*
 * Stores a text, an enabled flag, a click callback, a changed mask and a selector. When the
 * composer invokes it as a two-argument composable function, it forwards the text, flag and
 * callback to one of six composables picked by flags. The three constructors only reorder their
 * parameters, and each one fills the same five fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import app.msc.mapping2.BookingDetailsKt
import app.booking10.BookingActionDispatcher
import app.coupon.ui2.CouponSelectAction
import app.features.FeatureList
import app.state2.UiHelpers
import app.ui5.AppScreens
import app.ui8.CallbackDispatcher
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

/**
 * Calls one of several composables, chosen by [flags], with [text], [enabled] and [onClick].
 */
class DelegatingComposable : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val flags: Int
    val text: String
    val enabled: Boolean
    val onClick: Function0<*>
    val changed: Int

    constructor(text: String, enabled: Boolean, onClick: Function0<*>, changed: Int, flags: Int) : super(2) {
        this.flags = flags
        this.text = text
        this.enabled = enabled
        this.onClick = onClick
        this.changed = changed
    }

    /**
     * onClick arrives as Any and is cast here at construction, so a value that is not a Function0
     * fails with ClassCastException now rather than later in invoke.
     */
    constructor(enabled: Boolean, onClick: Any, text: String, changed: Int, flags: Int) : super(2) {
        this.flags = flags
        this.enabled = enabled
        this.onClick = onClick as Function0<*>
        this.text = text
        this.changed = changed
    }

    constructor(enabled: Boolean, text: String, onClick: Function0<*>, changed: Int, flags: Int) : super(2) {
        this.flags = flags
        this.enabled = enabled
        this.text = text
        this.onClick = onClick
        this.changed = changed
    }

    override fun invoke(composer: Composer, changed: Int) {
        val text = this.text
        val enabled = this.enabled
        val onClick = this.onClick
        // The changed argument given to invoke is ignored. The stored mask with its lowest bit
        // forced on (for example 4 becomes 5) goes through updateChangedFlags and is handed to the
        // chosen target.
        val changed = updateChangedFlags(this.changed or 1)
        val flags = this.flags

        // Values 0 to 4 each pick a target directly, and every other value, negative ones
        // included, takes the else branch. Branches 2, 3 and else cast onClick to a narrower type,
        // so any other kind of function throws ClassCastException there.
        when (flags) {
            0 -> ComposeComponents.TextButton(changed, composer, text, onClick, enabled)
            1 -> AppScreens.ActionButton(changed, composer, text, onClick, enabled)
            2 -> FeatureList.CouponOption(enabled, onClick as CouponSelectAction, text, composer, changed)
            3 -> com.google.firebase.messaging.r_2.K(text, enabled, onClick as CallbackDispatcher, composer, changed)
            4 -> UiHelpers.clickableTextRow(changed, composer, text, onClick, enabled)
            else -> BookingDetailsKt.showTitledSection(enabled, onClick as BookingActionDispatcher, text, composer, changed)
        }
    }
}
