/*
 * Adapts a SqlQuery to a plain function that runs its execute call.
 */
package app.callbacks2

import kotlin.Unit

object ExecuteFunction : (SqlQuery) -> Unit {
    override fun invoke(p0: SqlQuery) = p0.execute()
}
