package app.favorites

import app.converters.ParamConverters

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
        val languagesList = ParamConverters.toParamList(languages, true)

        return service.productApi.searchRideSharingProducts(
            origin = origin,
            startLatitude = startLatitude,
            startName = startName,
            endLatitude = endLatitude,
            languageTag = languagesList,
            allowShared = allowShared,
            minSeats = minSeats,
            maxSeats = maxSeats,
            correlationId = android.os.LocaleList.getDefault().toLanguageTags(),
            bearerToken = token
        )
    }
}
