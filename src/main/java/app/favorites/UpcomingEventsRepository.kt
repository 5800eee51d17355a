/*
 * Caches upcoming events in a database store named upcoming_events, whose default fetcher always
 * requests page 3 through fetchUpcomingEvents.
 */
package app.favorites

import android.os.LocaleList
import app.auth3.AuthGateway
import app.errors.ErrorHandler
import app.msc.service.EventService
import app.store3.DefaultDatabaseStore
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.biz.api.msc.model.EventsResult
import com.google.firebase.components.A

class UpcomingEventsRepository(
    private val tokenProvider: AuthGateway,
    private val eventsApi: EventService,
    database: FluidGoDatabase,
    errorHandler: ErrorHandler
) {
    val eventsCache = DefaultDatabaseStore(
        name = "upcoming_events",
        type = EventsResult::class.java,
        database = database,
        defaultFetcher = { fetchUpcomingEvents(3) },
        errorHandler = errorHandler::performErrorHandling
    )

    suspend fun fetchUpcomingEvents(page: Int?): EventsResult? {
        // When tokenProvider.A() gives null, this returns null without calling the API. Otherwise
        // the first argument is fixed at 0 and page is passed through, possibly null.
        val token = tokenProvider.A() ?: return null
        return eventsApi.getUpcomingEvents(
            0,
            page,
            LocaleList.getDefault().toLanguageTags(),
            token,
        )
    }
}
