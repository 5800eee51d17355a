/*
 * Calls repository.D with TripTimeframe.UPCOMING and states limited to a single-element list
 * holding RideSharingRequestState.PENDING.
 */
package app.favorites

import com.quavatra.biz.api.msc.model.RideSharingRequestState
import io.sentry.config.D
import app.msc.service.TripTimeframe

class UpcomingRideSharingLambda(
    private val repository: RideSharingRepository2,
) {
    suspend fun invoke() =
        repository.D(
            TripTimeframe.UPCOMING,
            states = listOf(RideSharingRequestState.PENDING),
        )
}
