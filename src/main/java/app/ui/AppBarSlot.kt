/*
 * Supplies one three-argument composable slot whose body depends on kind. Kinds 0 and 1 take
 * padding values, and any other kind takes a row scope; every kind gets the composer and changed
 * flags as its second and third arguments. Each branch first checks whether it may skip. Otherwise
 * it calls content directly or, for kind 1, passes it to ContentColumn wrapped in a SwitchLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.ui2.ComponentsKt
import app.ui2.SwitchLambda
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.composableLambda

class AppBarSlot(
    @JvmField val content: Function2<Composer?, Int, Unit>?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun c(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                // the padding argument is only required to be non-null
                o as PaddingValues
                val composer = o1 as Composer?
                val changed = (o2 as Number).toInt()
                // Skipping needs bit 0x10 set, bits 0x01 and 0x40 clear, and a composer that
                // reports skipping. For example, changed = 16 gives 16 and may skip, while changed
                // = 17 gives 17 and always composes.
                if ((changed and 0x51) == 16 && (composer as B0.t_2).skipping) {
                    (composer as B0.t_2).skipToGroupEnd()
                } else {
                    // content!! throws NullPointerException when this slot was built without
                    // content, whereas the else branch tolerates null.
                    content!!.invoke(composer, 0)
                }
            }
            1 -> {
                o as PaddingValues
                val composer = o1 as Composer?
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as B0.t_2).skipping) {
                    (composer as B0.t_2).skipToGroupEnd()
                } else {
                    // content is cast to ComposableLambda, so a function of any other type throws
                    // ClassCastException here.
                    ComponentsKt.ContentColumn(
                        null,
                        composableLambda(composer, -770131814, true, SwitchLambda(content as ComposableLambda?, 5)),
                        composer,
                        48,
                        1
                    )
                }
            }
            else -> {
                // Here the receiver must be a RowScope rather than a PaddingValues.
                o as RowScope
                val composer = o1 as Composer?
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as B0.t_2).skipping) {
                    (composer as B0.t_2).skipToGroupEnd()
                } else {
                    // A null content here draws nothing rather than throwing.
                    content?.invoke(composer, 0)
                }
            }
        }
        return Unit
    }
}
