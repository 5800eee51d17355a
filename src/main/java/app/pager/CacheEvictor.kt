/*
 * A coroutine body that runs once a pager transition has reached its target entry. It then calls
 * onSettled for each back-stack item and prunes a shared map down to the entry keyed by the
 * target. It compares the current value of stateSource's source with its target, walks the
 * itemsState list, then gathers every selectedMap key other than the target's and removes them in
 * a second pass. selectedMap is changed in place. There are no suspension points, so one
 * invokeSuspend call runs it to the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pager

import app.callback.StateHolder
import app.coroutine.PagerState
import app.navigation.BackStackItem
import app.ui.screens.SharedUi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class CacheEvictor(
    val stateSource: PagerState,
    val selectedMap: MutableMap<Any?, Any?>,
    val itemsState: StateHolder,
    val cacheProvider: GalsaLiaViewModel,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CacheEvictor(stateSource, selectedMap, itemsState, cacheProvider, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as CacheEvictor).invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        SharedUi.throwIfFailed(result)

        val animConfig = stateSource
        val currentState = animConfig.source.current()

        // Only once the transition has settled on its target
        if (currentState == animConfig.target.value) {
            for (m in (itemsState.value as List<*>)) {
                cacheProvider.listener().onSettled(m as BackStackItem)
            }

            // This local shadows the itemsState field. Keys are gathered here first so that
            // selectedMap is not changed while its own iterator is open, which would throw
            // ConcurrentModificationException.
            val itemsState = LinkedHashMap<Any?, Any?>()

            val entryIterator = selectedMap.entries.iterator()

            // Collect every entry not keyed by the target item, then remove them
            while (entryIterator.hasNext()) {
                val next = entryIterator.next()

                if (next.key != (animConfig.target.value as BackStackItem).key) {
                    itemsState.put(next.key, next.value)
                }
            }

            val entryIterator2 = itemsState.entries.iterator()

            while (entryIterator2.hasNext()) {
                val next = entryIterator2.next()
                selectedMap.remove(next.key)
            }
        }
        return Unit
    }
}
