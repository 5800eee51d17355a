/*
 * Turns a Boolean outcome into a Result and delivers it to the callback through the
 * LockController. Kind 0 fails with a LockCommandError that carries the elapsed milliseconds when
 * the flag is true, succeeds otherwise, and then clears the start time. Other kinds succeed for
 * true and fail with CommandError for false.
 */
package app.ble

import command.error.CommandError
import command.error.LockCommandError
import kotlin.Unit
import kotlin.jvm.functions.Function1
import results.OkResult
import sdk.ResultValue

class LockStatusEmitter(
    val kind: Int,
    val deviceName: String,
    val callback: Function1<Any?, Unit>,
    val owner: LockController
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        if (kind == 0) {
            val isClosed = p1 as Boolean
            // Time elapsed since the recorded start, or 0 when no start was recorded.
            val maybeStartTime = (owner.queryListener.value as QueryListener).startedAt.takeIf { it != -1L }
            // Example: a startedAt of 1000 and a current time of 1500 give a delta of 500, and a
            // startedAt of -1 gives 0.
            val delta = maybeStartTime?.let { System.currentTimeMillis() - it } ?: 0L

            val alternate: Result<Any> = if (isClosed) Result.failure(LockCommandError(delta)) else Result.success(ResultValue(16))
            // The start time is set back to -1 after delivery, so the next call measures nothing
            // unless a new start is recorded.
            owner.deliver(callback, alternate, deviceName)
            (owner.queryListener.value as QueryListener).startedAt = -1L
        } else {
            val flag = p1 as Boolean

            val dispatched: Result<Any> = if (flag) Result.success(OkResult(16)) else Result.failure(
                CommandError
            )
            owner.deliver(callback, dispatched, deviceName)
        }
    }
}
