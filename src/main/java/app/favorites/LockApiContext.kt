package app.favorites

import app.auth3.AuthGateway
import app.errors.ErrorHandler
import app.coroutine2.fetchLocks
import app.msc.service.LockApi
import com.quavatra.biz.api.msc.model.Lock

/**
 * Holds the lock API and auth gateway that both lock continuations send requests through.
 */
class LockApiContext(
    val accessApi: LockApi,
    val errorHandler: ErrorHandler,
    val tokenProvider: AuthGateway,
) {
    /** The locks of the booking [bookingId] (GET access/locks, its first page of 100); empty when the request failed. */
    suspend fun getLocks(bookingId: String): List<Lock> = errorHandler.fetchLocks(this, bookingId, null, null, 0, 100) ?: emptyList()
}
