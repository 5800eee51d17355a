/*
 * Builds a new DispatchingPagingSource for the repository and place each time it is invoked.
 */
package app.favorites

import app.coroutine2.DispatchingPagingSource

class ProviderFactory(
    private val repository: CommunityRepository,
    private val placeId: String,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Any nonzero kind, such as 5, passes 1 as the third argument; only 0 passes 0.
        return if (kind != 0) {
            DispatchingPagingSource(repository, placeId, 1)
        } else {
            DispatchingPagingSource(repository, placeId, 0)
        }
    }
}
