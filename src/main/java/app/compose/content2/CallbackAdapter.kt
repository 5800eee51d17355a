package app.compose.content2

import com.quavatra.biz.api.msc.model.Transaction
import java.time.LocalTime

/**
 * Passes a single argument on to [callback], checked against the type expected for [kind].
 *
 *   0 = wraps a [CallbackScope] together with [callback] into a [CallbackBinding]
 *   1, 2 = String
 *   3 = Transaction
 *   4 = Throwable, reported to [callback] as `false`
 *   other = LocalTime
 */
class CallbackAdapter(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
) : (Any?) -> Any? {
    /**
     * A value of the wrong type throws before callback runs, and only kinds 1 and 2 accept null.
     * Kind 0 returns the binding; every other kind returns Unit.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> CallbackBinding(value as CallbackScope, callback)
        1 -> callback(value as String?)
        2 -> callback(value as String?)
        3 -> callback(value as Transaction)
        4 -> {
            // The cast only checks the type; the throwable itself never reaches callback.
            value as Throwable
            callback(false)
        }
        else -> callback(value as LocalTime)
    }
}
