/*
 * Stores the arguments of one of eight composable calls in shared slots and replays that call with
 * a fresh Composer when invoked. Each constructor fixes mode and puts its values into field,
 * primaryLabel, onValueChange, enabled and error in its own order. invoke branches on mode and
 * casts each slot back to the type that constructor stored there. The generic constructor takes
 * mode as an argument and is the only one that can produce modes 1 and 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composer
import app.about.msp.ViewModelCallback
import app.booking.ui3.BillingComponents
import app.dispatch3.ReferenceDispatcher
import app.error.ScreenComposablesKt
import app.favorites3.ActionRunner
import app.ridesharing.searchagent.ActionDispatcher
import app.timeline.TimelineComponents
import app.trip.load.ActionModel
import app.ui.compose5.ComposeHelpers
import com.quavatra.biz.api.msc.model.Field
import com.quavatra.biz.api.msc.model.LocationBase
import com.quavatra.biz.api.msc.model.Price
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.material.SwitchImpl
import androidx.compose.material.SwitchColors
import androidx.compose.runtime.updateChangedFlags

class MultiCaseComposableLambda : Function2<Composer, Int, Unit> {
    /**
     * Set by the constructor; any value outside 0 to 6 sends invoke to fieldImageEditor.
     */
    val mode: Int
    val field: Any?
    val primaryLabel: Any?
    val onValueChange: Any?
    val enabled: Boolean
    val error: Boolean
    val changedFlags: Int

    /**
     * Mode 7 has no branch of its own in invoke and reaches fieldImageEditor through the final
     * else.
     */
    constructor(field: Field?, bitmap: Bitmap?, change: Function2<*, *, *>?, isEnabled: Boolean, isSelected: Boolean, changedFlags: Int) : super() {
        this.mode = 7
        this.field = field
        this.primaryLabel = bitmap
        this.onValueChange = change
        this.enabled = isEnabled
        this.error = isSelected
        this.changedFlags = changedFlags
    }

    /**
     * Mode 6 keeps the title in field and the price in primaryLabel, and stores hasError in
     * enabled and isExpanded in error; invoke passes them to priceRow in that order.
     */
    constructor(price: Price?, title: String?, hasError: Boolean, onToggleExpand: Function0<*>?, isExpanded: Boolean, changedFlags: Int) : super() {
        this.mode = 6
        this.primaryLabel = price
        this.field = title
        this.enabled = hasError
        this.onValueChange = onToggleExpand
        this.error = isExpanded
        this.changedFlags = changedFlags
    }

    /**
     * The caller's mode must match what the slots hold, because invoke casts them without checks
     * and a mismatch throws ClassCastException.
     */
    constructor(field: Any?, flag1: Boolean, flag2: Boolean, callback: Function0<*>?, value: Function<*>?, changedFlags: Int, mode: Int) : super() {
        this.mode = mode
        this.field = field
        this.enabled = flag1
        this.error = flag2
        this.onValueChange = callback
        this.primaryLabel = value
        this.changedFlags = changedFlags
    }

    constructor(text: String?, bitmap: Bitmap?, isEnabled: Boolean, isSelected: Boolean, onClick: ActionRunner?, changedFlags: Int) : super() {
        this.mode = 0
        this.field = text
        this.primaryLabel = bitmap
        this.enabled = isEnabled
        this.error = isSelected
        this.onValueChange = onClick
        this.changedFlags = changedFlags
    }

    /**
     * Mode 3 swaps the usual roles: the ViewModelCallback goes into primaryLabel and the
     * KeyboardActions into onValueChange.
     */
    constructor(text: String?, isEnabled: Boolean, hasError: Boolean, onTextChange: ViewModelCallback?, modifier: KeyboardActions?, changedFlags: Int) : super() {
        this.mode = 3
        this.field = text
        this.enabled = isEnabled
        this.error = hasError
        this.primaryLabel = onTextChange
        this.onValueChange = modifier
        this.changedFlags = changedFlags
    }

    /**
     * Here enabled holds expandInformation and field holds the ReferenceDispatcher, matching the
     * argument order renderLocationActions receives.
     */
    constructor(expandInformation: Boolean, onActionClick: ReferenceDispatcher?, location: LocationBase?, shouldHideActions: Boolean, actions: ActionModel?, changedFlags: Int) : super() {
        this.mode = 4
        this.enabled = expandInformation
        this.field = onActionClick
        this.primaryLabel = location
        this.error = shouldHideActions
        this.onValueChange = actions
        this.changedFlags = changedFlags
    }

    /**
     * For the switch, enabled carries isChecked and error carries isEnabled, so SwitchImpl gets
     * the checked flag first and the enabled flag second.
     */
    constructor(isChecked: Boolean, isEnabled: Boolean, colors: SwitchColors?, onToggleExpand: Function0<*>?, interactionSource: MutableInteractionSource?, changedFlags: Int) : super() {
        this.mode = 5
        this.enabled = isChecked
        this.error = isEnabled
        this.field = colors
        this.onValueChange = onToggleExpand
        this.primaryLabel = interactionSource
        this.changedFlags = changedFlags
    }

    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is set so the replayed call is forced to run instead of being skipped.
        val updated = updateChangedFlags(changedFlags or 1)

        if (mode == 0)
            ComposeComponents.ButtonContent(field as String?, primaryLabel as Bitmap?, enabled, error, onValueChange as ActionRunner?, p1, updated)
        else if (mode == 1) ComposeComponents.emailTextField(field as String?, enabled, error, onValueChange as Function0<*>?, primaryLabel as Function2<*, *, *>?, p1, updated)
        else if (mode == 2) TimelineComponents.ChipTimeline(field as List<*>?, enabled, error, onValueChange as ActionDispatcher?, primaryLabel as ActionDispatcher?, p1, updated)
        else if (mode == 3) com.google.firebase.messaging.r_2.G(field as String?, enabled, error, primaryLabel as ViewModelCallback?, onValueChange as KeyboardActions?, p1, updated)
        else if (mode == 4) ComposeHelpers.renderLocationActions(enabled, field as ReferenceDispatcher?, primaryLabel as LocationBase?, error, onValueChange as ActionModel?, p1, updated)
        else if (mode == 5) BoxScopeInstance.SwitchImpl(enabled, error, field as SwitchColors?, onValueChange as Function0<*>?, primaryLabel as MutableInteractionSource?, p1, updated)
        else if (mode == 6) BillingComponents.priceRow(primaryLabel as Price?, field as String?, enabled, onValueChange as Function0<*>?, error, p1, updated)
        else ScreenComposablesKt.fieldImageEditor(field as Field?, primaryLabel as Bitmap?, onValueChange as Function2<*, *, *>?, enabled, error, p1, updated)

    }
}
