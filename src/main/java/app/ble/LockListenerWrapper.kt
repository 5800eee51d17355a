/*
 * Error callback for a BleLockConnection that casts its argument to Throwable and reports it as a
 * ConnectionError for kind 0 or an OperationError for any other kind.
 */
package app.ble

import errors.ConnectionError
import errors.OperationError
import kotlin.Unit
import kotlin.jvm.functions.Function1

class LockListenerWrapper(
    val owner: BleLockConnection,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        if (kind == 0) {
            val throwable = p1 as Throwable
            owner.reportError(ConnectionError(throwable))
        } else {
            val throwable = p1 as Throwable
            owner.reportError(OperationError(throwable))
        }
    }
}
