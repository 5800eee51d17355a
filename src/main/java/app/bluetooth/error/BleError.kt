package app.bluetooth.error

import app.bluetooth.BleErrorType

/**
 * Why a community-lock operation failed: the step ([errorType]) and, where one was given, the cause's message.
 * Results of the lock client and the nearby-device repository fail with it.
 */
class BleError(
    val errorType: BleErrorType,
    val errorMessage: String?,
) : Exception(errorMessage ?: errorType.name)

/** The name the lock client's result handlers give [BleError]. */
typealias ErrorInfo = BleError
