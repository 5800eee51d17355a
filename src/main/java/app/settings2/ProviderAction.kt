/*
 * Wraps an optional zero-argument lambda as a Function0, and an integer kind decides what the call
 * returns.
 */
package app.settings2

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * Invokes [action]; [kind] selects what is returned.
 */
class ProviderAction(private val action: (() -> Any?)?, private val kind: Int) : Function0<Any?> {

    /**
     * Kinds 8, 10 and 12 cast the result, and so does kind 9, so a result of the wrong type throws
     * ClassCastException. Kind 9 unwraps an AbstractScopeAdapter into its actual scope.
     */
    override fun invoke(): Any? = when (kind) {
        8, 10, 12 -> action!!() as ViewModelStoreOwner
        9 -> {
            val owner = action!!() as MemberScope
            if (owner is AbstractScopeAdapter) owner.getActualScope() else owner
        }
        in 0..7, 11 -> {
            // Every kind from 0 through 12 uses !!, so a null action throws; only kinds outside
            // that range skip a null action and return Unit.
            action!!()
            Unit
        }
        else -> {
            action?.invoke()
            Unit
        }
    }
}
