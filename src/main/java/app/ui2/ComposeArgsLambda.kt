/*
 * Defers one of two slot composables until it is invoked with a Composer and an Int. Each
 * constructor fixes kind, and invoke picks the call from it: kind 0 renders
 * ComposeComponents.ContentSlot with a ComposableLambda, and any other kind renders
 * SlotComponents.IconSlot with a nullable Int. Both branches forward slot, startColor and endColor
 * unchanged and pass flags with its lowest bit set through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.slots.SlotComponents
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class ComposeArgsLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val kind: Int
    val slot: Int
    val startColor: Long
    val endColor: Long
    val flags: Int
    /**
     * Holds the Int? size for kind 1 or the ComposableLambda for kind 0. The casts in invoke rely
     * on this pairing with kind.
     */
    val payload: Any?

    constructor(slot: Int, size: Int?, startColor: Long, endColor: Long, flags: Int) : super(2) {
        kind = 1
        this.slot = slot
        payload = size
        this.startColor = startColor
        this.endColor = endColor
        this.flags = flags
    }

    constructor(slot: Int, startColor: Long, endColor: Long, content: ComposableLambda, flags: Int) : super(2) {
        kind = 0
        this.slot = slot
        this.startColor = startColor
        this.endColor = endColor
        payload = content
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        when (kind) {
            0 -> ComposeComponents.ContentSlot(
                slot,
                startColor,
                endColor,
                payload as ComposableLambda,
                composer,
                updateChangedFlags(flags or 1)
            )

            else -> SlotComponents.IconSlot(
                slot,
                payload as Int?,
                startColor,
                endColor,
                composer,
                updateChangedFlags(flags or 1)
            )
        }
        return Unit
    }
}
