/*
 * Keeps the arguments of one ColoredContainer call so it can be repeated. Invoke treats its first
 * argument as the Composer, never reads the second, and passes the captured values in their
 * original order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.content2

import androidx.compose.runtime.Composer
import functions.TripleArgFunction
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

/** Recomposition lambda that calls [ColoredContainer] again with the captured arguments. */
class ComposeCallLambda(
    val modifier: Modifier2,
    val background: Long,
    val contentColor: Long,
    val content: TripleArgFunction<Any?, Any?, Any?, Any?>,
    val changedFlags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Only the lowest bit is added to changedFlags before updateChangedFlags, and the other
        // captured bits are kept.
        ColoredContainer(
            modifier,
            background,
            contentColor,
            content,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
        return Unit
    }
}
