/*
 * Runs a ride sharing product search, fetching a token first, and returns the ProductResult from
 * productApi.
 */
package app.favorites

import app.booking3.toParamList
import com.quavatra.biz.api.msc.model.ProductResult

class RideSearchCoroutine(
    private val service: ProductService,
    private val languages: List<String>?,
    private val origin: String?,
    private val startLatitude: Double?,
    private val startName: String?,
    private val endLatitude: Double?,
    private val allowShared: Boolean,
    private val minSeats: Int?,
    private val maxSeats: Int?
) {


    /**
     * Null coordinates, start name and seat bounds are passed through unchanged (Retrofit leaves null query values
     * out).
     */
    suspend fun search(): ProductResult {
        val token = service.tokenProvider.A()
        // languages becomes the communityIds list through toParamList(true).
        val languagesList = languages.toParamList(true)

        // Constructor values fill the query parameters in order: origin to oLatLng, startLatitude
        // to oRadius, startName to dLatLng, endLatitude to dRadius, allowShared to
        // latestSearchAgentMatches, minSeats to page and maxSeats to pSize.
        return service.productApi.searchRideSharingProducts(
            oLatLng = origin,
            oRadius = startLatitude,
            dLatLng = startName,
            dRadius = endLatitude,
            communityIds = languagesList,
            latestSearchAgentMatches = allowShared,
            page = minSeats,
            pSize = maxSeats,
            acceptLanguage = android.os.LocaleList.getDefault().toLanguageTags(),
            authorization = token
        )
    }
}
