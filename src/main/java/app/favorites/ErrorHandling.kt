package app.favorites

import app.errors.ErrorHandler

/**
 * Runs [block]; an exception goes to the error handler and gives [defaultValue] instead (the repositories' name for
 * [ErrorHandler.callSafely]).
 */
suspend fun <T> ErrorHandler.withErrorHandling(defaultValue: T, block: suspend () -> T): T = callSafely(defaultValue, block)
