package app.communities.join

/**
 * The join-communities state that has no data of its own.
 */
object AppStateProvider {
    /** Before the first fetch has returned: no communities yet. */
    val preLoading: CommunitiesState = PreLoading

    private object PreLoading : CommunitiesState(null) {
        override fun toString(): String = "PreLoading"
    }
}
