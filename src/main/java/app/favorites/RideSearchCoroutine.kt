package app.favorites

import app.booking3.toParamList

class RideSearchCoroutine(
    private val service: ProductService,
    private val languages: List<String>,
    private val origin: String,
    private val startLatitude: Double?,
    private val startName: String?,
    private val endLatitude: Double?,
    private val allowShared: Boolean,
    private val minSeats: Int?,
    private val maxSeats: Int?
) {


    /**
     * Null coordinates, start name and seat bounds are passed through unchanged; the result is
     * returned untyped as Any.
     */
    suspend fun search(): Any {
        // A non-String result fails this cast with ClassCastException before any request is sent.
        val token = service.tokenProvider.A()
        val languagesList = languages.toParamList(true)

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
