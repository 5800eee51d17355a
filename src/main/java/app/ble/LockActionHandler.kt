/*
 * Gates lock and unlock actions and reports their outcome. startLockAction refuses to start
 * without a cached SDK token or while activeJob is still incomplete. Otherwise it optionally
 * installs a fresh job, invokes onAlreadyActive and then launches a token refresh. completeAction
 * completes that job before delivering the result, and logLockResult writes a success or error
 * line for an outcome.
 */
package app.ble

import command.error.CommandError
import errors.OngoingLockActionError
import errors.SdkTokenMissing
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

internal class LockActionHandler(
    val config: SdkConfig,
    val controller: LockController?,
    val keysStore: EkeyPositionUpdater?,
    val tokenStore: AuthManager?,
    val locations: LocationRequester?
) {

    // Track current lock or unlock process
    var activeJob: CompletableJob? = null

    // Checks preconditions, runs the action and launches the token refresh.
    fun startLockAction(
        rawOnResult: (Result<Any?>) -> Unit,
        startAsActiveJob: Boolean,
        onAlreadyActive: () -> Unit
    ) {
        // The token check comes first, so a missing token is reported even while another action is
        // running.
        if (tokenStore?.cache?.get() == null) {
            config.log(LogLevel.ERROR, "SDK Token is missing. Did you forget to call DonkeyLockKit.initializeSDK?")
            rawOnResult(Result.failure(SdkTokenMissing))
            return
        }

        val existingJob = activeJob
        // Only a job that is not yet completed blocks a new action; a finished one is ignored.
        if (existingJob?.let { !it.isCompleted }.orFalse()) {
            config.log(LogLevel.ERROR, "Ongoing lock action takes place. Finish that one before you start a new lock action!")
            rawOnResult(Result.failure(OngoingLockActionError))
            return
        }

        // Without startAsActiveJob the previous, already completed job stays in activeJob, and
        // completing it again has no effect.
        if (startAsActiveJob) {
            with(Job()) {
                start()
                activeJob = this
            }
        }

        onAlreadyActive()
        SdkScope.launchInit {
            val store = tokenStore ?: return@launchInit
            // A null result from refreshIfExpired skips both token handlers.
            store.refreshIfExpired()
                ?.withToken(TokenSyncAction(this@LockActionHandler, null, 1))
                ?.onInvalidToken(InvalidTokenAction(this@LockActionHandler, null))
        }
    }

    fun logLockResult(result: Result<Any?>, action: String, lockName: String) {
        if (result.isSuccess) {
            config.log(LogLevel.INFO, "$action for lock $lockName completed")
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // Example: a CommandError with details "x" from action "Locking" on lock "L1" logs
            // "Locking failed for lock L1: <description> (x)".
            val message = "$action failed for lock $lockName: ${error.describe()}"
            val details = (error as? CommandError)?.details
            val detailedMessage = if (details != null) "$message ($details)" else null
            config.log(LogLevel.ERROR, detailedMessage ?: message)
        }
    }

    fun completeAction(onResult: (Result<Any?>) -> Unit, result: Result<Any?>) {
        // The job is completed before onResult runs, so a new action started from inside the
        // callback is not refused as ongoing.
        activeJob?.complete()
        onResult(result)
    }
}
