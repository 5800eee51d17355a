/*
 * Fetches a journey by identifier from repository.station with no mode, the device language tags
 * and authorization derived from repository.client, and returns it untyped.
 */
package app.route2

import android.os.LocaleList
import com.google.firebase.components.i

suspend fun routeRequestLambda(repository: RouteSearchParams,key:String): Any {
    val token = i.A(repository.client)
    return repository.station.getJourney(
        identifier = key,
        mode = null,
        acceptLanguage = LocaleList.getDefault().toLanguageTags(),
        authorization = token
    )
}
