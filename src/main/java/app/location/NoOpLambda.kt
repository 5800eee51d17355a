/*
 * A zero-argument function that does nothing, with one shared INSTANCE of arity 0.
 */
package app.location

import kotlin.jvm.internal.Lambda

class NoOpLambda(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpLambda(0)
    }
}
