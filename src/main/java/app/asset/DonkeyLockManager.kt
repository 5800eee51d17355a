/*
 * Wraps the callback-based SdkContainer in suspend functions that return Result. Each
 * requestAccess variant runs initLock first. initLock sets up the SDK at most once per process
 * through the shared sdkReady flag, then initializes the lock with the device name, key and
 * commands from the access data. On success, each variant returns a flow whose body gets this
 * manager. On failure, it returns a one-element flow holding its own error result type.
 */
package app.asset

import android.content.Context
import app.billing.result.AssetLockService
import app.billing.result.ErrorResult
import app.billing.result.LockErrorResult
import app.billing.result.TspErrorResult
import app.ble.Environment2
import app.ble.SdkContainer
import app.error.mapLockError
import app.exception.LockSdkException
import app.logging.ExceptionReporter
import app.logging.LogLevel
import app.model.AppBuildInfo
import command.error.CommandError
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Manages the Donkey Republic lock SDK: SDK initialization and lock initialization/finalization. */
class DonkeyLockManager(
    private val context: Context,
    private val config: AppBuildInfo,
) : AssetLockService {

  companion object {
    /**
     * Lives in the companion, so every instance shares it. It turns true only after a successful
     * SDK init, so a failed or unconfigured init is attempted again on the next call.
     */
    private var sdkReady = false
  }

  /** Request access to a Donkey Republic asset. */
  override suspend fun requestAccess(
      accessData: DonkeyRepublicAssetAccessData,
  ): Flow<Any?> {
    // Any failure has already been reported inside initLock, and mapLockError turns the exception
    // into an (errorType, message) pair.
    val initResult = initLock(accessData)
    return initResult.fold(
        onSuccess = { flow(DonkeyLockReady(accessData, this)) },
        onFailure = {
          val (errorType, message) = mapLockError(it)
          flowOf(ErrorResult(errorType, message))
        })
  }

  override suspend fun finalizeLock(deviceName: String): Result<Unit> {
      // suspendCoroutine suspends until the SDK callback resumes it, so this call does not return
      // before the SDK answers.
      return suspendCoroutine { cont ->
          SdkContainer.finalizeLock(deviceName) { result ->
              reportError(result.exceptionOrNull())
              // The SDK result is passed on unchanged, failure included, after it has been
              // reported.
              cont.resume(result)
          }
      }
  }

  suspend fun initLock(
      accessData: DonkeyRepublicAssetAccessData,
  ): Result<Unit> {
      val sdkInit = initSdk()
      if (sdkInit.isFailure) {
          reportError(sdkInit.exceptionOrNull())
          // Returns early without touching the lock. initSdk does not report its own failures,
          // which is why the report is made just above.
          return sdkInit
      }

      val name = accessData.deviceName
      val key = accessData.key
      val commands = accessData.commands

      // Each lock-init failure is reported before the coroutine resumes with the SDK's result.
      return suspendCoroutine { cont ->
          SdkContainer.initLock(name, key, commands) { result ->
              reportError(result.exceptionOrNull())
              cont.resume(result)
          }
      }
  }

  /** Initialize the SDK. Must be called before any lock operations. */
  suspend fun initSdk(): Result<Unit> {
    // Once sdkReady is true, this resumes at once with success and reads no configuration.
    return suspendCoroutine { cont ->
      if (!sdkReady) {
        val sdk = config.environment
        // Only the exact value "live" selects LIVE, and any other value, such as "Live", selects
        // TEST. The environment is set even if the token check below fails.
        if (sdk == "live") {
            SdkContainer.config.environment = Environment2.LIVE
        } else {
            SdkContainer.config.environment = Environment2.TEST
        }

        val sdks = FlavorConfig.get().sdks
        val apiToken = sdks?.donkeyRepublic?.apiToken

        // A missing sdks section and a missing token give the same failure: a LockSdkException
        // with a message and no cause.
        if (sdks == null || apiToken == null) {
          cont.resume(
              Result.failure(
                  LockSdkException("Cannot initialize Donkey Lock SDK. No api token configured.", null)),
          )
        } else {
          SdkContainer.initSDK(context, apiToken) { result ->
              if (result.isSuccess) {
                // Set before resuming, so any later initSdk call skips straight to success.
                sdkReady = true
                cont.resume(Result.success(Unit))
              } else {
                // The SDK's own exception becomes the cause, and the message is left null.
                cont.resume(Result.failure(LockSdkException(null, result.exceptionOrNull())))
              }
          }
        }
      } else {
        cont.resume(Result.success(Unit))
      }
    }
  }

  /**
   * Same steps as requestAccess, but it builds the flow from DonkeyLockRetryFlow and reports
   * failure as a TspErrorResult.
   */
  override suspend fun requestAccessRetry(accessData: DonkeyRepublicAssetAccessData): Flow<Any?> {
      val initResult = initLock(accessData)
      return initResult.fold(
          onSuccess = { flow(DonkeyLockRetryFlow(accessData, this)) },
          onFailure = {
              val (errorType, message) = mapLockError(it)
              flowOf(TspErrorResult(type = errorType, message = message))
          },
      )
  }

  /**
   * Same steps as requestAccess, but it builds the flow from DonkeyLockAltFlow and reports failure
   * as a LockErrorResult.
   */
  override suspend fun requestAccessAlt(
      accessData: DonkeyRepublicAssetAccessData,
  ): Flow<Any?> {
      val initResult = initLock(accessData)
      return initResult.fold(
          onSuccess = { flow(DonkeyLockAltFlow(accessData, this)) },
          onFailure = {
              val (errorType, message) = mapLockError(it)
              flowOf(LockErrorResult(type = errorType, message = message))
          })
  }

  /**
   * A CommandError is flattened into one message and reported as a LockSdkException with no cause;
   * a null details prints as "detail: ". A null error is ignored, and any other error is reported
   * as it is.
   */
  fun reportError(error: Throwable?) {
    when (error) {
        is CommandError -> {
            // The value labelled "code" in the log message is taken from error.command.
            val code = error.command
            val message = error.message
            val logMessage = error.logMessage
            val detail = error.details
            val errMsg = "code: $code, message: $message, logMessage: $logMessage, detail: ${detail ?: ""}"
            ExceptionReporter.report(LockSdkException(errMsg, null), LogLevel.ERROR)
        }
        null -> {
            // Do nothing
        }
        else -> {
            ExceptionReporter.report(error, LogLevel.ERROR)
        }
    }
  }
}
