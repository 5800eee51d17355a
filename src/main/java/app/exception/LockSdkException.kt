package app.exception

/**
 * A failure of the Bluetooth lock SDK as DonkeyLockManager reports it: the SDK could not be set up (no API token
 * configured, or the SDK's own error as [cause]), or a lock command failed (its code and messages in [message]).
 */
class LockSdkException(message: String?, cause: Throwable?) : Exception(message, cause)
