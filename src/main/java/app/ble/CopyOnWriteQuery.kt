/*
 * Holds the state of a named query: a cached result list, an optional change callback, and a
 * copy-on-write listener list with a lock object beside it; only name is kept from the constructor
 * parameters.
 */
package app.ble

import app.favorites2.DispatchingCallback
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.functions.Function1
import app.analytics2.ValueSupplier

class CopyOnWriteQuery(
    owner: DatabaseHolder,
    val name: String,
    callback: DispatchingCallback
) {

    var results: List<Any?>? = null
    var onChange: Function1<Any?, Unit>? = null

    val listenerLock = ValueSupplier(27)
    val listeners = CopyOnWriteArrayList<Any>()

    override fun toString(): String = "Ekey.sq:get"
}
