/*
 * Stores the arguments of one of two composable calls so the call can be made again later with a
 * Composer and a changed mask. The first constructor sets kind 0, which calls
 * SharedHelpers.showTimePicker, and the second sets kind 1, which calls A_2.e. Both constructors
 * fill the same loosely typed fields, so invoke casts each field back to the type its kind stored.
 * Both branches OR 1 into the saved flags before passing them on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.runtime.Composer
import app.ui.buttons.FilterFieldType
import app.msc.service.ArrivalDeparture
import app.shared.util.SharedHelpers
import com.google.android.gms.common.api.internal.A_2
import java.time.LocalTime
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class ComposeCallLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Only the two constructors set this, to 0 or 1; invoke sends any value other than 0 down the
     * A_2.e branch.
     */
    @JvmField val kind: Int
    /**
     * Holds the O0.p_2 argument for kind 0 and the text String for kind 1, which is why it is
     * typed Any?.
     */
    @JvmField val modifier: Any?
    @JvmField val weight: Float
    /**
     * An ArrivalDeparture for kind 0 or a FilterFieldType for kind 1; Enum<*>? can hold either.
     */
    @JvmField val direction: Enum<*>?
    @JvmField val extra: Any?
    @JvmField val onChange: Function1<*, *>?
    @JvmField val onSelect: Function1<*, *>?
    @JvmField val changedFlags: Int

    constructor(
        modifier: O0.p_2?,
        weight: Float,
        direction: ArrivalDeparture?,
        extra: LocalTime?,
        onChange: Function1<*, *>?,
        onSelect: Function1<*, *>?,
        changedFlags: Int,
    ) : super(2) {
        kind = 0
        this.modifier = modifier
        this.weight = weight
        this.direction = direction
        this.extra = extra
        this.onChange = onChange
        this.onSelect = onSelect
        this.changedFlags = changedFlags
    }

    /**
     * Kind 1 reuses kind 0's slots: text goes into modifier, type into direction, label into
     * onChange, placeholder into onSelect and the Function2 into extra. invoke reads them back
     * from the same fields.
     */
    constructor(
        text: String?,
        type: FilterFieldType?,
        label: Function1<*, *>?,
        placeholder: Function1<*, *>?,
        weight: Float,
        extra: Function2<*, *, *>?,
        changedFlags: Int,
    ) : super(2) {
        kind = 1
        modifier = text
        direction = type
        onChange = label
        onSelect = placeholder
        this.weight = weight
        this.extra = extra
        this.changedFlags = changedFlags
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The changed argument passed to invoke is ignored; only the saved flags, with 1
                // ORed in, go to updateChangedFlags.
                val flags = updateChangedFlags(changedFlags or 1)
                SharedHelpers.showTimePicker(
                    modifier as O0.p_2?,
                    weight,
                    direction as ArrivalDeparture?,
                    extra as LocalTime?,
                    onChange,
                    onSelect,
                    composer,
                    flags
                )
            }
            else -> {
                val flags = updateChangedFlags(changedFlags or 1)
                // Weight goes fifth here, not second as for showTimePicker, so the order follows
                // A_2.e's parameters rather than the field order.
                A_2.e(
                    modifier as String?,
                    direction as FilterFieldType?,
                    onChange,
                    onSelect,
                    weight,
                    extra as Function2<*, *, *>?,
                    composer,
                    flags
                )
            }
        }
    }
}
