/*
 * Keeps one RxAndroidBle connection to a lock: construction starts watching connection state and
 * opens the connection. Commands are then written and combined with sensor notifications into
 * LockStatus streams. Sensor values pass through ByteToIntMapper and LockEventConsumer into
 * sensorStatus. Disconnects and errors reach the two callbacks, and all subscriptions share one
 * CompositeDisposable.
 */
package app.ble

import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.plugins.RxJavaPlugins
import java.util.UUID
import java.util.concurrent.TimeUnit

internal abstract class BleConnection(
    connected: (LockConnection) -> Unit,
    val device: RxBleDevice,
    var failureCallback: (LockError) -> Unit,
    var suddenDisconnectCallback: (String?) -> Unit
) {
    abstract val lockUuid: UUID
    abstract val sensorUuid: UUID

    /**
     * Passing false to establishConnection connects directly instead of waiting for the device to
     * appear; lazy defers this until lazyConnected first reads it.
     */
    val lazyConnection = lazy { device.establishConnection(false) }
    var sensorStatus: Int = -1

    val disposables = CompositeDisposable()
    val lazyConnected = lazy { lazyConnection.value.map { LockConnection(it) }.doOnNext { connected(it) } }

    init {
        // This handler is process-wide in RxJava, so every undeliverable error anywhere is dropped
        // silently.
        RxJavaPlugins.setErrorHandler { }
        // DISCONNECTING is dropped, so only the final DISCONNECTED state reaches LockEventConsumer
        // kind 2 and reports a sudden disconnect.
        val stateChanges = device.observeConnectionStateChanges()
            .filter { it != RxBleConnection.RxBleConnectionState.DISCONNECTING }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(LockEventConsumer(this, 2))
        BleUtils.subscribeIn(stateChanges, disposables)

        // Subscribing here is what opens the connection and calls the connected callback.
        BleUtils.subscribeIn(lazyConnected.value, disposables)
    }

    fun LockConnection.writeCommand(
        expectedStatus: Int,
        key: String?,
        keyCommand: String,
        onWritten: () -> Unit
    ): Observable<LockStatus> {
        // Sensor notifications are watched for up to 17 seconds until expectedStatus arrives.
        val sensorUpdates = observeSensor(intArrayOf(expectedStatus), 17L)
        // With a key the key is sent first as a long write, otherwise the command is written directly
        val write = key?.let { writeLockKey(it, keyCommand) }
            ?: connection.writeCharacteristic(lockUuid, BleUtils.hexToBytes(keyCommand)).toObservable()
        val written = write
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { onWritten() }
        // combineLatest emits nothing until the write has finished and one sensor value has
        // arrived; after that each new sensor value gives a fresh LockStatus.
        return Observable.combineLatest(
            sensorUpdates,
            written,
            BiFunction<Int, ByteArray, LockStatus> { status, _ -> LockConnection.withSensor(this, status) }
        )
    }

    /**
     * Hyphens are stripped from the key before hex decoding, and once the long write finishes
     * LockKeyWriter writes keyCommand to the same characteristic.
     */
    private fun LockConnection.writeLockKey(key: String, keyCommand: String): Observable<ByteArray> =
        connection.createNewLongWriteBuilder()
            .setCharacteristicUuid(lockUuid)
            .setBytes(BleUtils.hexToBytes(key.replace("-", "")))
            .setWriteOperationAckStrategy { it }
            .build()
            .flatMapSingle(LockKeyWriter(this, this@BleConnection, keyCommand))

    /**
     * Each notification becomes its low four bits, is stored in sensorStatus, and the stream
     * completes right after emitting the first value found in expected.
     */
    private fun LockConnection.observeSensor(expected: IntArray, timeoutSeconds: Long): Observable<Int> =
        connection.setupNotification(sensorUuid, NotificationSetupMode.QUICK_SETUP)
            .timeout(timeoutSeconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .flatMap { it }
            .map(ByteToIntMapper(this@BleConnection))
            .doOnNext(LockEventConsumer(this@BleConnection, 0))
            .takeUntil { it in expected }

    /**
     * With acceptAny true every status from either source passes; otherwise only those whose
     * sensorStatus is in expected.
     */
    fun LockConnection.waitForSensor(expected: IntArray, timeoutSeconds: Long, acceptAny: Boolean): Observable<LockStatus> =
        Observable.merge(
            observeSensor(expected, timeoutSeconds).map(SensorStatusMapper(this)),
            BleUtils.lockStatusUpdates(this)
        ).filter { status -> acceptAny || status.sensorStatus in expected }

    /**
     * The isDisposed check lets the callback fire only while subscriptions are still live, and
     * disposing first stops further events.
     */
    fun notifySuddenDisconnect(reason: String?) {
        if (!disposables.isDisposed) {
            disposables.dispose()
            suddenDisconnectCallback(reason)
        }
    }

    fun notifyFailure(error: LockError) {
        failureCallback(error)
    }
}
