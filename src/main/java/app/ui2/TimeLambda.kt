/*
 * Replays one of five composables from a single stored value, chosen by kind. One constructor
 * stores an OffsetDateTime and fixes kind at 4; the other stores an O0.p_2 with a kind chosen by
 * the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import app.util.compose.AppHelpers
import app.dispatch6.ViewUtils
import java.time.OffsetDateTime
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class TimeLambda : Lambda<Unit>, Function2<Composer?, Int, Unit> {
    /**
     * Holds either the OffsetDateTime or the O0.p_2, and each branch casts it back, so kind and
     * value type must agree.
     */
    private val value: Any?
    private val changed: Int
    private val changed1: Int
    private val kind: Int

    constructor (
        changed:Int,changed1:Int,
        time: OffsetDateTime
    ) : super(2) {
        this.kind = 4
        this.changed = changed
        this.value = time
        this.changed1 = changed1
    }

    constructor (
        modifier: O0.p_2,changed: Int,
        changed1: Int,kind: Int
    ) : super(2) {
        this.kind = kind
        this.value = modifier
        this.changed = changed
        this.changed1 = changed1
    }

    override fun invoke(composer: Composer?, p1: Int) {
        // Kinds 0 to 2 force bit 0 on changed, while kind 3 and the fallback force it on changed1
        // and pass changed raw. Any kind outside 0 to 3 casts value to OffsetDateTime, which only
        // the first constructor guarantees.
        when (kind) {
            0 ->
              SpacerRow(
                updateChangedFlags(changed or 1), changed1,
                value as O0.p_2,
                composer
              )
            1 ->
              Badge(updateChangedFlags(changed or 1), changed1,
                value as O0.p_2,
                composer)
            2 ->
              l0.b_2.b(updateChangedFlags(changed or 1), changed1,
                value as O0.p_2,
                composer)
            3 -> ViewUtils.MinuteLabel(changed,
              updateChangedFlags(changed1 or 1),
              value as O0.p_2,
              composer)
            else ->
              AppHelpers.DateTimeRow(changed,
                value as OffsetDateTime,
                composer,updateChangedFlags(changed1 or 1))
        }
    }
}
