/*
 * Ignores the given HandlerScope and answers every call with a new HandlerResult(4), through one
 * shared object.
 */
package app.energy.mapping

import kotlin.jvm.internal.Lambda
import result.HandlerResult
import scope.HandlerScope

internal object NoOpHandler : Lambda<HandlerResult>(1), Function1<HandlerScope, HandlerResult> {
    override operator fun invoke(it: HandlerScope): HandlerResult {
        return HandlerResult(4)
    }
}
