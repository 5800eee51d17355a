package app.lambdas

import l0.X_2

/**
 * Neither the receiver nor kind changes the call. Only owner is passed on.
 */
class ScopeActionLambda(val owner: T0.i, val kind: Int) : Function1<X_2, Unit> {
    override fun invoke(receiver: X_2) {
        // Every kind runs the same action on the owner.
        owner.clearFocus()
    }
}
