package app.favorites

import androidx.paging.PagingSource
import app.sync.ListPagingSource
import com.quavatra.biz.api.msc.model.LogBookEntry

import android.os.LocaleList
import app.auth3.AuthGateway
import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.LogBookEntryIds
import com.quavatra.biz.api.msc.model.LogBookRequest
import com.quavatra.biz.api.msc.model.TripClassification
import com.google.firebase.components.A
import app.duration.ResultWrapper
import app.errors.ErrorHandler
import java.time.OffsetDateTime
import kotlin.coroutines.cancellation.CancellationException
import app.msc.service.LogBookApi

/**
 * Logbook operations: recording trip windows, deleting entries and reading property entries.
 */
class LogBookRepository(
    val tokenSource: AuthGateway,
    val transactor: ErrorHandler,
    val api: LogBookApi,
) {
    /**
     * Records the trip window in the logbook. On success the departure and arrival times are cached
     * and the result holds null; otherwise it tells whether the server rejected an overlapping window.
     */
    suspend fun recordTripWindow(
        tripRecordReference: String,
        originDepartureTime: OffsetDateTime,
        destinationArrivalTime: OffsetDateTime,
        classification: TripClassification,
    ): ResultWrapper {
        return try {
            val token = tokenSource.A()
            // The request carries only classification and reference; the two times are never sent,
            // only cached on success.
            val logBook = LogBookRequest(classification, tripRecordReference)

            val createdResponse =
                api.createLogBookEntry(
                    logBook,
                    LocaleList.getDefault().toLanguageTags(),
                    token,
                )

            // Times are cached only after a successful response; a later call with the same
            // reference replaces the earlier pair.
            if (createdResponse.isSuccessful) {
                LocationCacheHolder.cache[tripRecordReference] = Pair(originDepartureTime, destinationArrivalTime)
                ResultWrapper(null)
            } else {
                val parsedError = ServerErrorParser.fromResponse(createdResponse)
                // False when the error body cannot be parsed or carries any other code.
                val isOverlapping: Boolean = parsedError?.errorCode == ErrorCode.OVERLAPPING_LOG_BOOK_WINDOW
                ResultWrapper(isOverlapping)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other thrown exception also maps to false, so callers cannot tell it from a
            // non-overlap rejection.
            ResultWrapper(false)
        }
    }

    /**
     * Deletes the logbook entries with the given ids through the error handler, with false as its fallback.
     */
    suspend fun hasLogBookEntries(entryIds: List<String>): Boolean =
        transactor.callSafely(false) {
            val token = tokenSource.A()
            val response = api.deleteLogBookEntries(LogBookEntryIds(entryIds), LocaleList.getDefault().toLanguageTags(), token)
            // True when the server took the delete; a null from callSafely becomes false.
            return@callSafely response.isSuccessful
        } ?: false

    /**
     * Fetches one page of the logbook and returns its property entries.
     */
    suspend fun fetchPropertyEntries(
        page: Int,
        size: Int,
    ) = api.getLogBook(page, size, LocaleList.getDefault().toLanguageTags(), tokenSource.A()).propertyEntries

    /**
     * Exports the given entries, or all with no ids (LogBookIdLookupLambda), through the error
     * handler; the server's answer is the message shown, null when the export failed.
     */
    suspend fun getErrorMessage(entryIds: List<String>?): String? =
        transactor.callSafely(null) { LogBookIdLookupLambda(this, entryIds).invoke() }

    /** The logbook page by page (LogbookViewModel's Pager): [fetchPropertyEntries] through app.sync.ListPagingSource. */
    fun createPagingSource(): PagingSource<Int, LogBookEntry> = ListPagingSource(this)
}
