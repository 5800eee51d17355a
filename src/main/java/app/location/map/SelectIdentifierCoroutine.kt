/*
 * Sets viewState to a new ActiveMapState for the identifier, but only if viewState is still null.
 */
package app.location.map

class SelectIdentifierCoroutine(
    private val `this$0`: LocationMarkerMapper,
    private val `$identifier`: String
) {
    operator fun invoke() {
        `this$0`.viewState.compareAndSet(null, ActiveMapState(`$identifier`, false, null, emptyList()))
    }
}
