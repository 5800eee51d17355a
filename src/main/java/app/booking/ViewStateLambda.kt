/*
 * Builds one callable object whose invoke does one of three view-state jobs, chosen by kind. Kind
 * 1 enables or disables a ScreenTag. Kind 0 writes the end date and end-enabled flag into an
 * Accumulator through the end sheet. Every other kind positions a ScreenTag by a SheetState and
 * reports its drag progress.
 */
package app.booking

import app.adapter.MultiTypeHandler
import app.colorspace.ScreenTag
import app.coroutine.FractionMapper
import app.dispatch7.DispatchAdapter
import app.state.reduce.Accumulator
import com.google.firebase.components.i
import density.DensityHelper
import sheet.SheetState
import java.time.LocalDateTime

/**
 * Single-argument callback whose behaviour is chosen by [kind].
 */
class ViewStateLambda : (Any?) -> Any? {

    private val kind: Int
    private val target: Any?
    private val flag: Boolean

    /**
     * Any kind besides 0 and 1 selects the sheet branch, so target must then be a SheetState; kind
     * 0 needs a LocalDateTime.
     */
    constructor(
        target: Any?,
        flag: Boolean,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    constructor(
        flag: Boolean,
        isEnabled: () -> Boolean
    ) {
        kind = 1
        this.flag = flag
        target = isEnabled
    }

    override operator fun invoke(param: Any?): Any? = when (kind) {
        1 -> {
            param as ScreenTag
            // Enabled only when flag is false; the callback is not called at all when flag is
            // true.
            param.setEnabledState(
                enabledState = !flag && (target as () -> Boolean).invoke()
            )
            Unit
        }

        0 -> {
            param as Accumulator
            val typedParam =
                MultiTypeHandler(
                    sourceFlow = BookingSelectors.END_SHEET_SELECTOR,
                    getSetId = SelectEndIdentity
                )
            val endDateSource = i.p(
                typedParam, DispatchAdapter(
                    sourceFlow = BookingSelectors.END_DATE_SELECTOR,
                    getSetId = BookingSetters.SET_SELECT_END_DATE
                )
            )
            // The target time becomes the end date, and flag, added next, becomes the end-enabled
            // value.
            param.accumulate(endDateSource, target as LocalDateTime)
            param.accumulate(
                source = i.p(
                    typedParam, DispatchAdapter(
                        sourceFlow = BookingSelectors.END_ENABLED_SELECTOR,
                        getSetId = BookingSetters.SET_SELECT_END_ENABLED
                    )
                ), value = flag
            )
            Unit
        }

        else -> {
            param as ScreenTag
            val sheetState = target as SheetState
            param.setOffset(
                y = sheetState.position.current() - DensityHelper.dpToPx(param.context)
            )
            if (flag) {
                // Progress is updated only while the sheet is still moving and flag is set:
                // position 300 over range 600 gives 0.5 before toFraction, and the result is held
                // within 0 to 1.
                if (!sheetState.isSettled()) {
                    var fraction1 = FractionMapper.DEFAULT
                        .toFraction(
                            r = sheetState.position.current().div(
                                other = sheetState.range.current()
                            )
                        )
                    if (fraction1 < 0f) fraction1 = 0f
                    if (fraction1 > 1f) fraction1 = 1f
                    param.setProgress(fraction = fraction1)
                    param.setScrollFraction(fraction = fraction1)
                }
            }
            Unit
        }
    }
}
