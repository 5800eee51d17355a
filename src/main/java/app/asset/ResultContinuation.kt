/*
 * Bridges a lock-action result callback to a suspended coroutine. Success resumes the continuation
 * with Unit. Failure reports the exception to the repository, then resumes with it wrapped in a
 * LockSdkException.
 */
package app.asset

import app.exception.LockSdkException as WrappedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ResultContinuation(
    private val kind: Int,
    private val continuation: Continuation<Unit>,
    private val repository: DonkeyLockManager
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        // Both kind branches run identical code, so kind does not change the outcome.
        when (kind) {
            0 -> if (result.isSuccess) {
                continuation.resume(Unit)
            } else {
                repository.reportError(result.exceptionOrNull())
                continuation.resumeWithException(WrappedException(null, result.exceptionOrNull()))
            }

            else -> if (result.isSuccess) {
                continuation.resume(Unit)
            } else {
                repository.reportError(result.exceptionOrNull())
                continuation.resumeWithException(WrappedException(null, result.exceptionOrNull()))
            }
        }
    }
}
