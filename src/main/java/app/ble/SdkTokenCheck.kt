/*
 * Sends tracked rental events and verifies SDK tokens through the handler's token repository.
 * check waits for an optional location, then posts an event keyed by a device token prefix.
 * verifyToken saves the token and turns failures into callback results. Both return without acting
 * when the handler has no repository.
 */
package app.ble

import app.dialogs.ShowDialogFailureMsg
import app.errors.InvalidSdkTokenError
import app.lambdas2.MultiLambda
import java.util.Date
import kotlin.Result
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private class SdkTokenCheck(
    private val rentalAction: RentalAction,
    private val deviceName: String,
    private val handler: LockActionHandler,
) {
    /**
     * Location is requested before the repository check; with no provider, coordinates and price
     * go out as null.
     */
    suspend fun check() {
        // Suspends until the location provider reports a result through its callback.
        val location = handler.location?.let { locationProvider ->
            suspendCancellableCoroutine<LocationResult?> { continuation ->
                locationProvider.requestLocation { continuation.resume(it) }
            }
        }
        val tokenRepository = handler.tokenRepository ?: return
        val coordinates = location?.coordinates
        val price = location?.price
        // Takes the key's text before the first dash, so "ab-cd" gives "ab"; null if no token
        // exists for this device.
        val encryptionKey = tokenRepository.deviceTokens.getDeviceToken(deviceName)?.key?.split("-")?.first()
        val trackedEvent = TrackedEventRequest(
            TrackedEventData(
                event = rentalAction.wireName,
                event_time = dateFormat.format(Date()) ?: "N/A",
                latitude = coordinates?.latitude,
                longitude = coordinates?.longitude,
                boat_identifier = price
            )
        )
        tokenRepository.eventApi.saveTokenRequest(encryptionKey, trackedEvent)
    }

    suspend fun verifyToken(sdkToken: String, callback: MultiLambda) {
        val tokenRepository = handler.tokenRepository ?: return
        // If saveToken or the handler chain yields null, returns without calling callback.
        val response = tokenRepository.saveToken(sdkToken)
            ?.onSuccess(InitSuccessHandler(handler, callback))
            ?.onError(InitErrorHandler(handler))
            ?: return
        handleTokenVerificationResponse(response, callback)
    }

    private fun handleTokenVerificationResponse(
        response: ApiResponse<*>,
        callback: MultiLambda
    ) {
        // An SdkException means the token itself was rejected, reported to callback as
        // InvalidSdkTokenError.
        if (response is Fail && response.error is SdkException) {
            handler.logger.log(LogLevel.ERROR, "Invalid SDK Token. Please ensure that you provided a correct token. If it looks good, " +
                    "contact Example Mobility to have it renewed.")
            callback(Result.failure(InvalidSdkTokenError))
        }
        // Any other failure is reported as a success carrying a failure dialog message; a non-Fail
        // response triggers no callback here.
        if (response is Fail && response.error !is SdkException) {
            handler.logger.log(LogLevel.INFO, "Unable to verify SDK Token. The SDK will automatically re-attempt verification at a " +
                    "later time.")
            callback(Result.success(ShowDialogFailureMsg(16)))
        }
    }
}
