/*
 * Picks which of two paging hints to keep when hints are combined pairwise. Each call to invoke
 * builds a new instance that holds the pair, and invokeSuspend returns one of the two unchanged.
 */
package app.pager2

import kotlin.Unit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import coroutines.SuspendLambda
import functions.TripleArgFunction
import kotlin.coroutines.Continuation
import app.ui.screens.SharedUi

class PageEventHintSelector(val loadType: ViewTextSpec, completion: Continuation<Any?>?) : SuspendLambda(3, completion), TripleArgFunction<Any?, Any?, Any?, Any?> {
    var previous: PagingHint? = null
    var current: PagingHint? = null

    override fun invoke(previous: Any?, current: Any?, continuation: Any?): Any? {
        // A new instance per call keeps the pair in fields that belong to that call only, never to
        // the template instance.
        val pageEventHintSelector = PageEventHintSelector(this.loadType, continuation as Continuation<Any?>?)
        pageEventHintSelector.previous = previous as PagingHint?
        pageEventHintSelector.current = current as PagingHint?
        return pageEventHintSelector.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        SharedUi.throwIfFailed(result)
        val previous = this.previous
        val current = this.current

        // Higher priority wins; on a tie the payloads decide for the load type
        val takeCurrent = if (current!!.priority > previous!!.priority) true else if (current.priority < previous.priority) false else FlowUtils.prefers(current.payload, previous.payload, loadType)

        // For example, priorities 3 and 1 return current, and 1 and 3 return previous. With 2 and
        // 2, the choice goes to FlowUtils.prefers for this loadType.
        return if (takeCurrent) {
            current
        } else {
            previous
        }
    }

}
