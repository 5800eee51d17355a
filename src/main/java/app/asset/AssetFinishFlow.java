/*
 * Forwards lock-kit status updates to the next collector until the kit reports that it has
 * finished. That update is not forwarded; the booking return starts in its place. The return runs
 * ReturnBookingSuspendLambda with the dependencies, the retry flag, the asset id and the access
 * data's device name, and writes its own statuses into the same downstream collector.
 */
package app.asset;

import app.billing.result.BluetoothStatus;
import app.billing.result.LockKitStep;
import app.billing.result.LockKitType;

import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class AssetFinishFlow implements FlowCollector {
    public final AssetDependencies dependencies;
    public final DonkeyRepublicAssetAccessData accessData;
    public final String assetId;
    public final FlowCollector next;
    public final boolean shouldRetry;

    public AssetFinishFlow(FlowCollector flowCollector, AssetDependencies assetDependencies, String assetId, boolean shouldRetry, DonkeyRepublicAssetAccessData donkeyRepublicAssetAccessData) {
        this.next = flowCollector;
        this.dependencies = assetDependencies;
        this.assetId = assetId;
        this.shouldRetry = shouldRetry;
        this.accessData = donkeyRepublicAssetAccessData;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object emit;
        BluetoothStatus bluetoothStatus = (BluetoothStatus) value;
        Unit unit = Unit.INSTANCE;
        if (bluetoothStatus instanceof LockKitType) {
            LockKitStep type = ((LockKitType) bluetoothStatus).getType();
            // Only FINISHED is intercepted, and every other step and every non-lock-kit status is
            // passed on unchanged. A null accessData fails at this point with a
            // NullPointerException.
            if (type == LockKitStep.FINISHED) {
                emit = new ReturnBookingSuspendLambda(this.dependencies, this.shouldRetry, this.assetId, this.accessData.getDeviceName()).invoke(this.next, continuation);
            } else {
                emit = this.next.emit(bluetoothStatus, continuation);
            }
        } else {
            emit = this.next.emit(bluetoothStatus, continuation);
        }
        // Returns the suspension marker so the caller suspends, otherwise Unit.
        return (emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : unit);
    }
}
