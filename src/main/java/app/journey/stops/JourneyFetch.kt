package app.journey.stops

import android.os.LocaleList
import app.route2.RouteSearchParams
import com.quavatra.biz.api.msc.model.Journey

/**
 * Loads a journey (its stops and times) from the server: GET journeys/{identifier} in the device's languages, with
 * the session's authorization. A failed call goes to the error handler and yields null, which the journey screen
 * shows as "journey not found".
 */
suspend fun RouteSearchParams.getJourney(journeyId: String): Journey? =
    sorter.callSafely(null) {
        station.getJourney(journeyId, null, LocaleList.getDefault().toLanguageTags(), client.A())
    }
