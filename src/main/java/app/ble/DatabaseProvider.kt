/*
 * Function0 that returns the queries object of the holder's ekey queries; each kind gives the same
 * value.
 */
package app.ble

import kotlin.jvm.functions.Function0

class DatabaseProvider(
    val owner: DatabaseHolder,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> owner.database.ekeyQueries.queries
        1 -> owner.database.ekeyQueries.queries
        else -> owner.database.ekeyQueries.queries
    }
}
