/*
 * Looks up Ekey rows whose lockName equals one string parameter: bindString records a binder per
 * index, d replays every binder onto a program in insertion order, and query passes this object to
 * database.C0 and wraps what comes back in a QueryFilter.
 */
package app.callbacks2

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import app.dispatch4.StringBinding

class EkeyLockQuery(val database: SupportSQLiteDatabase) : SupportSQLiteQuery, SqlQuery {
    val sql = "SELECT * FROM Ekey WHERE ? = lockName"

    // binders by parameter index, applied to the program when the query runs
    val bindings = LinkedHashMap<Int, Function1<SupportSQLiteProgram, Unit>>()

    override fun l(): String {
        return sql
    }

    override fun d(statement: SupportSQLiteProgram) {
        for (binder in bindings.values) {
            binder(statement)
        }
    }

    override fun query(): QueryFilter {
        return QueryFilter(database.C0(this))
    }

    override fun close() {}

    override fun bindString(index: Int, value: String?) {
        // Binding the same index again replaces the earlier binder but keeps its first position in
        // the LinkedHashMap, so d still applies it in the original order.
        bindings.put(index, StringBinding(index, 1, value))
    }

    override fun notSupported() {
        throw UnsupportedOperationException()
    }

    override fun toString(): String {
        return sql
    }
}
