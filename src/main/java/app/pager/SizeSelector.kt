/*
 * A single Lambda class in which kind picks one of three one-argument functions. Kind 0 reads a
 * BackStackItem's key, and kinds 1 and 2 build a 700 ms enter or exit transition through
 * FontWeights for a TextMeasureScope. The companion exposes one shared instance per kind, so
 * callers reuse them instead of allocating.
 */
package app.pager

import app.coroutine.AnimationUtils2
import app.navigation.BackStackItem
import app.transition.FontWeights
import app.transition.TextMeasureScope
import kotlin.jvm.internal.Lambda

internal class SizeSelector(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> (p1 as BackStackItem).key
            1 -> {
                // The cast only checks the argument type, and the scope is not otherwise read.
                p1 as TextMeasureScope

                FontWeights.enterWith(
                    AnimationUtils2.tweenSpec(700, 0, null, 6),
                    2,
                )
            }

            else -> {
                p1 as TextMeasureScope

                FontWeights.exitWith(
                    AnimationUtils2.tweenSpec(700, 0, null, 6),
                    2,
                )
            }
        }

    companion object {
        @JvmField
        val fieldSelector = SizeSelector(1, 0)

        @JvmField
        val widthSelector = SizeSelector(1, 1)

        @JvmField
        val heightSelector = SizeSelector(1, 2)
    }
}
