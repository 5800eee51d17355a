/*
 * Marks a refresh in progress, keeping only the title and permission flag while results are
 * fetched.
 */
package app.nearbylist

data class LoadingState(
    override val title: String?,
    override val hasLocationPermission: Boolean?,
) : UiState(title = title, hasLocationPermission = hasLocationPermission) {
    override fun toString(): String =
        "Loading(title=$title, hasLocationPermission=$hasLocationPermission)"
}
