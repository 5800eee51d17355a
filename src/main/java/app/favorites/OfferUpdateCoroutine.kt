/*
 * Sends an offer update for offerId through the ride sharing API, with the device's language tags
 * and the token from tokenProvider.A(), and returns the raw API response.
 */
package app.favorites

import com.quavatra.biz.api.msc.model.RideSharingOfferUpdate

class OfferUpdateCoroutine(
    private val repository: RideSharingRepository2,
    private val offerId: String,
    private val update: RideSharingOfferUpdate
) {


    suspend fun update(): Any {
        val token = repository.tokenProvider.A()
        return repository.ridesharingApi.updateOffer(
            identifier = offerId,
            rideSharingOfferUpdate = update,
            acceptLanguage = android.os.LocaleList.getDefault().toLanguageTags(),
            authorization = token
        )
    }
}
