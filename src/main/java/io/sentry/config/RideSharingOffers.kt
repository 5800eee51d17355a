package io.sentry.config

import app.billing.result.RideSharingProvider
import app.favorites.RideSharingQueryLambda
import app.favorites.RideSharingRepository2
import app.msc.service.TripTimeframe
import com.quavatra.biz.api.msc.model.RideSharingOffersResult
import com.quavatra.biz.api.msc.model.RideSharingRequestState

/**
 * The driver's ride offers of [timeframe] (GET driver/offers): page [page] of [size] offers when given, only the
 * offers with requests in [states] when given. Null when they can't be loaded (the error goes to the repository's
 * error handler). The provider is the ride-sharing repository; any other implementation fails the cast.
 */
suspend fun RideSharingProvider.D(
    timeframe: TripTimeframe,
    page: Int? = null,
    size: Int? = null,
    states: List<RideSharingRequestState>? = null,
): RideSharingOffersResult? {
    val repository = this as RideSharingRepository2
    return repository.errorHandler.callSafely(null) {
        RideSharingQueryLambda(repository, states, timeframe, page, size).invoke()
    }
}
