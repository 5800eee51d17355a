/*
 * Adapts a SqlQuery to a function that returns the cursor from its executeQuery call.
 */
package app.callbacks2

import com.squareup.sqldelight.db.SqlCursor

object ExecuteQueryFunction : (SqlQuery) -> SqlCursor {
    override fun invoke(p0: SqlQuery) = p0.executeQuery()
}
