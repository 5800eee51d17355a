package app.coroutine2

import app.errors.ErrorHandler
import app.favorites.FetchLocksContinuation
import app.favorites.LockApiContext
import com.quavatra.biz.api.msc.model.Lock

/** A lock filter of [AccessPagingSource]: a lock's serial number. */
typealias Filter = String

/**
 * One page of the locks the user may use (GET access/locks): those of the booking [bookingId] or of the community
 * [communityId], only [serialNumbers] if given. Null when the request failed (the error is handled here).
 */
suspend fun ErrorHandler.fetchLocks(
    context: LockApiContext,
    bookingId: String?,
    communityId: String?,
    serialNumbers: List<Filter>?,
    page: Int,
    pageSize: Int,
): List<Lock>? = callSafely(null) {
    // An empty list sends no serialNumbers parameter, as none.
    FetchLocksContinuation(context, bookingId, communityId, serialNumbers ?: emptyList(), page, pageSize)()
}
