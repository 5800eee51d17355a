/*
 * Returns the given ActiveState as it is, without copying it.
 */
package app.feedback

internal object IdentityMapper : (ActiveState) -> ActiveState {
    override fun invoke(state: ActiveState): ActiveState = state
}
