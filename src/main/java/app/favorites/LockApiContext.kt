package app.favorites

import app.auth3.AuthGateway
import app.errors.ErrorHandler
import app.msc.service.LockApi

/**
 * Holds the lock API and auth gateway that both lock continuations send requests through.
 */
class LockApiContext(
    val accessApi: LockApi,
    val errorHandler: ErrorHandler,
    val tokenProvider: AuthGateway,
)
