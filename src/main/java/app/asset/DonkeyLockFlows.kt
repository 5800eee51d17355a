package app.asset

import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll

/**
 * The values the lock flows send: the unlock's RideCardState, the lock's TspResultState and the end rental's
 * BluetoothStatus steps.
 */
typealias DsNotification = Any?

/** The end-rental flow of an initialized lock (DonkeyLockManager.requestAccess): prepareEndRental's steps. */
class DonkeyLockReady(
    private val accessData: DonkeyRepublicAssetAccessData,
    private val manager: DonkeyLockManager,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(callbackFlow { prepareEndRental(this, accessData, manager) })
}

/** The lock flow of an initialized lock (DonkeyLockManager.requestAccessRetry): lockCoroutine's steps. */
class DonkeyLockRetryFlow(
    private val accessData: DonkeyRepublicAssetAccessData,
    private val manager: DonkeyLockManager,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(callbackFlow { lockCoroutine(this, accessData, manager) })
}

/** The unlock flow of an initialized lock (DonkeyLockManager.requestAccessAlt): unlockCoroutine's steps. */
class DonkeyLockAltFlow(
    private val accessData: DonkeyRepublicAssetAccessData,
    private val manager: DonkeyLockManager,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(callbackFlow { unlockCoroutine(this, accessData, manager) })
}
