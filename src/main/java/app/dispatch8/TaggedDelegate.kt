/*
 * Adapts one untyped delegate object to a large set of callback, reactive, cache and factory
 * interfaces. The `delegate` field is cast to whatever type each method needs, and the integer
 * `kind` picks between branches in `applyArgs`, `test`, `onSuccess` and `onFailure`. The secondary
 * constructors choose the delegate: either from `initialDelegate(kind)` or from the argument they
 * are given. `addToMultiMap`, `remove` and `removeScope` all work on the same map layout, where a
 * key holds either one bare value or a `MutableScatterSet` of values. `connect` builds and
 * subscribes its event pipeline before it starts the GATT connection.
 */
package app.dispatch8

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.IntentFilter
import android.graphics.Bitmap
import android.media.MediaCodec
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import androidx.collection.mutableScatterMapOf

import app.billing.result.MarkerSizeMode
import app.blelog.BleLog
import app.callbacks.BoundAction
import app.charging.getBitmapByteSize
import app.ui2.IndexedCollector
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import app.common.IdlePool
import app.connection.ConnectionTask
import app.connection.GattConnection
import app.connection.ReceiverCallback
import app.connstate.ConnectionState
import app.coroutine.ResultContinuation
import app.duration.DateFormats
import app.duration.DateFormatter
import app.connectivity.AtomicDisposableObserver
import app.connectivity.CharacteristicValue
import app.connectivity.GmsServiceReceiver
import app.connectivity.LocationSettingsHolder
import app.disposables.CancellableWrapper
import app.disposables.DisposableSlots
import app.encoding.EncoderErrorSink
import app.energy.GalsaLiaIntervalSwitch
import app.ui.requirements.GalsaLiaBarUi
import app.ui.requirements.GalsaLiaComparisonBarsUi
import app.ui.requirements.GalsaLiaComparisonUi
import app.clock.LiteRuntimeException
import app.factory.Factory
import app.flow.FlowFactory
import app.flowable.ArraySource
import app.flowable.BoundedSubscriber
import app.flowable.FlattenedFlowable
import io.reactivex.ObservableEmitter
import app.flowops.DeferredSource
import app.flowops.IdentityFunction
import app.functions.ValueFunction
import app.ui.callback.CallbackListener
import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.FutureCallback
import image.cache2.CacheKey
import app.imagecache.CachedValue
import app.imagecache.StrongCache
import app.imagecache.WeakCache
import app.store.LegMapData
import app.ui.screens.SharedUi
import app.maps.MapSettingsProxy
import app.markers.BitmapCacheBucket
import app.analytics2.AnalyticsHelper
import app.measurement.AuthRequest
import app.measurement.BookingViewModel2
import app.analytics2.ConsentPolicy
import app.measurement.ConsentState
import app.measurement.EventInterceptor
import app.analytics2.MeasurementClient
import app.observable.KeyedObservable
import app.observable.StreamAdapter
import app.paging.AccessHint
import app.paging.FetcherSnapshot
import app.paging.InitialAccessHint
import app.paging.ViewportHintReceiver
import app.dispatch10.Dispatcher
import app.reactive.BluetoothComponent
import app.reactive.EventStream
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import app.reactive.StreamSource
import app.reactive.TokenSingle
import app.recording.VideoRecorder
import app.repository.MapCapacity
import app.repository.UiHelpers
import app.rx.ResultObserver
import app.rxops.KeyMapper
import app.singles.CombinedSource
import app.size.InputResolver
import app.state.StateHolder
import app.support.DefaultState
import app.tasks.TaskQueueRunner
import app.threads.WorkerThreadFactory
import itinerary.TripDateFormatter
import app.ui4.InstanceAllocator
import app.ui4.Tagged
import app.validation.Preconditions

import bluetooth.StreamMapper

import com.quavatra.biz.api.msc.model.GalsaLiaDataComparison
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.common.util.concurrent.ListenableFuture

import app.availability3.AppContextHolder

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BooleanSupplier
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Function7
import io.reactivex.rxjava3.functions.Predicate

import java.io.IOException
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * `delegate` is mutable and untyped, and it is cast only when a method runs. A delegate of the
 * wrong type is therefore not caught at construction; it fails with `ClassCastException` on the
 * first call that casts it.
 */
class TaggedDelegate(@JvmField var delegate: Any?, @JvmField val kind: Int) :
    CallbackListener,
    Factory,
    BluetoothComponent,
    InputResolver,
    TokenSingle,
    FutureCallback,
    Function<Any?, Any?>,
    Predicate<Any?>,
    StrongCache,
    zzv,
    EventInterceptor,
    BookingViewModel2,
    SingleObserver<Any?>,
    ViewportHintReceiver,
    Tagged {

    /**
     * The delegate comes from `initialDelegate`. For example, kind 7 yields an empty scatter map
     * that suits the multimap methods, and kind 16 yields the size-mode bucket map read by
     * `getBitmap` and `putBitmap`.
     */
    constructor(kind: Int) : this(initialDelegate(kind), kind)

    /**
     * Every binding's value is written under the single key `BindingKey::class.java`, so each
     * later binding in the set's iteration order replaces the previous value.
     */
    constructor(bindings: Set<*>) : this(HashMap<Any, Any?>(), 0) {
        for (binding in bindings as Set<DelegateBinding>) {
            (delegate as HashMap<Any, Any?>)[BindingKey::class.java] = binding.value
        }
    }

    /**
     * Kind 28 is the kind whose delegate `handleRequest` casts to `FetcherSnapshot`.
     */
    constructor(snapshot: FetcherSnapshot) : this(snapshot, 28)

    /**
     * The pool has no core threads, no upper thread limit and a `SynchronousQueue`, so each task
     * is handed straight to an idle thread or to a new one. Threads left idle for 60 seconds are
     * discarded.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory),
        13
    )

    /**
     * `apply` runs synchronously, so an exception it throws escapes this call instead of producing
     * a failed future.
     */
    override fun apply(v: Any?): ListenableFuture<*> =
        Futures.immediate((delegate as ValueFunction).apply(v))

    // Unpacks the argument array and hands it to the combiner held in delegate.
    fun applyArgs(obj: Any?): Any? {
        // The array length is checked before the combiner is invoked. For example, kind 18 with a
        // 3-element array throws `IllegalArgumentException` reporting size 3, and every kind other
        // than 18 needs exactly 7 elements.
        return when (kind) {
            18 -> {
                val arr = obj as Array<*>
                if (arr.size != 4) throw IllegalArgumentException("Array of size 4 expected but got " + arr.size)
                (delegate as Function4<Any?, Any?, Any?, Any?, Any?>).apply(arr[0], arr[1], arr[2], arr[3])
            }
            else -> {
                val arr = obj as Array<*>
                if (arr.size != 7) throw IllegalArgumentException("Array of size 7 expected but got " + arr.size)
                (delegate as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>)
                    .apply(arr[0], arr[1], arr[2], arr[3], arr[4], arr[5], arr[6])
            }
        }
    }

    /**
     * `delegate` must be the `Class` to instantiate. Any `Exception` from the allocator is
     * rethrown as a `RuntimeException` that keeps the original as its cause.
     */
    override fun createInstance(): Any {
        val type = delegate as Class<*>
        return try {
            InstanceAllocator.INSTANCE.allocate(type)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    /**
     * The holder's state is wrapped in an `IndexedCollector` with index 1, and the result is
     * whatever `FlowFactory.collectFirst` returns for the given continuation.
     */
    override fun resolveInput(continuation: ResultContinuation): Any? =
        FlowFactory.collectFirst(IndexedCollector((delegate as StateHolder).state, 1), continuation)

    /**
     * The observer keeps the subscription's `Disposable` so that it can later complete, fail or
     * dispose it.
     */
    override fun onSubscribe(disposable: Disposable) {
        (delegate as ResultObserver).setDisposable(disposable)
    }

    /**
     * Always misses, so every lookup falls through to whatever the caller does on a cache miss.
     */
    override fun lookup(key: CacheKey): CachedValue? = null

    /**
     * The cast happens before the origin check, so a wrong delegate fails with
     * `ClassCastException` even when the origin is non-empty. The given origin and event name are
     * never forwarded.
     */
    override fun logEvent(eventOrigin: String?, eventName: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(eventOrigin)
        val client = delegate as MeasurementClient
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        // Only reached for a null or empty origin. The event is always logged as origin "auto",
        // name "_err", with the current wall-clock time.
        client.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    /**
     * Status changes are ignored.
     */
    override fun onStatusChanged(status: Int) {}

    /**
     * A non-negative slot means the key already exists. A negative slot means the key is absent,
     * and its bitwise inverse is the position to insert at.
     */
    fun addToMultiMap(key: Any?, value0: Any?) {
        val m = delegate as MutableScatterMap
        val slot = m.findSlot(key)
        val isNew = slot < 0
        val dValue: Any? = if (isNew) null else m.values[slot]

        var newValue: Any? = value0
        // A key holds one bare value until a second, different instance arrives; it is then
        // promoted to a MutableScatterSet holding both. Adding the same instance again keeps the bare value.
        if (dValue != null) {
            newValue = if (dValue is MutableScatterSet) {
                dValue.add(value0)
                dValue
            } else if (dValue !== value0) {
                MutableScatterSet().also {
                    it.add(dValue)
                    it.add(value0)
                }
            } else {
                dValue
            }
        }

        if (isNew) {
            // For example, a slot of -5 gives insert position 4. Both the key and the value arrays
            // are written at that position.
            val insertAt = slot.inv()
            m.keys[insertAt] = key
            m.values[insertAt] = newValue
        } else {
            m.values[slot] = newValue
        }
    }

    /**
     * Only an `InitialAccessHint` is passed on as the warm-up request; any other hint passes null.
     * Every hint is also wrapped in a `BoundAction` with code 21 and given to `update`.
     */
    override fun handleRequest(request: AccessHint) {
        val snapshot = delegate as FetcherSnapshot

        val fragment = snapshot.hintHandler
        val warmUpRequest = if (request is InitialAccessHint) request else null
        val done = BoundAction(request, 21)

        (fragment.state as LegMapData).update(warmUpRequest, done)
    }

    /**
     * Forwards every argument unchanged to the analytics helper.
     */
    override fun onResponseFailed(
        requestKey: String?,
        responseCode: Int,
        exception: IOException?,
        rawData: ByteArray?,
        responseHeaders: Map<String, List<String>?>?
    ) {
        (delegate as AnalyticsHelper).handleResponse(requestKey, responseCode, exception, rawData, responseHeaders)
    }

    /**
     * The current enabled state is emitted before the receiver is registered, so a subscriber gets
     * a value even if the location mode never changes.
     */
    override fun observeLocationChanges(emitter: ObservableEmitter) {
        val holder = delegate as LocationSettingsHolder
        val initial = holder.locationChecker.isEnabled()
        val receiver = GmsServiceReceiver(this, emitter)
        emitter.emit(initial)
        holder.context.registerReceiver(
            receiver,
            IntentFilter("android.location.MODE_CHANGED")
        )
        // The callback is installed as the emitter's cancellable, so disposing the emitter runs
        // the `ReceiverCallback` built around this receiver.
        val cancellable = ReceiverCallback(2, this, receiver)
        DisposableSlots.replace(emitter, CancellableWrapper(cancellable))
    }

    /**
     * A size mode with no bucket returns null instead of throwing. Kind 16 creates buckets for
     * `ORIGINAL`, `MAP_DEFAULT` and `MAP_SELECTED`.
     */
    fun getBitmap(identifier: String, size: MarkerSizeMode): Bitmap? {
        val cache = (delegate as Map<MarkerSizeMode, BitmapCacheBucket>)[size]
        return if (cache != null) cache.bitmaps.get(identifier) as Bitmap? else null
    }

    /**
     * Builds the current bar, an optional baseline bar and an optional percentage summary. The
     * taller of the two values is drawn at height 1, and the other is scaled against it.
     */
    fun buildComparisonLabel(
        comparison: GalsaLiaDataComparison?,
        unit: String,
        interval: GalsaLiaDataInterval?
    ): GalsaLiaComparisonBarsUi {

        // Null input gives a null label. For example, 12.345 with unit "km" becomes "12.3 km" in
        // an English locale.
        fun formatLabel(value: Float?): String? {
            val nf = NumberFormat.getNumberInstance(Locale.getDefault())
            return value?.let {
                nf.maximumFractionDigits = 1
                nf.format(it)?.let { formatted -> "$formatted $unit" }
            }
        }

        val current = comparison?.data?.value?.toFloat()
        val baseline = comparison?.baselineData?.value?.toFloat()

        // A null baseline counts as 0 here, so any current value fills the bar. For example,
        // current 30 against baseline 60 gives height 0.5, and a null current gives 0.
        val currentHeight = if (current == null) 0f else if (current >= (baseline ?: 0f)) 1f else {
            current / (baseline ?: 1f)
        }

        val currentLabel = formatLabel(current)
        val currentBar = GalsaLiaBarUi(
            currentHeight,
            (delegate as TripDateFormatter).formatRange(comparison?.data?.from, comparison?.data?.to),
            currentLabel
        )

        // The baseline bar exists only when baseline data is present. Its height mirrors the
        // current bar: baseline 60 against current 30 gives 1, and baseline 30 against current 60
        // gives 0.5.
        val baselineBar = if (comparison != null && comparison.baselineData != null) {
            val baselineHeight = if (baseline == null) 0f else if (baseline >= (current ?: 0f)) 1f else {
                baseline / (current ?: 1f)
            }
            val baselineLabel = formatLabel(baseline)
            GalsaLiaBarUi(
                baselineHeight,
                (delegate as TripDateFormatter).formatRange(
                    comparison.baselineData?.from,
                    comparison.baselineData?.to
                ),
                baselineLabel
            )
        } else {
            null
        }

        // The relative change is computed only for a positive baseline, which avoids dividing by
        // zero. For example, current 45 against baseline 60 gives -0.25, which formats as "25%"
        // because the absolute value is used.
        val delta = if (current != null && (baseline ?: 0f) > 0f) current / (baseline ?: 0f) - 1 else null
        val percent = delta?.let {
            NumberFormat.getPercentInstance(Locale.getDefault()).apply {
                maximumFractionDigits = 0
            }.format(Math.abs(it))
        }

        // Position of the interval in the switch table, -1 when no interval is given.
        val intervalIndex = if (interval == null) -1 else GalsaLiaIntervalSwitch.intervalIndex[interval.ordinal]

        val baselineFrom = comparison?.baselineData?.from
        // Index -1 (no interval) and index 2 use the default format, index 1 uses `formatDate`,
        // and indices 3 and 4 show only the year. Any other index throws. A null baseline start
        // leaves the date null.
        var baselineDate = when (intervalIndex) {
            -1, 2 -> baselineFrom?.let { DateFormats.formatDefault(it) }
            1 -> baselineFrom?.let { DateFormats.formatDate(it, false) }
            3, 4 -> baselineFrom?.let {
                DateFormats.format(it, DateFormatter.ofPattern("yyyy", Locale.getDefault()))
            }
            else -> throw LiteRuntimeException(false)
        }

        // Only indices 1 and 2 select an extra string that wraps the date before the final
        // sentence is built.
        val comparisonRes = when (intervalIndex) {
            1 -> 2131887064
            2 -> 2131887065
            else -> null
        }

        // Equal values take this first branch. Both branches wrap the date the same way; only the
        // final sentence resource differs, and the same comparison is passed on as the flag at the
        // end.
        val comparisonText = if ((current ?: 0f) <= (baseline ?: 0f)) {
            if (comparisonRes != null) {
                baselineDate = AppContextHolder.context.getString(comparisonRes, baselineDate)
            }
            AppContextHolder.context.getString(2131887067, baselineDate)
        } else {
            if (comparisonRes != null) {
                baselineDate = AppContextHolder.context.getString(comparisonRes, baselineDate)
            }
            AppContextHolder.context.getString(2131887066, baselineDate)
        }

        // When no percentage could be computed, the summary is null, and the comparison text is
        // built but left unused.
        return GalsaLiaComparisonBarsUi(
            currentBar,
            baselineBar,
            percent?.let {
                GalsaLiaComparisonUi(
                    it,
                    comparisonText,
                    (current ?: 0f) <= (baseline ?: 0f)
                )
            }
        )
    }

    /**
     * The bitmap's byte size is computed first so the weak cache can store it together with the
     * metadata.
     */
    override fun onImageLoaded(key: CacheKey, bitmap: Bitmap, metadata: Map<String, Any>) {
        val byteSize = bitmap.getBitmapByteSize()
        (delegate as WeakCache).store(key, bitmap, metadata, byteSize)
    }

    /**
     * A size mode without a bucket drops the bitmap silently.
     */
    fun putBitmap(identifier: String, size: MarkerSizeMode, bitmap: Bitmap) {
        val cache = (delegate as Map<MarkerSizeMode, BitmapCacheBucket>)[size]
        if (cache != null) {
            cache.bitmaps.put(identifier, bitmap)
        }
    }

    /**
     * Returns true only if something was removed. A set is deleted from the map once it becomes
     * empty, and a bare value is matched with `==` (equals) before its key is removed.
     */
    fun remove(collection: Any?, element: Any?): Boolean {
        val map = delegate as MutableScatterMap
        val entry = map.get(collection) ?: return false
        return if (entry is MutableScatterSet) {
            entry.remove(element).also {
                if (it && entry.isEmpty()) map.remove(collection)
            }
        } else if (entry == element) {
            map.remove(collection)
            true
        } else false
    }

    // Scans the control words of the map in groups of eight slots and drops the scope from every live entry.
    fun removeScope(scope: Any?) {
        // Each metadata word packs the control bytes of eight slots, and a byte below 0x80 marks a
        // full slot. A metadata array shorter than two words means there is nothing to scan.
        val map = delegate as MutableScatterMap
        val metadata = map.metadata
        val n = metadata.size - 2
        if (n < 0) return

        for (i in 0..n) {
            var word = metadata[i]
            // Skips groups that contain no full slot at all.
            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Every group except the last scans 8 slots; the last group scans 7. For example,
                // with 3 metadata words, n is 1, so group 0 checks 8 slots and group 1 checks 7.
                val count = 8 - ((i - n).inv() ushr 31)
                for (j in 0 until count) {
                    if ((word and 0xFFL) < 0x80L) {
                        // Slot index is group × 8 + position. For example, group 1, position 2
                        // gives index 10.
                        val index = (i shl 3) + j
                        val value = map.values[index]
                        // A set loses the scope and is removed from the map once empty. A bare
                        // value is removed only if it is the very same instance as the scope.
                        val contained = if (value is MutableScatterSet) {
                            value.remove(scope)
                            value.isEmpty()
                        } else {
                            value === scope
                        }
                        if (contained) map.removeAt(index)
                    }
                    // Moves the next slot's control byte into the low eight bits.
                    word = word shr 8
                }
                if (count != 8) break
            }
            if (i == n) break
        }
    }

    /**
     * Forwards the error to the observer that owns the subscription.
     */
    override fun onError(e: Throwable) {
        (delegate as ResultObserver).onError(e)
    }

    /**
     * Kind 15 ends the recording with code 6 and the error. Every other kind reports to the
     * dispatcher's target, using code 1 for `MediaCodec.CodecException` and 0 for anything else.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            15 -> {
                SharedUi.logDebug("Recorder", "Encodings end with error: $e")
                (delegate as VideoRecorder).finishRecording(6, e)
            }
            else -> {
                val holder = delegate as Dispatcher
                if (e is MediaCodec.CodecException) {
                    (holder.target as EncoderErrorSink).reportError(1, e.message, e)
                } else {
                    (holder.target as EncoderErrorSink).reportError(0, e.message, e)
                }
            }
        }
    }

    /**
     * Kind 15 finishes with the recorder's pending code and error, so an error stored earlier
     * still reaches `finishRecording`. Kind 22 ignores success, and every other kind completes the
     * observer. The result value itself is never used.
     */
    override fun onSuccess(results: Any?) {
        when (kind) {
            15 -> {
                SharedUi.logDebug("Recorder", "Encodings end successfully.")
                val recorder = delegate as VideoRecorder
                recorder.finishRecording(recorder.pendingErrorCode, recorder.pendingError)
            }
            22 -> { }
            else -> (delegate as ResultObserver).complete()
        }
    }

    /**
     * Gets a parcel from `zza`, writes 1 or 0, and sends it through `zzc` with code 2. A
     * `RemoteException` is rethrown as `LiteRuntimeException` with code 3.
     */
    fun setPowerSaving(enabled: Boolean) {
        try {
            val instance = delegate as MapSettingsProxy
            val parcel = instance.zza()
            val parcelHelperField = zzc.zza
            parcel.writeInt(if (enabled) 1 else 0)
            instance.zzc(2, parcel)
        } catch (e: RemoteException) {
            throw LiteRuntimeException(3, e)
        }
    }

    /**
     * Identical to `setPowerSaving` except for code 18. The setters below follow the same shape
     * with codes 3, 7, 4, 6, 1 and 5.
     */
    fun setIndicationsEnabled(enabled: Boolean) {
        try {
            val instance = delegate as MapSettingsProxy
            val parcel = instance.zza()
            val parcelHelperField = zzc.zza
            parcel.writeInt(if (enabled) 1 else 0)
            instance.zzc(18, parcel)
        } catch (e: RemoteException) {
            throw LiteRuntimeException(3, e)
        }
    }

    fun setAutoConnect(enabled: Boolean) {
        try {
            val instance = delegate as MapSettingsProxy
            val parcel = instance.zza()
            val parcelHelperField = zzc.zza
            parcel.writeInt(if (enabled) 1 else 0)
            instance.zzc(3, parcel)
        } catch (e: RemoteException) {
            throw LiteRuntimeException(3, e)
        }
    }

    fun setBluetoothEnabled(enabled: Boolean) {
        try {
            val instance = delegate as MapSettingsProxy
            val parcel = instance.zza()
            val parcelHelperField = zzc.zza
            parcel.writeInt(if (enabled) 1 else 0)
            instance.zzc(7, parcel)
        } catch (e: RemoteException) {
            throw LiteRuntimeException(3, e)
        }
    }

    fun setMobileDataEnabled(enabled: Boolean) {
        try {
            val instance = delegate as MapSettingsProxy
            val parcel = instance.zza()
            val parcelHelperField = zzc.zza
            parcel.writeInt(if (enabled) 1 else 0)
            instance.zzc(4, parcel)
        } catch (e: RemoteException) {
            throw LiteRuntimeException(3, e)
        }
    }

    /**
     * Kinds 4 and 11 compare the UUID of the tested value with `equals`. All other kinds pass only
     * while the `BooleanSupplier` returns false.
     */
    override fun test(t: Any?): Boolean = when (kind) {
        4 -> ((t as CharacteristicValue).first as UUID) == (delegate as BluetoothGattCharacteristic).uuid
        11 -> ((t as CharacteristicValue).first as UUID) == delegate as UUID
        else -> !(delegate as BooleanSupplier).getAsBoolean()
    }

    fun setAirplaneMode(enabled: Boolean) {
        try {
            val instance = delegate as MapSettingsProxy
            val parcel = instance.zza()
            val parcelHelperField = zzc.zza
            parcel.writeInt(if (enabled) 1 else 0)
            instance.zzc(6, parcel)
        } catch (e: RemoteException) {
            throw LiteRuntimeException(3, e)
        }
    }

    fun setNfcEnabled(enabled: Boolean) {
        try {
            val instance = delegate as MapSettingsProxy
            val parcel = instance.zza()
            val parcelHelperField = zzc.zza
            parcel.writeInt(if (enabled) 1 else 0)
            instance.zzc(1, parcel)
        } catch (e: RemoteException) {
            throw LiteRuntimeException(3, e)
        }
    }

    fun setVibrateEnabled(enabled: Boolean) {
        try {
            val instance = delegate as MapSettingsProxy
            val parcel = instance.zza()
            val parcelHelperField = zzc.zza
            parcel.writeInt(if (enabled) 1 else 0)
            instance.zzc(5, parcel)
        } catch (e: RemoteException) {
            throw LiteRuntimeException(3, e)
        }
    }

    /**
     * The buffer size is checked as positive before use. Each keyed group is then mapped through
     * `StreamMapper` with code 12, with `Int.MAX_VALUE` as the bound.
     */
    override fun buildStream(source: EventStream): StreamSource {
        val mapper = KeyMapper(1)
        val bufferSize = Flowable.bufferSize
        Preconditions.requirePositive(bufferSize, "bufferSize")
        return KeyedObservable(source, mapper, bufferSize, 0)
            .flatMapBounded(StreamMapper(this, 12), Int.MAX_VALUE)
    }

    /**
     * The event pipeline is subscribed and stored in the emitter before the state becomes
     * `CONNECTING`, and only then is `connectGatt` called. The subscription therefore exists
     * before any connection attempt starts.
     */
    fun connect(emitter: ObservableEmitter) {
        val connection = delegate as GattConnection
        val task = ConnectionTask(connection, 1)
        val inner = DeferredSource(task, 2)
        val callbacks = connection.callbacks
        // The timeout source is delayed by zero seconds on the callbacks' scheduler, which moves
        // its emissions onto that scheduler.
        val outer = callbacks.timeoutSource
            .delayBy(0L, TimeUnit.SECONDS, callbacks.scheduler)
            .mapWith(io.sentry.hints.i(3))
        val combined = CombinedSource(inner, outer, 1)
        val events = callbacks.eventSource.stream
        // The first source combines the connection task with the timeout; the second adapts the
        // GATT event stream.
        val sources = arrayOf<Publisher>(combined, StreamAdapter(events))

        val bufferSize = Flowable.bufferSize
        val concat = ArraySource(sources, 0)
        val flowable: Flowable = FlattenedFlowable(concat, IdentityFunction.INSTANCE, bufferSize)
        val observer = AtomicDisposableObserver(emitter, 0)
        // A `NullPointerException` is rethrown unchanged. Any other throwable first goes through
        // `rethrowFatal`, and if that returns, it is wrapped as the cause of a new
        // `NullPointerException`.
        try {
            flowable.subscribeActual(BoundedSubscriber(observer, 0L))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            UiHelpers.rethrowFatal(e)
            val failure = NullPointerException("subscribeActual failed")
            failure.initCause(e)
            throw failure
        }
        DisposableSlots.replace(emitter, observer)

        connection.stateRelay.relay.accept(ConnectionState.CONNECTING)

        val callback = callbacks.gattCallback
        val connector = connection.connector
        val device = connection.device
        // With no device, null is published as the gatt. The final argument 2 is the value of
        // `BluetoothDevice.TRANSPORT_LE`.
        val gatt: BluetoothGatt? = if (device == null) {
            null
        } else {
            BleLog.debug("Connecting without reflection")
            device.connectGatt(connector.context, connection.autoConnect, callback, 2)
        }

        // Publishes the gatt unless another one has already been stored.
        val gattRef = connection.gattHolder.reference
        // The loop exits when the compare-and-set succeeds or when a non-null gatt is already
        // stored. It repeats only while the compare-and-set fails yet the reference still reads
        // null.
        while (!gattRef.compareAndSet(null, gatt) && gattRef.get() == null) {
        }
    }

    /**
     * Ordinals 0 and 3 select the debug and verbose logs, and ordinals other than 0, 1, 3 and 4
     * select info. For error (1) and warning (4), `showDialog` selects the monitor log, and
     * otherwise a false `isYesEvent` selects the remote log.
     */
    override fun zza(type: zzs, tag: String, args: List<Any?>, showDialog: Boolean, isYesEvent: Boolean) {
        val ordinal = type.ordinal
        val event = when (ordinal) {
            0 -> {
                val c = (delegate as AuthRequest).zzj()
                c.debugLog
            }
            1 -> {
                val c = (delegate as AuthRequest).zzj()
                if (showDialog) c.monitorErrorLog else if (!isYesEvent) c.remoteErrorLog else c.errorLog
            }
            4 -> {
                val c = (delegate as AuthRequest).zzj()
                if (showDialog) c.monitorWarningLog else if (!isYesEvent) c.remoteWarningLog else c.warningLog
            }
            3 -> {
                val c = (delegate as AuthRequest).zzj()
                c.verboseLog
            }
            else -> {
                val c = (delegate as AuthRequest).zzj()
                c.infoLog
            }
        }
        // Only 1 to 3 arguments are forwarded. An empty list, or one with more than three entries,
        // logs the tag alone.
        when (args.size) {
            1 -> event.log(tag, args[0])
            2 -> event.log(tag, args[0], args[1])
            3 -> event.log(tag, args[0], args[1], args[2])
            else -> event.log(tag)
        }
    }

    companion object {
        // Builds the delegate for a one-character consent code; anything else stays uninitialized.
        @JvmStatic
        fun ofSingleChar(s: String?): TaggedDelegate {
            // Only a string of exactly one character is decoded. Null, empty or longer input gives
            // `UNINITIALIZED`, and the result always uses kind 23.
            val enum = if (!TextUtils.isEmpty(s) && s!!.length <= 1) {
                ConsentPolicy.fromCode(s[0])
            } else ConsentState.UNINITIALIZED
            return TaggedDelegate(enum, 23)
        }

        /**
         * Kind 6 creates an idle pool measured in minutes, kind 7 an empty scatter map, kind 16
         * the three-bucket bitmap map, and kind 26 no delegate at all. Any other kind gets a
         * `DefaultState`.
         */
        private fun initialDelegate(kind: Int): Any? = when (kind) {
            6 -> {
                val unit = TimeUnit.MINUTES
                IdlePool(TaskQueueRunner.shared, unit)
            }
            7 -> mutableScatterMapOf()
            16 -> {
                val pairs = arrayOf(
                    Pair(MarkerSizeMode.ORIGINAL, BitmapCacheBucket()),
                    Pair(MarkerSizeMode.MAP_DEFAULT, BitmapCacheBucket()),
                    Pair(MarkerSizeMode.MAP_SELECTED, BitmapCacheBucket())
                )
                MapCapacity.fromPairs(pairs)
            }
            26 -> null
            else -> DefaultState()
        }
    }
}
