/*
 * Returns the given ActiveMapState unchanged, as a reusable function object.
 */
package app.location.map

object IdentityFunction : Function1<ActiveMapState, ActiveMapState> {
    override fun invoke(state: ActiveMapState): ActiveMapState {
        return state
    }
}
