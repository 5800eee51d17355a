/*
 * Declares one Retrofit call that reads a metering point of an energy monitor for a given interval
 * and date. Unlike most calls in these services, interval and date are non-null, so both query
 * parameters are always sent. date goes out as LocalDate.toString() unless a string converter is
 * registered.
 */
package app.msc.service

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Header
import retrofit2.http.Headers
import com.quavatra.biz.api.msc.model.GalsaLiaMeteringPoint
import java.time.LocalDate

interface GalsaLiaService {
    @Headers("Accept: application/json")
    @GET("energyMonitors/{identifier}/meteringPoints/{meteringPointId}")
     suspend fun getMeteringPoint(
        @Path("identifier") identifier: String,
        @Path("meteringPointId") meteringPointId: String,
        @Query("interval") interval: Granularity,
        @Query("date") date: LocalDate,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): GalsaLiaMeteringPoint
}
