/*
 * Bundles many unrelated callbacks into one class: `kind` chooses the behaviour of methods that
 * several interfaces share by name (`accept`, `apply`, `test`), and `target` holds the one
 * collaborator each callback acts on. Every method casts `target` to the type it expects, so an
 * instance only works for the callbacks its constructor or `kind` was set up for; any other call
 * fails with a ClassCastException. The paths cover Bluetooth service-discovery logging, RxJava zip
 * adapters, a reflection descriptor visitor that builds property and function wrappers, and audio
 * settings resolution. They also cover booking-detail map and location callbacks, buffer futures,
 * and a storage-backed shared instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch10

import B0.b0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions

import Hj.E_2
import Hj.G_2
import Hj.I_2
import Hj.K_2
import Hj.M_2
import Hj.Z_2
import Hj.c0_2
import Hj.f0_2
import com.polidea.rxandroidble2.RxBleDeviceServices
import com.polidea.rxandroidble2.internal.connection.ConnectionSubscriptionWatcher
import com.polidea.rxandroidble2.internal.logger.LoggerUtil
import com.polidea.rxandroidble2.internal.logger.LoggerUtilBluetoothServices
import com.polidea.rxandroidble2.internal.operations.ServiceDiscoveryOperation
import com.polidea.rxandroidble2.internal.util.ByteAssociation
import com.polidea.rxandroidble2.utils.StandardUUIDsParser
import com.squareup.moshi.JsonReader
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor

import Oe.E1_2
import Oe.O_2

import Pf.p_2

import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertySetterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ReceiverParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl

import Rf.s_2

import androidx.camera.video.internal.config.AudioConfigUtil
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.emoji2.text.EmojiCompat
import app.booking4.ScreenKind
import app.bookingcancel.BookingDetailBinding
import app.detail.BookingDetailListener
import app.fragment4.LocationDetailFragment
import app.map5.BookingBoundsLauncher
import app.pager2.AccountFlow
import app.pager2.RetryListener
import app.selection.SelectedLocationHolder

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope

import com.google.android.gms.common.internal.Preconditions
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.AppBarLayout

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import app.adapter.t_2

import io.reactivex.ObservableTransformer

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.functions.Function8

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit

import androidx.core.view.WindowInsetsCompat
import app.view.tree.w_2

import kotlin.jvm.internal.Ref

import com.google.android.gms.auth.api.signin.internal.Storage
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyGetterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.utils.DFS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class Dispatcher : li.d_2<Any?>, CallbackToFutureAdapter.Resolver<List<Any?>>, li.f_2<Any?>, ObservableTransformer<Any?, Any?>, RemoteCall<Any?, Any?>, DeclarationDescriptorVisitor<Any?, Unit>,
    t_2, Function<Any?, Any?>, DFS.Neighbors<ClassDescriptor>, j2.b_2<Any?>, B.c_2<O.x_2>, BookingDetailListener, O_2, RetryListener,
    s_2<Any>, w_2 {

    /** Selects which of the merged callbacks this instance performs. */
    @JvmField
    val kind: Int

    /**
     * Null until a constructor or caller sets it; no method checks it before casting.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves `target` null, so any method that reads it needs `target` assigned afterwards.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Only `options` is kept; `accept(client, source)` later casts `target` back to
     * PublicKeyCredentialCreationOptions.
     */
    constructor(client: Fe.a_2, options: PublicKeyCredentialCreationOptions) {
        kind = 10
        target = options
    }

    /**
     * The descriptor-visitor methods `d` and `f` cast `target` to E_2 and pass it to every wrapper
     * they build.
     */
    constructor(container: E_2) {
        kind = 13
        target = container
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * A null delegate fails in checkNotNull before `target` is assigned.
     */
    constructor(delegate: Be.b_2) {
        kind = 14
        Preconditions.checkNotNull(delegate)
        target = delegate
    }

    /**
     * `clear()` relies on `target` being this Storage; `b()` and `c()` are called right after it
     * is obtained.
     */
    constructor(context: Context) {
        kind = 0
        val storage = Storage.a(context)
        target = storage
        storage.b()
        storage.c()
    }

    /**
     * Starts with an empty priority queue as `target`.
     */
    constructor() {
        kind = 9
        target = PriorityBlockingQueue<Any?>()
    }

    /**
     * Only `retryState` is stored; `emitTrue` reads it, and `retryEventBus` is not kept.
     */
    constructor(retryState: AccountFlow, retryEventBus: JsonReader.Options) {
        kind = 25
        target = retryState
    }

    /**
     * Wraps the task completion source in Fe.b_2 and hands it, with the stored options, to the
     * service's zzc, so the outcome reaches the caller through that TaskCompletionSource.
     */
    override fun accept(client: Any?, source: Any?) {
        val gmsClient: com.google.android.gms.common.internal.f_2 = client as zzp
        @Suppress("UNCHECKED_CAST")
        val completionSource = source as TaskCompletionSource<Any?>
        val callback = Fe.b_2(completionSource)
        (gmsClient.service as zzs).zzc(callback, target as PublicKeyCredentialCreationOptions)
    }

    /**
     * Kind 1 notifies every watcher in the stored set through `c()`; any other kind treats `value`
     * as discovered services and `target` as the discovery operation.
     */
    override fun accept(value: Any?) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                for (listener in target as Set<ConnectionSubscriptionWatcher>) {
                    listener.c()
                }
            }
            else -> {
                val services = value as RxBleDeviceServices
                val connection = target as ServiceDiscoveryOperation
                val logger = connection.f as LoggerUtilBluetoothServices
                val device = (connection.m as BluetoothGatt).device
                // The whole report is built only when yh.f_2.d(2) returns true; otherwise this
                // branch does no string work at all.
                if (yh.f_2.d(2)) {
                    yh.f_2.f("Preparing services description")
                    val builder = StringBuilder("--------------- ====== Printing peripheral content ====== ---------------\n")
                    // The device address goes through LoggerUtil.c before it is appended, not raw.
                    builder.append(LoggerUtil.c(device.address))
                    builder.append("\nPERIPHERAL NAME: ")
                    builder.append(device.name)
                    builder.append("\n-------------------------------------------------------------------------")
                    @Suppress("UNCHECKED_CAST")
                    for (service in services.a as List<BluetoothGattService>) {
                        builder.append("\n\n")
                        // A type of 0 is labelled primary; any other value is labelled secondary.
                        builder.append(if (service.type == 0) "Primary Service" else "Secondary Service")
                        builder.append(" - ")
                        // The key from StandardUUIDsParser.a selects a name in map `a`; a null key
                        // or a key missing from the map both yield "Unknown service".
                        val serviceKey = StandardUUIDsParser.a(service.uuid)
                        val serviceName = (if (serviceKey != null) StandardUUIDsParser.a[serviceKey] as String? else null)
                            ?: "Unknown service"
                        builder.append(serviceName)
                        builder.append(" (...)\nInstance ID: ")
                        service.uuid
                        LoggerUtil.d()
                        builder.append(service.instanceId)
                        builder.append("\n-> Characteristics:")
                        for (characteristic in service.characteristics) {
                            builder.append("\n\t* ")
                            // Same lookup as for services, but against map `b`, with its own
                            // fallback text.
                            val characteristicKey = StandardUUIDsParser.a(characteristic.uuid)
                            val characteristicName =
                                (if (characteristicKey != null) StandardUUIDsParser.b[characteristicKey] as String? else null)
                                    ?: "Unknown characteristic"
                            builder.append(characteristicName)
                            builder.append(" (...)\n\t  Properties: ")
                            characteristic.uuid
                            LoggerUtil.d()
                            // The characteristic's property bitmask is rendered by the logger's
                            // formatter `a.a`, not printed as a number.
                            builder.append(logger.a.a(characteristic.properties))
                            // The descriptor header is written only when the characteristic has at
                            // least one descriptor, so empty characteristics end after their
                            // properties line.
                            if (!characteristic.descriptors.isEmpty()) {
                                builder.append("\n\t  -> Descriptors: ")
                                for (descriptor in characteristic.descriptors) {
                                    builder.append("\n\t\t* ")
                                    val descriptorKey = StandardUUIDsParser.a(descriptor.uuid)
                                    val descriptorName =
                                        (if (descriptorKey != null) StandardUUIDsParser.c[descriptorKey] as String? else null)
                                            ?: "Unknown descriptor"
                                    builder.append(descriptorName)
                                    builder.append(" (...)")
                                    descriptor.uuid
                                    LoggerUtil.d()
                                }
                            }
                        }
                    }
                    // The report is emitted as one string in a single call, after the footer is
                    // appended.
                    yh.f_2.f(
                        builder.append("\n--------------- ====== Finished peripheral content ====== ---------------")
                            .toString()
                    )
                }
            }
        }
    }

    /**
     * Builds an empty EnumSet from the stored Type. For EnumSet<Color>, the argument Color is a
     * Class and noneOf(Color) is returned; a raw EnumSet or an argument such as a wildcard or type
     * variable throws p_2 with code 5.
     */
    override fun A(): Any {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw p_2("Invalid EnumSet type: " + type.toString(), 5)
        }
        // Only the first type argument is read.
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw p_2("Invalid EnumSet type: " + type.toString(), 5)
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    /**
     * Stores the new delegate first, then runs `b()` on each queued Be.j_2 in queue order, so each
     * queued item runs after `a` is set. It then empties the queue and nulls `b`.
     */
    fun onDelegateCreated(delegate: Be.c_2) {
        val helper = target as Be.a_2
        helper.a = delegate
        val iterator = (helper.c as LinkedList<*>).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as Be.j_2).b()
        }
        (helper.c as LinkedList<*>).clear()
        helper.b = null
    }

    /**
     * Holds both this object's monitor and the storage's own lock (`storage.a`), so the clear
     * cannot interleave with other code holding that lock.
     */
    @Synchronized
    fun clear() {
        val storage = target as Storage
        val lock = storage.a
        lock.lock()
        try {
            storage.b.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Keeps the insets only when the app bar fits system windows, and otherwise stores null. Work
     * happens only when that value differs from `appBar.m`: it is stored, drawing is enabled only
     * when `p0` is set and topInset is positive, and a layout is requested. The incoming insets
     * are always returned unchanged.
     */
    override fun J(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBar = target as AppBarLayout
        val updatedInsets = if (appBar.fitsSystemWindows) {
            insets
        } else {
            null
        }
        if (!Objects.equals(appBar.m, updatedInsets)) {
            appBar.m = updatedInsets
            val shouldDraw = appBar.p0 != null && appBar.topInset > 0
            appBar.setWillNotDraw(!shouldDraw)
            appBar.requestLayout()
        }
        return insets
    }

    /**
     * Gives the DFS the neighbours of `current`, in supertype order. Each classifier's `a()` is
     * used only if it is a ClassDescriptor, replaced by `owner.f`'s mapping when that is non-null;
     * null or non-class classifiers add nothing.
     */
    override fun a(current: ClassDescriptor): Iterable<ClassDescriptor> {
        val owner = target as JvmBuiltInsCustomizer
        val supertypes = current.y().k()
        val list = ArrayList<ClassDescriptor>()
        for (supertype in supertypes) {
            val classifier = supertype.q().j()
            var mapped: ClassDescriptor? = null
            val original = classifier?.a()
            val classDescriptor = original as? ClassDescriptor
            if (classDescriptor != null) {
                mapped = owner.f(classDescriptor)
                if (mapped == null) {
                    mapped = classDescriptor
                }
            }
            if (mapped != null) {
                list.add(mapped)
            }
        }
        return list
    }

    /**
     * Kinds 16, 17 and 18 unpack an array of exactly 2, 5 or 8 values into the stored function.
     * For example, kind 17 given 4 values throws "Array of size 5 expected but got 4". Any other
     * kind wraps the single input in a one-element array for Pi.s_2's `b` and rejects a null
     * result with a NullPointerException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        when (kind) {
            16 -> {
                val values = input as Array<Any?>
                if (values.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
                }
                return (target as BiFunction<Any?, Any?, Any?>).apply(values[0], values[1])
            }
            17 -> {
                val values = input as Array<Any?>
                if (values.size != 5) {
                    throw IllegalArgumentException("Array of size 5 expected but got " + values.size)
                }
                return (target as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)
                    .apply(values[0], values[1], values[2], values[3], values[4])
            }
            18 -> {
                val values = input as Array<Any?>
                if (values.size != 8) {
                    throw IllegalArgumentException("Array of size 8 expected but got " + values.size)
                }
                return (target as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>)
                    .apply(values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7])
            }
            else -> {
                val result = ((target as Pi.s_2).b as Function<Array<Any?>, Any?>).apply(arrayOf<Any?>(input))
                Objects.requireNonNull(result, "The zipper returned a null value")
                return result
            }
        }
    }

    /**
     * Receiver, type alias, module, value parameter, type parameter, package fragment and class
     * descriptors all produce null here; only functions and properties produce wrappers.
     */
    override fun b(descriptor: ReceiverParameterDescriptorImpl, data: Unit): Any? {
        return null
    }

    override fun c(descriptor: TypeAliasDescriptor, data: Unit): Any? {
        return null
    }

    /**
     * Functions, and through `o`, `q` and `z` also getters, constructors and setters, are all
     * wrapped as G_2 over the stored container.
     */
    override fun d(descriptor: FunctionDescriptor, data: Unit): Any? {
        return G_2(target as E_2, descriptor)
    }

    override fun e() {}

    /**
     * Counts receivers from `h0()` and `k0()`, giving 0, 1 or 2, and `j0()` picks the mutable
     * branch. For example, a set `h0()`, a null `k0()` and a true `j0()` give a count of 1, so K_2
     * is returned.
     */
    override fun f(descriptor: PropertyDescriptor, data: Unit): Any? {
        val receiverCount = (if (descriptor.h0() != null) 1 else 0) + (if (descriptor.k0() != null) 1 else 0)
        val isVar = descriptor.j0()
        val container = target as E_2
        if (isVar) {
            if (receiverCount == 0) {
                return I_2(container, descriptor)
            }
            if (receiverCount == 1) {
                return K_2(container, descriptor)
            }
            if (receiverCount == 2) {
                return M_2(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return Z_2(container, descriptor)
            }
            if (receiverCount == 1) {
                return c0_2(container, descriptor)
            }
            if (receiverCount == 2) {
                return f0_2(container, descriptor)
            }
        }
        throw KotlinReflectionInternalError("Unsupported property: $descriptor")
    }

    override fun g(value: A4.b_2) {}

    /**
     * A channel count of -1 falls back to 1. A sample-rate range equal to the androidx.camera.video.AudioSpec.g default
     * falls back to 44100 Hz. Any other range is resolved by T, with the range's upper bound as
     * the preferred rate.
     */
    override fun get(): Any? {
        val audioSpec = target as androidx.camera.video.AudioSpec
        val source = AudioConfigUtil.resolveAudioSource(audioSpec)
        val format = AudioConfigUtil.resolveAudioSourceFormat(audioSpec)
        var channelCount = audioSpec.e
        if (channelCount == -1) {
            d.o_2.t("DefAudioSrcResolver", "Using fallback AUDIO channel count: 1")
            channelCount = 1
        } else {
            d.o_2.t("DefAudioSrcResolver", "Using supplied AUDIO channel count: $channelCount")
        }
        val defaultRange = androidx.camera.video.AudioSpec.g
        val sampleRateRange = audioSpec.d
        val sampleRate: Int
        if (defaultRange == sampleRateRange) {
            d.o_2.t("DefAudioSrcResolver", "Using fallback AUDIO sample rate: 44100Hz")
            sampleRate = 44100
        } else {
            // A non-default range asks for its upper bound, which is cast to Int; the selector may
            // return a different supported rate, and that rate is what gets logged.
            sampleRate = AudioConfigUtil.selectSampleRateOrNearestSupported(sampleRateRange, channelCount, format, sampleRateRange.upper as Int)
            d.o_2.t("DefAudioSrcResolver", "Using AUDIO sample rate resolved from AudioSpec: " + sampleRate + "Hz")
        }
        // Every field is reset to -1 before the resolved values are written, so `f()` sees the
        // four values set below.
        val settings = L4.f_2()
        settings.a = -1
        settings.b = -1
        settings.c = -1
        settings.d = -1
        settings.a = source
        settings.d = format
        settings.c = channelCount
        settings.b = sampleRate
        return settings.f()
    }

    /**
     * Forwards all five arguments unchanged to E1_2.E.
     */
    override fun h(name: String, code: Int, error: IOException?, body: ByteArray?, headers: Map<String, List<String>>?) {
        val helper = target as E1_2
        helper.E(name, code, error, body, headers)
    }

    override fun i(descriptor: Nj.M_2, data: Unit): Any? {
        return null
    }

    /**
     * Marks the map as loaded and refreshes its content first, then passes the map fragment to
     * `x`.
     */
    override fun onMapLoaded() {
        val activity = target as BookingDetailActivity
        activity.mapLoaded = true
        BookingDetailActivity.updateMapContent(activity)
        val mapFragment = activity.mapFragment
        if (mapFragment != null) {
            com.google.firebase.components.i.x(mapFragment)
        }
        val bookingData = activity.bookingData
        var tspId: String? = null
        // `!= true` treats a null flag like false, so the bounds coroutine starts unless return
        // locations are explicitly available.
        if (bookingData != null && bookingData.booking.priveRex.returnLocationsAvailable != true) {
            val fragment = activity.mapFragment
            if (fragment != null) {
                val viewModel = fragment.viewModel
                // Launched in the map view model's scope, so it is tied to that view model rather
                // than to this callback.
                viewModel.viewModelScope.launch(block = BookingBoundsLauncher(bookingData, viewModel, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        val detailViewModel = activity.detailViewModel
        val currentData = activity.bookingData
        if (currentData != null) {
            val booking = currentData.booking
            if (booking != null) {
                tspId = booking.tspId
            }
        }
        // Stores a one-element set, so booking "T1" replaces any earlier allowlist under that key;
        // with no booking or tspId, the stored set is left as it was.
        if (tspId != null) {
            val repository = detailViewModel.tspAreaRepository
            val allowlist = setOf(tspId)
            repository.store.preferences.edit().putStringSet("tsp_area_allowlist_booking_detail", allowlist).apply()
        }
        // The map view model refresh runs last, after the allowlist write above.
        val fragment = activity.mapFragment
        if (fragment != null) {
            fragment.viewModel.refresh()
        }
    }

    /**
     * Records whether JvmAbi.b was seen. Null is always returned.
     */
    override fun k(classId: ClassId, source: ReflectAnnotationSource): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        if (classId == JvmAbi.b) {
            (target as Ref.BooleanRef).element = true
        }
        return null
    }

    /**
     * Pushes true into the account flow's retry trigger through `G`.
     */
    override fun emitTrue() {
        val state = target as AccountFlow
        val trigger = state.retryTrigger
        trigger.G(true)
    }

    /**
     * Under the cache's monitor, calls `g(true)` on the editor and then looks up the entry for key
     * `(editor.c).a`. A null result gives null; otherwise the snapshot is wrapped with 0.
     */
    fun takeItem(): G3.g_2? {
        val editor = target as b0_2
        val cache = editor.e as G3.f_2
        val snapshot = synchronized(cache) {
            editor.g(true)
            cache.r((editor.c as G3.b_2).a)
        }
        return if (snapshot != null) G3.g_2(snapshot, 0) else null
    }

    /**
     * When EmojiCompat's `b()` returns 1, a state of true is returned at once. Otherwise a mutable
     * state starts as false and A2.d_2 is registered through `h` to update it later.
     */
    fun getLoadState(): State<Any?><Boolean> {
        val emojiCompat = EmojiCompat.a()
        val state: State<Any?><Boolean>
        if (emojiCompat.b() == 1) {
            state = E1.k_2(true)
        } else {
            val mutableState: MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())
            emojiCompat.h(A2.d_2(mutableState, this))
            state = mutableState
        }
        return state
    }

    override fun o(descriptor: PropertyGetterDescriptorImpl, data: Unit): Any? {
        return d(descriptor, data)
    }

    /**
     * Forwards the failure to the stored source with code 0 and a fixed message.
     */
    override fun onFailure(t: Throwable) {
        val source = target as O.w_2
        source.c(0, "Unable to acquire InputBuffer.", t)
    }

    /**
     * The submitted-or-cancelled flag `f` is checked both before and after the timestamp is
     * written, so a buffer closed in between throws rather than being marked ready.
     */
    override fun onSuccess(result: O.x_2) {
        val timestamp = O.w_2.b()
        if (result.f.get()) {
            throw IllegalStateException("The buffer is submitted or canceled.")
        }
        // The timestamp must be non-negative; the result of that comparison goes to db.e_2.w.
        db.e_2.w(timestamp >= 0L)
        result.g = timestamp
        if (result.f.get()) {
            throw IllegalStateException("The buffer is submitted or canceled.")
        }
        result.h = true
        result.b()
        // A gg.d_2 callback with code 22 is attached to the future built from `result.d`, using
        // the stored source's `g`.
        B.f_2.a(B.f_2.f(result.d), gg.d_2(this, 22), (target as O.w_2).g)
    }

    override fun p(descriptor: ModuleDescriptor, data: Unit): Any? {
        return null
    }

    override fun q(descriptor: ConstructorDescriptor, data: Unit): Any? {
        return d(descriptor, data)
    }

    override fun r(descriptor: ValueParameterDescriptorImpl, data: Unit): Any? {
        return null
    }

    /**
     * Stores the completer into the future's `f` once; the first check is passed to db.e_2.B with
     * a one-time-set message. Returns a label built from this object's string form.
     */
    override fun s(completer: CallbackToFutureAdapter.Completer<List<Any?>>): Any {
        @Suppress("UNCHECKED_CAST")
        val future = target as B.j_2<Any?>
        db.e_2.B(future.f == null, "The result can only set once!")
        future.f = completer
        return "ListFuture[$this]"
    }

    override fun t(value: Gd.o_2) {}

    /**
     * Kind 5 passes values only while the subscription's flag `a` is unset, reading it under the
     * subscription's monitor. Other kinds pass an association whose `a` equals the stored
     * Bluetooth descriptor.
     */
    override fun test(value: Any?): Boolean {
        return when (kind) {
            5 -> {
                val subscription = target as Fh.s_2
                val disposed = synchronized(subscription) {
                    subscription.a.get()
                }
                !disposed
            }
            else -> ((value as ByteAssociation<*>).a as BluetoothGattDescriptor) == (target as BluetoothGattDescriptor)
        }
    }

    override fun u(descriptor: TypeParameterDescriptor, data: Unit): Any? {
        return null
    }

    /**
     * Does nothing unless a location is selected and has a non-null id.
     */
    override fun onLocationDetailRequested() {
        val location = SelectedLocationHolder.location
        if (location != null) {
            val locationId = location.id
            if (locationId != null) {
                val activity = target as BookingDetailActivity
                activity.supportFragmentManager.R()
                (activity.binding as BookingDetailBinding).loadingView.setLoading(true)
                activity.showScreen(ScreenKind.LOCATION_DETAIL)
                val fragmentManager = activity.supportFragmentManager
                val transaction = androidx.fragment.app.a_2(fragmentManager)
                val fragment: Fragment = LocationDetailFragment()
                val bundle = Bundle()
                // The fragment receives the location id and has action buttons turned off.
                bundle.putString("LocationId", locationId)
                bundle.putBoolean("showActionButtons", false)
                fragment.arguments = bundle
                transaction.h(2131296439, fragment, null)
                // The transaction is recorded under the name "LocationDetail" before it is
                // finished with `d()`.
                transaction.c("LocationDetail")
                transaction.d()
            }
        }
    }

    override fun w(descriptor: PackageFragmentDescriptor, data: Unit): Any? {
        return null
    }

    /**
     * Checks that the unit and scheduler are non-null, then wraps the upstream with a seconds unit
     * and the stored scheduler. It finishes with `n(Dh.l_2(3))`.
     */
    override fun x(upstream: Observable<Any?>): ObservableSource<Any?> {
        val unit = TimeUnit.SECONDS
        val scheduler = (target as Dh.n_2).a
        ni.c_2.b(unit, "unit is null")
        ni.c_2.b(scheduler, "scheduler is null")
        return ui.q_2(upstream, unit, scheduler).n(Dh.l_2(3))
    }

    override fun y(descriptor: ClassDescriptor, data: Unit): Any? {
        return null
    }

    override fun z(descriptor: PropertySetterDescriptorImpl, data: Unit): Any? {
        return d(descriptor, data)
    }

    companion object {
        @JvmField
        var instance: Dispatcher? = null

        /** Returns the shared instance, creating it from the application context on first use. */
        @JvmStatic
        fun getInstance(context: Context): Dispatcher {
            synchronized(Dispatcher::class.java) {
                val applicationContext = context.applicationContext
                var current = instance
                if (current == null) {
                    current = Dispatcher(applicationContext)
                    instance = current
                }
                return current
            }
        }
    }
}
