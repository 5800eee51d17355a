/*
 * A coroutine that moves a pager holder onto a given back-stack item. If the holder does not
 * already show that item, a StateAction runs on the holder's dispatcher. Otherwise the holder's
 * progress is animated down to zero. Label 0 does the work and stores label 1 or 2 before any call
 * that may suspend. Resuming in label 1 or 2 only rethrows a failure and finishes. create copies
 * holder, item and stateFlow into a fresh instance and stores the scope, and invoke runs that
 * instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pager

import app.booking.sync.ComposableContentLambda
import app.coroutine.AnimationUtils2
import app.coroutine.CoroutineUtils
import app.coroutine.PageState
import app.coroutine.PagerState
import app.coroutine.StateAction
import app.navigation.BackStackItem
import app.ui.screens.SharedUi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class PageSyncCoroutine(
    val holder: PageState,
    val item: BackStackItem,
    val stateFlow: PagerState,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Only create sets this, so an instance built straight from the constructor has a null scope.
     */
    var scope: CoroutineScope? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PageSyncCoroutine(
            holder,
            item,
            stateFlow,
            completion as Continuation<Any?>,
        ).also { it.scope = value as CoroutineScope? }

    /**
     * 0 means not started, 1 means waiting on the state action and 2 means waiting on the
     * animation. The label is set before the call so that a resume lands in the finishing branch.
     */
    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as PageSyncCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                SharedUi.throwIfFailed(result)
                val scope = this.scope
                if (holder.state.value != item) {
                    var result: Any? = Unit
                    label = 1
                    // Without a pagerState no action runs, result stays Unit and the body finishes
                    // at once even though label is already 1.
                    var flow = holder.pagerState
                    if (flow != null) {
                        val action =
                            StateAction(
                                null,
                                holder,
                                flow,
                                item,
                                null,
                            )
                        result =
                            CoroutineUtils.runWith(
                                holder.dispatcher,
                                action,
                                this,
                            )
                    }
                    if (result === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    // Already on the target entry: animate the remaining progress back to zero
                    val msDurationMillis = (stateFlow.durationNanos.value / 1_000_000L)
                    val animatable = holder.animatable
                    val startValue = animatable.currentValue()
                    // The duration scales with the remaining progress. For example, 300_000_000 ns
                    // is 300 ms, and a current value of 0.4 gives (0.4*300).toInt() = 120 ms.
                    val spec =
                        AnimationUtils2.tweenSpec(
                            (animatable.currentValue() * msDurationMillis).toInt(),
                            0,
                            null,
                            6,
                        )
                    val onFrame =
                        ComposableContentLambda(
                            15,
                            scope,
                            holder,
                            item,
                        )
                    label = 2
                    if (AnimationUtils2.animateBetween(
                            startValue,
                            0f,
                            spec,
                            onFrame,
                            this,
                            4,
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }

            1, 2 -> {
                SharedUi.throwIfFailed(result)
                Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
}
