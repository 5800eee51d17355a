/*
 * Runs one suspending step for a ScaffoldState: it animates owner.sheetState to
 * SheetValue.HalfExpanded using that state's own animationSpec. label drives a two-state machine,
 * where 0 starts the animation and 1 is the resume point after it suspends.
 */
package app.ui2

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class LoadStateCoroutine(
    val owner: ScaffoldState,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun invokeSuspend(p1: Any?): Any? {
        val coroutineSingletons = COROUTINE_SUSPENDED
        val returnValue = Unit
        when (label) {
            0 -> {
                d.o_2.T(p1)
                val state = owner.sheetState
                // label is set before animateTo so that, if the call suspends, the resumed
                // invokeSuspend enters branch 1 instead of starting the animation again.
                label = 1
                val spec = state.animationSpec

                if (state.animateTo(SheetValue.HalfExpanded, spec, this) === coroutineSingletons) {
                    return coroutineSingletons
                }
            }

            1 -> d.o_2.T(p1)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return returnValue
    }

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit?> {
        return LoadStateCoroutine(owner, p2 as Continuation<Any?>?)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a new instance through create, so label always starts at 0. p1 is
        // ignored.
        return (create(p1, p2 as Continuation<*>) as LoadStateCoroutine).invokeSuspend(Unit)
    }
}
