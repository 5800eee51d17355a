/*
 * Queries ride-sharing offers by timeframe, optional states and optional limit and offset, with
 * current locale tags and tokenProvider.A().
 */
package app.favorites

import android.os.LocaleList
import api.msc.client.ParamList
import com.quavatra.biz.api.msc.model.RideSharingRequestState
import com.google.firebase.components.A
import app.msc.service.TripTimeframe

class RideSharingQueryLambda(
    private val repository: RideSharingRepository2,
    private val states: List<RideSharingRequestState>?,
    private val filter: TripTimeframe,
    private val limit: Int?,
    private val offset: Int?,
) {
    /**
     * A null states list passes null through; otherwise each state's toString() is collected, in
     * order, into one ParamList.
     */
    suspend fun invoke() =
        repository.ridesharingApi.getOffers(
            states?.let { list -> ParamList(list.map { state -> state.toString() }) },
            filter,
            limit,
            offset,
            LocaleList.getDefault().toLanguageTags(),
            repository.tokenProvider.A(),
        )
}
