package app.billing.result

/**
 * The steps a Bluetooth lock kit reports while it opens or closes a vehicle's lock (app.asset's lock, unlock and
 * end-rental coroutines map the lock SDK's updates onto them).
 */
enum class LockKitStep {
    CONNECTING,
    CONNECTED,
    PUSH_HANDLE_TO_LOCK,
    END_RENTAL_FINISHING,
    FINISHED,
}

/** Why a vehicle's lock couldn't be used (the order is that of app/bluetooth/errors/BluetoothErrorSwitchMap). */
enum class BluetoothErrorType {
    BLUETOOTH_OFF,
    BLUETOOTH_OFF_THEN_ENABLED_BY_USER,
    BLUETOOTH_UNAUTHORIZED,
    POST_CHECK_FAILED,
    NO_LOCATION,
    OFFLINE,
    OUTSIDE_OPERATING_AREA,
    TIMEOUT,
    OTHER,
}

/**
 * The state of ending a rental (AssetDependencies.requestAccess): the lock kit's step ([LockKitType]), the costs
 * and payment summary once the vehicle is returned ([SuccessResult]), or the error ([ErrorResult]).
 */
sealed class BluetoothStatus {
    /** The operation has started; nothing is decided yet. */
    object Loading : BluetoothStatus()

    /** No end rental has been requested yet: the asset-access view model's (U8.i) status before its first request. */
    object EMPTY : BluetoothStatus()
}

/**
 * The state of unlocking a rented vehicle (AssetDependencies.requestAccessAlt, the online unlock): the lock kit's
 * step ([LockKitStatus]), the unlock confirmed ([KnownSuccess]) or sent but not confirmed ([MaybeSuccess]), or the
 * error ([TspErrorState]).
 */
sealed class RideCardState

/**
 * The first state of an unlock (and of an end rental, whose flow also sends it first): the operation has started
 * and nothing is decided yet.
 */
object RefreshEvent : RideCardState()

/**
 * The state of locking a rented vehicle (AssetDependencies.requestAccessRetry): the lock kit's step
 * ([TspLockKitType]), the lock confirmed ([TspSuccessKnown]) or sent but not confirmed ([TspSuccessMaybe]), with
 * whether the rental can end there, or the error ([TspErrorResult]).
 */
sealed class TspResultState {
    /** The operation has started; nothing is decided yet. */
    object Loading : TspResultState()
}

/** The names the lock users give these states. */
typealias KitProgress = LockKitStep
typealias UnlockSuccessKnown = KnownSuccess
typealias UnlockSuccessMaybe = MaybeSuccess
typealias UnlockErrorResult = TspErrorState
typealias LockErrorResult = TspErrorState
typealias LockKitProgressStatus = LockKitStatus
typealias TspLockKitStatus = TspResultState
typealias TspLockKitProgressStatus = TspLockKitType
