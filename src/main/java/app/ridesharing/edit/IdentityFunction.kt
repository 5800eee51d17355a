/*
 * Hands back the given Active state unchanged, as a state function.
 */
package app.ridesharing.edit

object IdentityFunction: (Active) -> Active {

    override fun invoke(state: Active) = state
}
