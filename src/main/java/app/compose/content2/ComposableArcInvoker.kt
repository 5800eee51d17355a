/*
 * Holds the arguments of one ProgressArc call so that call can be repeated. Invoke casts its first
 * argument to the Composer, ignores the second, and calls ProgressArc with the same captured
 * values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.content2

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

/** Recomposition lambda that calls [ProgressArc] again with the captured arguments. */
class ComposableArcInvoker(
    val content: Modifier2,
    val color: Long,
    val strokeWidth: Float,
    val trackColor: Long,
    val count: Int,
    val changedFlags: Int,
    val extraFlags: Int,
) : Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The stored changedFlags get their lowest bit set before updateChangedFlags, and
        // extraFlags pass through as captured.
        ProgressArc(
            content,
            color,
            strokeWidth,
            trackColor,
            count,
            composer,
            updateChangedFlags(changedFlags or 1),
            extraFlags
        )
        return Unit
    }
}
