/*
 * Wraps a stored zero-argument action in a function object whose kind decides what invoke returns.
 * Most kinds run the action for its effect and return Unit. Kind 9 copies an Iterable result into
 * a list, and kind 10 returns a List result but turns an SSLPeerUnverifiedException into an empty
 * list. Kinds 16, 23 and 26 return the result as a ViewModelStoreOwner, and kind 19 returns it
 * unchanged. Kind 12 alone allows a null action; every other kind dereferences it with !! and
 * throws NullPointerException when it is null.
 */
package app.ui.compose

import androidx.lifecycle.ViewModelStoreOwner
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lambda(0) records an arity of zero, matching Function0, so an instance can go wherever a
 * no-argument callback is expected.
 */
class ActionThunk(
    private val action: Function0<*>?,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                this.action!!.invoke()
                return Unit
            }
            1 -> {
                this.action!!.invoke()
                return Unit
            }
            2 -> {
                this.action!!.invoke()
                return Unit
            }
            3 -> {
                this.action!!.invoke()
                return Unit
            }
            4 -> {
                this.action!!.invoke()
                return Unit
            }
            5 -> {
                this.action!!.invoke()
                return Unit
            }
            6 -> {
                this.action!!.invoke()
                return Unit
            }
            7 -> {
                this.action!!.invoke()
                return Unit
            }
            8 -> {
                this.action!!.invoke()
                return Unit
            }
            // A null result gives null rather than an empty list; any other Iterable, for example
            // a set of three items, comes back as a new three-element list.
            9 -> return (this.action!!.invoke() as Iterable<*>?)?.toList()
            // an unverified peer yields an empty list instead of failing
            10 -> return try {
                // Only the SSL exception is caught; a non-null result that is not a List fails the
                // cast with ClassCastException, and that propagates.
                this.action!!.invoke() as List<*>?
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
            11 -> {
                this.action!!.invoke()
                return Unit
            }
            12 -> {
                // With a null action nothing runs and Unit is still returned.
                this.action?.invoke()
                return Unit
            }
            13 -> {
                this.action!!.invoke()
                return Unit
            }
            14 -> {
                this.action!!.invoke()
                return Unit
            }
            15 -> {
                this.action!!.invoke()
                return Unit
            }
            // A null result passes the nullable cast; a non-null result of another type throws
            // ClassCastException.
            16 -> return this.action!!.invoke() as ViewModelStoreOwner?
            17 -> {
                this.action!!.invoke()
                return Unit
            }
            18 -> {
                this.action!!.invoke()
                return Unit
            }
            19 -> return this.action!!.invoke()
            20 -> {
                this.action!!.invoke()
                return Unit
            }
            21 -> {
                this.action!!.invoke()
                return Unit
            }
            22 -> {
                this.action!!.invoke()
                return Unit
            }
            23 -> return this.action!!.invoke() as ViewModelStoreOwner?
            24 -> {
                this.action!!.invoke()
                return Unit
            }
            25 -> {
                this.action!!.invoke()
                return Unit
            }
            26 -> return this.action!!.invoke() as ViewModelStoreOwner?
            27 -> {
                this.action!!.invoke()
                return Unit
            }
            28 -> {
                this.action!!.invoke()
                return Unit
            }
            else -> {
                // Any kind outside 0 to 28, negatives included, runs the action and returns Unit
                // like the plain kinds.
                this.action!!.invoke()
                return Unit
            }
        }
    }
}
