/*
 * Packs many unrelated adapters into one class: the integer kind chooses the role, and the two
 * untyped slots target and extra hold whatever that role needs, cast back to the expected type on
 * each use. Each secondary constructor sets kind and fills the slots for one role, such as camera
 * access, Sentry sampling and URL setup, layout bounds lookup, view-to-window matrix building,
 * lazy byte loading, annotation deserialization or type checking; the three-argument and
 * four-argument constructors let the caller pick kind and slots directly. onError, onSuccess,
 * onFailure and onSubscribe are shared by several roles and switch on kind to choose the cast and
 * the forwarding. Other methods assume one role and cast without checking, so calling one on an
 * instance built for another role fails at the cast. Many type-system overrides delegate straight
 * to ClassicTypeSystemContext.DefaultImpls, while constructor equality, type intersection and
 * annotation argument decoding carry their own logic.
 */
package app.adapter

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import androidx.compose.runtime.MutableState

import app.tls.HttpRequest
import app.tls.SourceReader

import androidx.camera.core.CameraState
import app.camera.ImageRequest
import app.camera.ImageRequestTracker
import app.camera.RequestCancelledException
import app.camera.SingleCloseImageProxy
import androidx.camera.core.SurfaceRequest
import app.cameraavailability.AvailabilityListener
import app.cameracompat.CameraCompatHandler
import androidx.camera.core.impl.CameraStateRegistry
import app.camerax.CameraAccessFailure
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import com.patrykandpatrick.vico.core.cartesian.layer.MutableCartesianLayerDimensions
import app.chart.HorizontalDimensionsUpdater
import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
import app.chartlayer.ColumnLayer
import app.chartmodel.EntryModel
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector
import types.refiner.TypeSystemContext
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import app.common.SamplingDecision
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.CharValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue
import app.constants.PrimitiveValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue
import app.constants.UnsignedValue
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.VariableDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import app.disposables.Disposable
import androidx.emoji2.text.TypefaceEmojiRasterizer
import app.emoji.EmojiProcessCallback
import androidx.emoji2.text.TypefaceEmojiSpan
import app.emoji.EmojiSpannable
import app.errors.ErrorTypeKind
import app.errors.ErrorTypes
import app.exceptions.Exceptions
import app.booking.ui.SequentialExecutor
import kotlin.NoWhenBranchMatchedException
import app.fontcallback.FontCallback
import app.fonts.TypefaceResult
import com.google.common.util.concurrent.FutureCallback
import androidx.compose.ui.geometry.Rect
import app.gson.JsonParseFailure
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import retrofit2.CallAdapter
import retrofit2.Converter
import app.http.ExecutorBoundCall
import retrofit2.Call
import kotlin.reflect.jvm.internal.impl.types.RawType
import androidx.compose.ui.layout.LayoutCoordinates
import app.logging.Logger
import app.mapper.ResultMapper
import app.messaging.ResponseMapper
import app.messaging.RpcClient
import app.messaging.RpcExecutors
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import kotlin.reflect.jvm.internal.impl.name.Name
import app.node.LayoutNode
import app.node.LayoutNodeLayoutDelegate
import app.platform.FoldOperation
import app.platform.MatrixCalculator
import app.platform.MatrixTransforms
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import app.result.LoadResult
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.SingleObserver
import app.rxinternal.DisposableRefs
import app.rxops.ErrorFallback
import app.rxsuccess.DoOnSuccess
import io.sentry.SamplingContext
import app.tasks.TaggedRunnable
import kotlin.text.Charsets
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType
import kotlin.reflect.jvm.internal.impl.types.DynamicType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import app.types.FlexibleTypes
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext
import app.util.Checks
import app.util.Logs
import app.variance.Variances

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureResult
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.Surface
import android.view.View

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.layout.boundsInRoot
import androidx.core.util.Consumer
import androidx.core.util.Preconditions
import androidx.lifecycle.MutableLiveData

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.LoadingImageView
import com.google.android.gms.common.api.internal.H_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.components.i
import com.google.gson.Gson
import com.squareup.picasso.Callback

import io.sentry.ILogger
import io.sentry.TransactionContext
import io.sentry.SentryOptions
import io.sentry.SentryLevel

import java.lang.reflect.Field
import java.lang.reflect.Type
import java.net.MalformedURLException
import java.net.URI
import java.security.SecureRandom
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt

import okhttp3.ResponseBody

// `kind` selects which of the merged behaviours an instance provides; target and extra hold its state.
class TaggedAdapter(@JvmField val kind: Int) :
    HorizontalDimensionsUpdater, MatrixCalculator, Callback, TypeSystemContext, Continuation<Any?, Any?>,
    CallAdapter, MaybeObserver, ResultMapper, Converter, SingleObserver, FutureCallback, EmojiProcessCallback {
    /**
     * First state slot, whose type depends on kind: for example the CameraManager for kind 20, the
     * SentryOptions for kind 6, the ModuleDescriptor for kind 29, the scratch float matrix for
     * kind 12, or the EmojiSpannable and byte array that handleEmoji and getBytes create lazily.
     * Every reader casts it to the type its own role stores.
     */
    @JvmField
    var target: Any? = null

    /**
     * Second state slot, also kind-dependent: a SecureRandom, a reflected Field, a MutableState, a
     * MutableLiveData, a NotFoundClasses, an IntArray point and so on. adapt, getBoundsInRoot and
     * getBytes each treat a null value here as a case of their own rather than failing.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Generic entry for roles whose state the caller supplies directly; the primary constructor
     * leaves both slots null, and these assignments fill them afterwards.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(kind) {
        this.target = target
        this.extra = extra
    }

    /**
     * Takes extra before target, the reverse of the three-argument form, so callers must pass the
     * values in this order or the two slots end up swapped.
     */
    constructor(extra: Any?, target: Any?, z: Boolean, kind: Int) : this(kind) {
        this.extra = extra
        this.target = target
    }

    /**
     * Type-checker role (kind 14): target holds the constructor map that areEqualTypeConstructors
     * consults last, and extra holds the equality axioms it consults before that map.
     */
    constructor(m: HashMap<*, *>, equalityAxioms: KotlinTypeChecker.TypeConstructorEquality, kotlinTypeRefiner: KotlinTypeRefiner) : this(
        14
    ) {
        target = m
        extra = equalityAxioms
    }

    constructor(options: SentryOptions) : this(
        6
    ) {
        Checks.requireNonNull(options, "options are required")
        // One SecureRandom is created per instance, and sample draws from it for both the profile
        // roll and the trace roll.
        val s = SecureRandom()
        target = options
        extra = s
    }

    /**
     * Layout-bounds role (kind 7): looks up the layoutDelegate field once by reflection, so that
     * getBoundsInRoot can read it from each node without another lookup.
     */
    constructor(logger: ILogger) : this(7) {
        // Cleared first so that a failed getDeclaredField leaves extra null, which getBoundsInRoot
        // treats as no field and answers with null.
        extra = null
        target = logger
        try {
            val field = LayoutNode::class.java.getDeclaredField("layoutDelegate")
            extra = field
            field.isAccessible = true
        } catch (e: Exception) {
            // Any exception from the lookup is caught, so the instance is still built; the only
            // effect is a call on the logger in target.
            logger.n(SentryLevel.WARNING, "Could not find LayoutNode.layoutDelegate field")
        }
    }

    /**
     * URL role (kind 4): the url string is turned into a java.net.URL at construction, so a bad
     * address fails here and not at first use.
     */
    constructor(url: String, proxy: HashMap<*, *>) : this(4) {
        Checks.requireNonNull(url, "url is required")
        target =
            try {
                URI.create(url).toURL()
            } catch (e: MalformedURLException) {
                throw IllegalArgumentException("Failed to compose the Sentry's server URL.", e)
            }
        // The proxy map is kept exactly as passed.
        extra = proxy
    }

    /**
     * Layout-node role (kind 11): the coordinates are kept in a Compose MutableState with
     * structural equality, so getCoordinates sees later writes, and writing an equal value does
     * not count as a change.
     */
    constructor(node: LayoutNode, coordinates: LayoutCoordinates) : this(
        11
    ) {
        target = node
        extra = mutableStateOf(coordinates, structuralEqualityPolicy())
    }

    /**
     * Annotation role (kind 29): the module resolves classes and built-ins for
     * deserializeAnnotation, resolveValue and conformsToExpectedType; notFoundClasses is the
     * fallback passed to the class lookup.
     */
    constructor(module: ModuleDescriptor, notFoundClasses: NotFoundClasses) : this(
        29
    ) {
        target = module
        extra = notFoundClasses
    }

    /**
     * Camera-state role (kind 18): the registry goes in target and a LiveData of CameraState goes
     * in extra.
     */
    constructor(registry: CameraStateRegistry) : this(18) {
        target = registry
        val liveData = MutableLiveData<CameraState>()
        extra = liveData
        // The first CameraState is built as CLOSED with a null second argument.
        val closedType = CameraState.Type.CLOSED
        liveData.k(CameraState(closedType, null))
    }

    constructor(context: Context, eventDelay: CameraCompatHandler) : this(20) {
        // Camera-manager role (kind 20): gets the CameraManager system service by its name, and
        // the cast fails if the service returned is not a CameraManager. Every camera method below
        // needs this kind.
        target = context.getSystemService("camera") as CameraManager
        extra = eventDelay
    }

    constructor(snapshot: HttpRequest, interceptors: HashMap<*, *>, networkInterceptors: HashMap<*, *>) : this(0) {
        // HTTP role (kind 0): target is the request snapshot and extra is the interceptor map.
        target = snapshot
        extra = interceptors
    }

    constructor() : this(25) {
        // Kind 25 starts with two empty LinkedHashMaps, which iterate in insertion order.
        target = LinkedHashMap<Any?, Any?>()
        extra = LinkedHashMap<Any?, Any?>()
    }

    constructor(callable: Callable<*>) : this(5) {
        // Byte role (kind 5): target stays null until getBytes first runs this callable.
        extra = callable
    }

    constructor(matrix: FloatArray) : this(12) {
        // Matrix role (kind 12): target is a scratch matrix that each step of transformToWindow
        // reuses, and the IntArray(2) receives the x and y from getLocationInWindow.
        target = matrix
        extra = IntArray(2)
    }

    /**
     * Kinds 19 and 23 forward the error unchanged to the wrapped observer. Every other kind treats
     * the error as recoverable, using the ErrorFallback stored in extra.
     */
    override fun onError(t: Throwable) {
        when (kind) {
            19 -> {
                (target as MaybeObserver).onError(t)
            }
            23 -> {
                (target as SingleObserver).onError(t)
            }
            else -> {
                val fallback = extra as ErrorFallback
                val value = fallback.value
                val observer = target as SingleObserver
                // A null fallback cannot be delivered as a success, so a new NullPointerException
                // carrying the original error as its cause goes to the observer. For example, an
                // IOException with no fallback reaches the observer as an NPE caused by that
                // IOException.
                if (value == null) {
                    val error = NullPointerException("Value supplied was null")
                    error.initCause(t)
                    observer.onError(error)
                } else {
                    // With a fallback value the error is dropped, and the observer gets a success
                    // with that value.
                    observer.onSuccess(value)
                }
            }
        }
    }

    /**
     * Image-load failure: stops the progress indicator on the view in target and includes the URL
     * held in extra with the error; nothing is retried.
     */
    override fun onError(e: Exception) {
        (target as LoadingImageView).hideProgress()
        Logger.error("Error while trying to load image url: " + (extra as String?), e)
    }

    /**
     * Dispatches on kind: 19 forwards, 23 runs a side effect before forwarding, 24 passes the
     * value through, and 26 hands a captured image to the request tracker. Any other kind sends
     * the Surface in extra to the consumer in target with result code 0, while onFailure sends
     * code 1 for the same surface.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            19 -> {
                (target as MaybeObserver).onSuccess(result)
            }
            // Kind 23 runs the DoOnSuccess consumer before the observer sees anything. If the
            // consumer throws, the observer gets onError, and the return stops onSuccess from also
            // running, so exactly one terminal call is made.
            23 -> {
                val observer = target as SingleObserver
                try {
                    val doOnSuccess = extra as DoOnSuccess
                    doOnSuccess.consumer.accept(result)
                } catch (t: Throwable) {
                    Exceptions.throwIfFatal(t)
                    observer.onError(t)
                    return
                }
                observer.onSuccess(result)
            }
            // Kind 24 passes the value on to the SingleObserver without change.
            24 -> {
                val observer = target as SingleObserver
                observer.onSuccess(result)
            }
            // Kind 26 receives a captured image. All tracker bookkeeping happens under the
            // tracker's lock, so it cannot interleave with onFailure or with another capture on
            // the same tracker.
            26 -> {
                val imageProxy = result as ImageProxy
                synchronized((extra as ImageRequestTracker).lock) {
                    // The tracker becomes a close listener on the wrapper before dispatchImage, so
                    // a close that happens during dispatch still reaches it. The outstandingImages
                    // count goes up before the image is handed out.
                    val singleCloseProxy = SingleCloseImageProxy(imageProxy)
                    singleCloseProxy.addOnImageCloseListener(extra as ImageRequestTracker)
                    (extra as ImageRequestTracker).outstandingImages++
                    (target as ImageRequest).dispatchImage(singleCloseProxy)
                    // Clearing the current request and future before issueNextRequest marks the
                    // tracker idle. onFailure ends with the same three steps, so success and
                    // failure both leave the tracker ready for its next request.
                    with(extra as ImageRequestTracker) {
                        currentRequest = null
                        currentRequestFuture = null
                        issueNextRequest()
                    }
                }
            }
            else -> {
                (target as Consumer<SurfaceRequest.Result>).accept(
                    SurfaceRequest.Result(
                        0, extra as Surface
                    )
                )
            }
        }
    }

    /**
     * For kind 26 this mirrors the success path under the same lock; for surface kinds it reports
     * the session result.
     */
    override fun onFailure(t: Throwable?) {
        when (kind) {
            26 -> {
                synchronized((extra as ImageRequestTracker).lock) {
                    // A CancellationException is not reported as an error, yet the tracker is
                    // still reset below, so a cancelled capture also lets the next request be
                    // issued. A null throwable is reported with the message "Unknown error".
                    if (t !is CancellationException) {
                        (target as ImageRequest).notifyError(
                            ImageCapture.B(t),
                            if (t != null) t.message else "Unknown error",
                            t
                        )
                    }
                    with(extra as ImageRequestTracker) {
                        currentRequest = null
                        currentRequestFuture = null
                        issueNextRequest()
                    }
                }
            }
            else -> {
                // Surface kinds accept only RequestCancelledException. Any other cause, including
                // null because null is no instance of anything, makes checkState throw
                // IllegalStateException before the consumer gets result code 1.
                Preconditions.checkState(
                    t is RequestCancelledException,
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n$t"
                )
                (target as Consumer<SurfaceRequest.Result>).accept(
                    SurfaceRequest.Result(
                        1, extra as Surface
                    )
                )
            }
        }
    }

    /**
     * Casts target to MaybeObserver whatever the kind, so it works only for instances whose target
     * is one, as with kind 19.
     */
    override fun onComplete() {
        val observer = target as MaybeObserver
        observer.onComplete()
    }

    companion object {
        // Recognises the RuntimeException that Android 9 throws from _enableShutterSound.
        @JvmStatic
        fun isShutterSoundFailure(e: RuntimeException): Boolean {
            // Matches only the exact class RuntimeException, so subclasses are rejected, and only
            // on SDK 28 when the top stack frame's method name matches. A null or empty stack
            // trace gives false.
            return Build.VERSION.SDK_INT == 28 && e.javaClass == RuntimeException::class.java && e.stackTrace?.size?.let { if (it > 0) e.stackTrace[0].methodName == "_enableShutterSound" else false } == true
        }
    }

    /**
     * Reads the CaptureResult in extra. A missing AE key gives UNKNOWN without any warning, while
     * a present but unlisted value gives UNKNOWN after Logs.warn.
     */
    fun getAeState(): CameraCaptureMetaData.AeState {
        val c0 =
            (extra as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)
                ?: return CameraCaptureMetaData.AeState.UNKNOWN
        return when (c0) {
            CaptureResult.CONTROL_AE_STATE_INACTIVE -> CameraCaptureMetaData.AeState.INACTIVE
            // Searching and precapture both report SEARCHING.
            CaptureResult.CONTROL_AE_STATE_SEARCHING, CaptureResult.CONTROL_AE_STATE_PRECAPTURE -> CameraCaptureMetaData.AeState.SEARCHING
            CaptureResult.CONTROL_AE_STATE_CONVERGED -> CameraCaptureMetaData.AeState.CONVERGED
            CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED -> CameraCaptureMetaData.AeState.FLASH_REQUIRED
            CaptureResult.CONTROL_AE_STATE_LOCKED -> CameraCaptureMetaData.AeState.LOCKED
            else -> {
                Logs.warn("C2CameraCaptureResult", "Undefined ae state: $c0")
                CameraCaptureMetaData.AeState.UNKNOWN
            }
        }
    }

    /**
     * A missing AF mode key gives UNKNOWN silently; an unlisted value is passed to Logs.warn and
     * also gives UNKNOWN.
     */
    fun getAfMode(): CameraCaptureMetaData.AfMode {
        val c0 =
            (extra as CaptureResult).get(CaptureResult.CONTROL_AF_MODE)
                ?: return CameraCaptureMetaData.AfMode.UNKNOWN
        return when (c0) {
            CaptureResult.CONTROL_AF_MODE_OFF -> CameraCaptureMetaData.AfMode.OFF
            // AUTO and MACRO both report ON_MANUAL_AUTO, and the two continuous modes below both
            // report ON_CONTINUOUS_AUTO.
            CaptureResult.CONTROL_AF_MODE_AUTO, CaptureResult.CONTROL_AF_MODE_MACRO -> CameraCaptureMetaData.AfMode.ON_MANUAL_AUTO
            CaptureResult.CONTROL_AF_MODE_CONTINUOUS_VIDEO, CaptureResult.CONTROL_AF_MODE_CONTINUOUS_PICTURE -> CameraCaptureMetaData.AfMode.ON_CONTINUOUS_AUTO
            // EDOF reports OFF, the same result as AF mode OFF.
            CaptureResult.CONTROL_AF_MODE_EDOF -> CameraCaptureMetaData.AfMode.OFF
            else -> {
                Logs.warn("C2CameraCaptureResult", "Undefined af mode: $c0")
                CameraCaptureMetaData.AfMode.UNKNOWN
            }
        }
    }

    /**
     * A missing AF state key gives UNKNOWN silently, and an unlisted value gives UNKNOWN after a
     * warning.
     */
    fun getAfState(): CameraCaptureMetaData.AfState {
        val c0 =
            (extra as CaptureResult).get(CaptureResult.CONTROL_AF_STATE)
                ?: return CameraCaptureMetaData.AfState.UNKNOWN
        return when (c0) {
            CaptureResult.CONTROL_AF_STATE_INACTIVE -> CameraCaptureMetaData.AfState.INACTIVE
            // Passive and active scans both report SCANNING; the two locked states differ only in
            // whether focus was reached.
            CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN, CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN -> CameraCaptureMetaData.AfState.SCANNING
            CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED -> CameraCaptureMetaData.AfState.PASSIVE_FOCUSED
            CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED -> CameraCaptureMetaData.AfState.LOCKED_FOCUSED
            CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED -> CameraCaptureMetaData.AfState.LOCKED_NOT_FOCUSED
            CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED -> CameraCaptureMetaData.AfState.PASSIVE_NOT_FOCUSED
            else -> {
                Logs.warn("C2CameraCaptureResult", "Undefined af state: $c0")
                CameraCaptureMetaData.AfState.UNKNOWN
            }
        }
    }

    /**
     * Unwraps a definitely-not-null type to its original type; any other receiver, or one without
     * an original, is returned as is.
     */
    override fun originalIfDefinitelyNotNull(receiver: SimpleTypeMarker): SimpleTypeMarker {
        val definitelyNotNull = ClassicTypeSystemContext.DefaultImpls.asDefinitelyNotNullType(receiver)
        if (definitelyNotNull != null) {
            val original = ClassicTypeSystemContext.DefaultImpls.original(definitelyNotNull)
            if (original != null) {
                return original
            }
        }
        return receiver
    }

    override fun captureStatus(receiver: CapturedTypeMarker): CaptureStatus = ClassicTypeSystemContext.DefaultImpls.captureStatus(receiver)

    /**
     * Wraps the lookup so that the SDK 28 shutter-sound RuntimeException becomes a
     * CameraAccessFailure; every other runtime exception is rethrown unchanged.
     */
    @Throws(CameraAccessFailure::class)
    fun getCameraCharacteristics(s: String): CameraCharacteristics {
        try {
            return getCameraCharacteristicsInternal(s)
        } catch (e: RuntimeException) {
            if (isShutterSoundFailure(e)) {
                throw CameraAccessFailure(e)
            }
            throw e
        }
    }

    /**
     * Converts CameraAccessException with CameraAccessFailure.from, whereas openCamera wraps it
     * with the constructor.
     */
    @Throws(CameraAccessFailure::class)
    fun getCameraCharacteristicsInternal(s: String): CameraCharacteristics {
        try {
            return (target as CameraManager).getCameraCharacteristics(s)
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure.from(e)
        }
    }

    /**
     * Requires the kind-20 instance, whose target is the CameraManager.
     */
    @Throws(CameraAccessFailure::class)
    fun openCamera(cameraId: String, executor: Executor, callback: CameraDevice.StateCallback) {
        try {
            (target as CameraManager).openCamera(cameraId, executor, callback)
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure(e)
        } catch (e: IllegalArgumentException) {
            // IllegalArgumentException and SecurityException are caught before the general
            // RuntimeException branch, so that branch never sees them; they are never turned into
            // CameraAccessFailure, even on SDK 28.
            throw e
        } catch (e: SecurityException) {
            throw e
        } catch (e: RuntimeException) {
            // Only the shutter-sound case is converted; any other RuntimeException passes through.
            if (isShutterSoundFailure(e)) {
                throw CameraAccessFailure(e)
            }
            throw e
        }
    }

    /**
     * Registration goes straight to the CameraManager, so callbacks run on the given
     * SequentialExecutor.
     */
    fun registerAvailabilityCallback(executor: SequentialExecutor, callback: AvailabilityListener) {
        (target as CameraManager).registerAvailabilityCallback(executor, callback)
    }

    fun unregisterAvailabilityCallback(callback: CameraManager.AvailabilityCallback) {
        (target as CameraManager).unregisterAvailabilityCallback(callback)
    }

    /**
     * Image-load success only hides the progress view; the URL in extra is used only on the error
     * path.
     */
    override fun onSuccess() {
        (target as LoadingImageView).hideProgress()
    }

    fun getCoordinates(): LayoutCoordinates {
        // Reads the MutableState set by the kind-11 constructor; a read inside a Compose snapshot
        // observer records the state as a dependency.
        return (extra as MutableState).value as LayoutCoordinates
    }

    override fun isDefinitelyNotNullType(receiver: KotlinTypeMarker): Boolean {
        // True only when the receiver converts to a simple type that is itself
        // definitely-not-null; when asSimpleType gives null the answer is false.
        val simpleType = ClassicTypeSystemContext.DefaultImpls.asSimpleType(receiver)
        return (simpleType?.let { ClassicTypeSystemContext.DefaultImpls.asDefinitelyNotNullType(it) } != null)
    }

    /**
     * Accepts both argument-list forms. A simple type reads its own argument by index, an
     * ArgumentList is indexed directly, and any other implementation throws IllegalStateException.
     */
    override fun getArgumentAt(receiver: TypeArgumentListMarker, i: Int): TypeProjection {
        return when (receiver) {
            is SimpleTypeMarker -> ClassicTypeSystemContext.DefaultImpls.getArgument(receiver as KotlinTypeMarker, i)
            is ArgumentList -> {
                val get = receiver.get(i)
                get as TypeProjection
            }
            else -> throw IllegalStateException(("unknown type argument list type: $receiver, " + receiver::class).toString())
        }
    }

    /**
     * Uses the same dispatch as getArgumentAt, so size and indexed access agree for the same
     * receiver.
     */
    override fun argumentListSize(receiver: TypeArgumentListMarker): Int {
        return when (receiver) {
            is SimpleTypeMarker -> ClassicTypeSystemContext.DefaultImpls.argumentsCount(receiver as KotlinTypeMarker)
            is ArgumentList -> receiver.size
            else -> throw IllegalStateException(("unknown type argument list type: $receiver, " + receiver::class).toString())
        }
    }

    /**
     * Result code 0 posts the typeface to the callback in a TaggedRunnable; any other code posts
     * an H_2 built from the code and callback instead. Both go through the Handler in extra, so
     * the callback runs on that handler's thread.
     */
    fun deliverResult(result: TypefaceResult) {
        val resultCode = result.resultCode
        val handler = extra as Handler
        val callback = target as FontCallback
        if (resultCode == 0) {
            handler.post(TaggedRunnable(19, callback, result.typeface))
        } else {
            handler.post(H_2(resultCode, 2, callback))
        }
    }

    /**
     * Both slots act like lateinit properties. A null context or dimensions object throws
     * UninitializedPropertyAccessException before layout is checked, so a null layout still fails
     * when they are unset.
     */
    override fun updateHorizontalDimensions(layout: EntryModel?, layer: ColumnLayer) {
        val context = target as CartesianMeasuringContext?
            ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
        val horizontalDimensions = extra as MutableCartesianLayerDimensions?
            ?: throw UninitializedPropertyAccessException("lateinit property horizontalDimensions has not been initialized")
        // A null layout leaves the stored dimensions unchanged.
        if (layout == null) return
        // An empty entry list is counted as one entry, so thickness is never asked about zero
        // entries; zero entries and one entry give the same thickness.
        val sliceMetrics =
            layer.thickness(
                context,
                if (!layout.entries.isEmpty()) layout.entries.size else 1,
                layer.optionsProvider.invoke(
                    layout.key
                )
            )
        val scalingLineHeight = context.toPixels(layer.spacingDp)
        // Half a slice is added to each scalable padding. For example, a 16px start padding with a
        // 10px thickness gives 16 + 5 = 21px.
        val lineLeft =
            context.toPixels(
                context.padding().scalableStart
            ) + sliceMetrics / 2
        val lineRight =
            context.toPixels(
                context.padding().scalableEnd
            ) + sliceMetrics / 2
        // The first value is spacing plus one slice thickness, for example 8px + 10px = 18px. The
        // two unscalable paddings are converted to pixels with nothing added.
        horizontalDimensions.update(
            scalingLineHeight + sliceMetrics,
            lineLeft,
            lineRight,
            context.toPixels(
                context.padding().unscalableStart
            ),
            context.toPixels(
                context.padding().unscalableEnd
            )
        )
    }

    fun sample(samplingContext: SamplingContext): SamplingDecision {
        // A non-null d_3 on the transaction context is returned as the decision before the random
        // source is touched.
        val transactionContext = samplingContext.transactionContext as TransactionContext
        val decision = transactionContext.d_3
        if (decision != null) {
            return decision
        }
        val options = target as SentryOptions
        options.getProfilesSampler()
        val profilesSampleRate = options.getProfilesSampleRate()
        val random = extra as SecureRandom
        // Profiling is sampled when the rate is at least the draw, and a null rate turns it off.
        // With rate 0.25, a draw of 0.1 samples and a draw of 0.3 does not.
        val profilesSampled = profilesSampleRate != null && !(profilesSampleRate < random.nextDouble())
        options.getTracesSampler()
        val parentDecision = transactionContext.e0
        // A non-null e0 also ends sampling early, but only after the profile roll has already used
        // a draw.
        if (parentDecision != null) {
            return parentDecision
        }
        var tracesSampleRate = options.getTracesSampleRate()
        val enableTracing = options.getEnableTracing()
        // When no traces rate is set, a tracing flag that is exactly true gives 1.0; false or null
        // leaves the rate null.
        val defaultSampleRate = if (true == enableTracing) 1.0 else null
        if (tracesSampleRate == null) {
            tracesSampleRate = defaultSampleRate
        }
        // The rate is divided by 2 raised to a value from the backpressure monitor. For example,
        // rate 0.8 with value 2 becomes 0.8 / 4 = 0.2, and with value 0 it stays 0.8.
        val pow = Math.pow(2.0, options.getBackpressureMonitor().a().toDouble())
        val downsampledRate = if (tracesSampleRate == null) null else tracesSampleRate / pow
        // Traces are sampled when the reduced rate is at least a second, separate draw; the
        // profile result and rate are carried along.
        if (downsampledRate != null) {
            return SamplingDecision(
                !(downsampledRate < random.nextDouble()),
                downsampledRate,
                profilesSampled,
                profilesSampleRate
            )
        }
        // Reached only when no traces rate could be derived. Nothing is sampled, and profiling is
        // reported off even when profilesSampled was true.
        return SamplingDecision(false, null, false, null)
    }

    /**
     * Recurses to the parent View first, then applies this view's scroll, its position and its own
     * matrix to fs in that order through preTransform. Each step rebuilds the shared scratch
     * matrix in target, so the method is not reentrant across threads.
     */
    fun transformToWindow(view: View, fs: FloatArray) {
        val parent = view.parent
        if (parent is View) {
            this.transformToWindow(parent, fs)
            // Scroll offsets are negated, because scrolled content moves opposite to the scroll; a
            // scrollY of 100 becomes a -100 translation.
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            val fArr = target as FloatArray
            Matrix.reset(fArr)
            Matrix.translate(fArr, scrollX, scrollY)
            MatrixTransforms.preTransform(fs, fArr)
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            // The scratch matrix is reset before each translation, so the scroll step does not
            // carry into the position step.
            Matrix.reset(fArr)
            Matrix.translate(fArr, left, top)
            MatrixTransforms.preTransform(fs, fArr)
        } else {
            // At the top of the View chain the parent is not a View, so the position comes from
            // getLocationInWindow rather than left and top, which places the root within the
            // window.
            val point = extra as IntArray
            view.getLocationInWindow(point)
            val scrollX2 = -view.scrollX.toFloat()
            val scrollY2 = -view.scrollY.toFloat()
            val fArr2 = target as FloatArray
            Matrix.reset(fArr2)
            Matrix.translate(fArr2, scrollX2, scrollY2)
            MatrixTransforms.preTransform(fs, fArr2)
            val p0 = point[0].toFloat()
            val p1 = point[1].toFloat()
            Matrix.reset(fArr2)
            Matrix.translate(fArr2, p0, p1)
            MatrixTransforms.preTransform(fs, fArr2)
        }
        // An identity view matrix, meaning no rotation, scale or translation set on the view, is
        // skipped.
        val matrix = view.matrix
        if (!matrix.isIdentity) {
            val matrix2 = target as FloatArray
            // Copies the platform Matrix into the scratch array through a Compose Matrix wrapper
            // around the same array.
            Matrix(matrix2).setFrom(matrix)
            MatrixTransforms.preTransform(fs, matrix2)
        }
    }

    override fun makeDefinitelyNotNullOrNotNull(receiver: KotlinTypeMarker): KotlinTypeMarker {
        return ClassicTypeSystemContext.DefaultImpls.makeDefinitelyNotNullOrNotNull(this, receiver)
    }

    /**
     * Null until handleEmoji creates the spannable, so text in which no emoji got a span yields
     * null.
     */
    override fun getResult(): Any? {
        return (target as EmojiSpannable?)
    }

    override fun captureFromArguments(type: SimpleTypeMarker, status: CaptureStatus): SimpleType? {
        return ClassicTypeSystemContext.DefaultImpls.captureFromArguments(type, status)
    }

    override fun createFlexibleType(lowerBound: SimpleTypeMarker, upperBound: SimpleTypeMarker): UnwrappedType {
        return ClassicTypeSystemContext.DefaultImpls.createFlexibleType(this, lowerBound, upperBound)
    }

    override fun checkSimpleType(constructor: SimpleTypeMarker) {
        ClassicTypeSystemContext.DefaultImpls.checkSimpleType(constructor)
    }

    override fun getProjection(receiver: CapturedTypeConstructor): TypeProjection {
        return ClassicTypeSystemContext.DefaultImpls.getProjection(receiver)
    }

    override fun argumentsCount(receiver: KotlinTypeMarker): Int {
        return ClassicTypeSystemContext.DefaultImpls.argumentsCount(receiver)
    }

    override fun supertypePolicy(type: SimpleTypeMarker): TypeCheckerState.SupertypesPolicy? {
        return ClassicTypeSystemContext.DefaultImpls.supertypePolicy(this, type)
    }

    override fun calculateMatrix(mAct: View, m: FloatArray) {
        // transformToWindow only adds transforms onto m and never clears it, so m is reset to
        // identity first.
        Matrix.reset(m)
        transformToWindow(mAct, m)
    }

    override fun asSimpleType(receiver: KotlinTypeMarker): SimpleType? {
        return ClassicTypeSystemContext.DefaultImpls.asSimpleType(receiver)
    }

    override fun map(obj: Any?): LoadResult {
        // Result mapping is wholly the function stored in target.
        return (target as Function1<Any?, LoadResult>).invoke(obj)
    }

    override fun checkStubType(constructor: SimpleTypeMarker) {
        ClassicTypeSystemContext.DefaultImpls.checkStubType(constructor)
    }

    /**
     * A flexible type gives its lower bound; any other receiver must convert to a simple type, or
     * the !! throws.
     */
    override fun lowerBoundIfFlexible(receiver: KotlinTypeMarker): SimpleType {
        val flexibleType: FlexibleType? = ClassicTypeSystemContext.DefaultImpls.asFlexibleType(receiver)
        if (flexibleType != null) {
            val result = ClassicTypeSystemContext.DefaultImpls.lowerBound(flexibleType)
            if (result != null) {
                return result
            }
        }
        return ClassicTypeSystemContext.DefaultImpls.asSimpleType(receiver)!!
    }

    /**
     * Uses the simple form when there is one, else the flexible lower bound, so a flexible type
     * reports the constructor of its lower bound.
     */
    override fun kotlinTypeConstructor(receiver: KotlinTypeMarker): TypeConstructor {
        return ClassicTypeSystemContext.DefaultImpls.typeConstructor(
            ClassicTypeSystemContext.DefaultImpls.asSimpleType(receiver) ?: lowerBoundIfFlexible(receiver)
        )
    }

    override fun original(type: DefinitelyNotNullType): SimpleType = ClassicTypeSystemContext.DefaultImpls.original(type)

    override fun getProjectionVariance(receiver: TypeProjection): TypeVariance {
        return ClassicTypeSystemContext.DefaultImpls.getVariance(receiver)
    }

    override fun lowerType(receiver: CapturedTypeMarker): UnwrappedType? {
        return ClassicTypeSystemContext.DefaultImpls.lowerType(receiver)
    }

    override fun isInlineClass(receiver: TypeConstructorMarker): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.isInlineClass(receiver)
    }

    /**
     * With an Executor in extra the call is wrapped in ExecutorBoundCall; with null the call comes
     * back unwrapped.
     */
    override fun adapt(call: Call): Any {
        val executor = extra as Executor?
        return if (executor != null) ExecutorBoundCall(executor, call) else call
    }

    override fun getArgument(receiver: KotlinTypeMarker, i: Int): TypeProjection {
        return ClassicTypeSystemContext.DefaultImpls.getArgument(receiver, i)
    }

    override fun getArgumentOrNull(receiver: SimpleTypeMarker, i: Int): TypeProjection? {
        // Checks bounds first, so a negative or past-end index gives null instead of throwing;
        // index 2 on a type with two arguments gives null.
        if (i >= 0 && i < ClassicTypeSystemContext.DefaultImpls.argumentsCount(receiver)) {
            return ClassicTypeSystemContext.DefaultImpls.getArgument(receiver, i)
        }
        return null
    }

    override fun possibleIntegerTypes(superType: SimpleTypeMarker): Collection<*> {
        return ClassicTypeSystemContext.DefaultImpls.possibleIntegerTypes(this, superType)
    }

    override fun isCapturedSimpleType(type: SimpleTypeMarker): Boolean {
        val simpleType: SimpleType? = ClassicTypeSystemContext.DefaultImpls.asSimpleType(type)
        // True only when the receiver converts to a simple type that is also a captured type.
        return (simpleType?.let { ClassicTypeSystemContext.DefaultImpls.asCapturedType(this, it) } != null)
    }

    /**
     * Tries three tests in turn: standard constructor equality, then the axioms in extra, then the
     * map in target in either direction.
     */
    override fun areEqualTypeConstructors(c1: TypeConstructorMarker, other: TypeConstructorMarker): Boolean {
        return when {
            // Both arguments must be classic TypeConstructors; any other marker throws
            // IllegalArgumentException.
            c1 !is TypeConstructor -> throw IllegalArgumentException("Failed requirement.".toString())
            other !is TypeConstructor -> throw IllegalArgumentException("Failed requirement.".toString())
            ClassicTypeSystemContext.DefaultImpls.areEqualTypeConstructors(
                c1,
                other
            ) -> true
            (extra as KotlinTypeChecker.TypeConstructorEquality).areEqual(c1, other) -> true
            else -> {
                // Equal when c1 maps to other or other maps to c1. With the map {A to B}, (A, B)
                // and (B, A) are equal but (A, C) is not. A null map skips this test.
                val p = target as Map<TypeConstructor, TypeConstructor>?
                if (p != null) {
                    val first = p[c1]
                    val second = p[other]
                    if ((first != null && first == other) ||
                        (second != null && second == c1)) {
                        return true
                    }
                }
                false
            }
        }
    }

    override fun asDefinitelyNotNullType(type: SimpleTypeMarker): DefinitelyNotNullType? {
        return ClassicTypeSystemContext.DefaultImpls.asDefinitelyNotNullType(type)
    }

    override fun isOldCapturedType(receiver: CapturedTypeMarker): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.isOldCapturedType(receiver)
    }

    override fun withNullability(capture: SimpleTypeMarker, constructor: Boolean): SimpleType {
        return ClassicTypeSystemContext.DefaultImpls.withNullability(capture, constructor)
    }

    override fun handleEmoji(text: CharSequence, start: Int, end: Int, arg: TypefaceEmojiRasterizer): Boolean {
        // When the flag bit with value 4 is set, no span is added, but true is still returned.
        if ((arg.flags and 4) > 0) {
            return true
        }
        // The spannable is created on the first emoji that gets a span. Text that is already
        // Spannable is used directly; any other text is copied into a SpannableString.
        if (target as EmojiSpannable? == null) {
            target =
                EmojiSpannable(if (text is Spannable) text else SpannableString(text))
        }
        (target as EmojiSpannable).setSpan(
            TypefaceEmojiSpan(arg),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Always returns true, whether or not a span was added.
        return true
    }

    override fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker? {
        return ClassicTypeSystemContext.DefaultImpls.asCapturedType(this, type)
    }

    override fun supertypes(receiver: TypeConstructorMarker): Collection<*> {
        return ClassicTypeSystemContext.DefaultImpls.supertypes(receiver)
    }

    /**
     * Loads the bytes once through the callable in extra and keeps them in target. If the callable
     * returns null, target stays null and the next call runs it again; with no callable the result
     * is an empty array. Exceptions from the callable propagate.
     */
    @Throws(Exception::class)
    fun getBytes(): ByteArray {
        if (target as ByteArray? == null) {
            extra?.let {
                target = (it as Callable<*>).call() as ByteArray?
            }
        }
        return target as ByteArray? ?: ByteArray(0)
    }

    /**
     * Null when no reflected field is held. Otherwise it reads the node's layout delegate and
     * returns the outer coordinator's bounds in root coordinates.
     */
    fun getBoundsInRoot(data: LayoutNode): Rect? {
        val layoutDelegateField = extra as Field?
        return if (layoutDelegateField != null) {
            try {
                val coordinator = (layoutDelegateField.get(data) as LayoutNodeLayoutDelegate).outerCoordinator()
                coordinator.boundsInRoot()
            } catch (e: Exception) {
                // Any failure, for example a field value that is not a LayoutNodeLayoutDelegate,
                // is caught, passed with the exception to a call on the ILogger in target, and
                // gives null.
                val logger: ILogger = target as ILogger
                logger.j(SentryLevel.WARNING, "Could not fetch position for LayoutNode", e)
                null
            }
        } else {
            null
        }
    }

    override fun recordConstructorCheck(type: SimpleTypeMarker, getParameter: TypeConstructorMarker) {}
    override fun upperBound(receiver: FlexibleType): SimpleType = ClassicTypeSystemContext.DefaultImpls.upperBound(receiver)

    /**
     * Returns the original task when it failed, or when its result Bundle is null or has no
     * "google.messenger" key. Otherwise it sends the Bundle in extra through the client and maps
     * the reply on the direct executor.
     */
    override fun then(task: Task<Any?>): Any? {
        val client = target as RpcClient
        var result: Any? = task
        if (task.isSuccessful) {
            val bundle = task.result as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = client.send(extra as Bundle).onSuccessTask(
                    RpcExecutors.direct, ResponseMapper.instance
                )
            }
        }
        return result
    }

    override fun responseType(): Type {
        // The response type is whatever Type the caller stored in target.
        return target as Type
    }

    override fun getParameter(receiver: TypeConstructorMarker, index: Int): TypeParameterDescriptor {
        return ClassicTypeSystemContext.DefaultImpls.getParameter(receiver, index)
    }

    /**
     * Converts the descriptor's variance through Variances.toTypeVariance instead of delegating to
     * DefaultImpls.
     */
    override fun getParameterVariance(receiver: TypeParameterDescriptor): TypeVariance {
        val variance = receiver.getVariance()
        return Variances.toTypeVariance(variance)
    }

    override fun isClassTypeConstructor(receiver: TypeConstructorMarker): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.isClassTypeConstructor(receiver)
    }

    override fun isNothing(receiver: KotlinTypeMarker): Boolean {
        // Requires both the Nothing constructor and non-nullability, so Nothing? gives false.
        return (ClassicTypeSystemContext.DefaultImpls.isNothingConstructor(kotlinTypeConstructor(receiver)) && !ClassicTypeSystemContext.DefaultImpls.isNullableType(
            receiver
        ))
    }

    override fun isRawType(receiver: KotlinTypeMarker): Boolean {
        // Checked by class alone; no DefaultImpls call is involved.
        return receiver is RawType
    }

    override fun isStubType(receiver: SimpleTypeMarker): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.isStubType(receiver)
    }

    override fun capturedTypeConstructor(receiver: CapturedTypeMarker): NewCapturedTypeConstructor {
        return ClassicTypeSystemContext.DefaultImpls.capturedTypeConstructor(receiver)
    }

    override fun typeConstructor(receiver: SimpleTypeMarker): TypeConstructor {
        return ClassicTypeSystemContext.DefaultImpls.typeConstructor(receiver)
    }

    override fun lowerBound(receiver: FlexibleType): SimpleType {
        return ClassicTypeSystemContext.DefaultImpls.lowerBound(receiver)
    }

    override fun isIntersection(receiver: TypeConstructorMarker): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.isIntersection(receiver)
    }

    override fun isStarProjection(receiver: TypeProjection): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.isStarProjection(receiver)
    }

    /**
     * A missing AWB key gives UNKNOWN silently, and an unlisted value gives UNKNOWN after a
     * warning.
     */
    fun getAwbState(): CameraCaptureMetaData.AwbState {
        val c0 =
            (extra as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE)
                ?: return CameraCaptureMetaData.AwbState.UNKNOWN
        return when (c0) {
            CaptureResult.CONTROL_AWB_STATE_INACTIVE -> CameraCaptureMetaData.AwbState.INACTIVE
            // AWB SEARCHING is reported as METERING.
            CaptureResult.CONTROL_AWB_STATE_SEARCHING -> CameraCaptureMetaData.AwbState.METERING
            CaptureResult.CONTROL_AWB_STATE_CONVERGED -> CameraCaptureMetaData.AwbState.CONVERGED
            CaptureResult.CONTROL_AWB_STATE_LOCKED -> CameraCaptureMetaData.AwbState.LOCKED
            else -> {
                Logs.warn("C2CameraCaptureResult", "Undefined awb state: $c0")
                CameraCaptureMetaData.AwbState.UNKNOWN
            }
        }
    }

    override fun identicalArguments(first: SimpleTypeMarker, correctType: SimpleTypeMarker): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.identicalArguments(first, correctType)
    }

    /**
     * True when the lower and upper bounds differ in marked nullability, as in String..String?. A
     * non-flexible type compares its simple form with itself and gives false.
     */
    override fun hasFlexibleNullability(receiver: UnwrappedType): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.isMarkedNullable(
            lowerBoundIfFlexible(
                receiver
            )
        ) !=
                ClassicTypeSystemContext.DefaultImpls.isMarkedNullable(
                    upperBoundIfFlexible(
                        receiver
                    )
                )
    }

    override fun combine(first: Any?, second: Any?): Any? {
        // Combining is wholly the two-argument function stored in extra.
        return (extra as Function2<Any?, Any?, Any?>).invoke(first, second)
    }

    override fun isMarkedNullable(receiver: SimpleTypeMarker): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.isMarkedNullable(receiver)
    }

    override fun intersectTypes(types: ArrayList<*>): UnwrappedType {
        val size = types.size
        // An empty list throws IllegalStateException instead of producing a type.
        if (size == 0) {
            throw IllegalStateException("Expected some types".toString())
        }
        val result: UnwrappedType
        // A single type is returned as is, with no intersection computed.
        if (size != 1) {
            val lowerBounds = ArrayList<SimpleType>(types.size)
            var hasErrorType = false
            var hasFlexibleType = false
            for (item in types) {
                val type = item as UnwrappedType
                // Any error type among the inputs makes the result an error type described by the
                // whole list.
                hasErrorType = hasErrorType || KotlinTypeKt.isError(type)
                // Each element must be simple or flexible. A flexible element adds its lower bound
                // and makes the result flexible; any other UnwrappedType throws.
                val lowerBound = when (type) {
                    is SimpleType -> type
                    is FlexibleType -> {
                        hasFlexibleType = true
                        type.lowerBound
                    }
                    else -> throw NoWhenBranchMatchedException(false)
                }
                lowerBounds.add(lowerBound)
            }
            result = if (hasErrorType) {
                ErrorTypes.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            } else if (!hasFlexibleType) {
                TypeIntersector.intersectTypes(lowerBounds)
            } else {
                // In the flexible case the lower and upper bounds are intersected separately. For
                // example, (A..A?) with B gives the flexible type from A&B up to A?&B.
                val upperBounds = types.map { FlexibleTypesKt.upperIfFlexible(it as UnwrappedType) }
                FlexibleTypes.flexibleType(
                    TypeIntersector.intersectTypes(lowerBounds),
                    TypeIntersector.intersectTypes(upperBounds)
                )
            }
        } else {
            result = types.single() as UnwrappedType
        }
        return result
    }

    fun signatureFor(name: Name, s2: String): MemberVisitor {
        // Appends s2 directly to the name's string form, so name "foo" with "bar" gives the
        // signature "foobar", which is bound to this instance.
        val nameString = name.asString()
        val signature = MemberSignature(nameString + s2)
        return MemberVisitor(this, signature)
    }

    fun resolveValue(expectedType: KotlinType, value: ProtoBuf.Annotation.Argument.Value, nameResolver: NameResolver): ConstantValue {
        // The unsigned flag is consulted only for BYTE, SHORT, INT and LONG.
        val isUnsigned = Flags.IS_UNSIGNED.get(value.flags)
        return when (value.type) {
            ProtoBuf.Annotation.Argument.Value.Type.BYTE -> {
                // intValue is a long that is narrowed here: 200 becomes byte -56, and
                // UnsignedValue receives that signed byte.
                val byteValue = value.intValue.toInt().toByte()
                if (isUnsigned) UnsignedValue(byteValue) else ByteValue(byteValue)
            }
            // Chars are narrowed from the same long field to a 16-bit value.
            ProtoBuf.Annotation.Argument.Value.Type.CHAR -> CharValue(value.intValue.toInt().toChar())
            ProtoBuf.Annotation.Argument.Value.Type.SHORT -> {
                val shortValue = value.intValue.toInt().toShort()
                if (isUnsigned) UnsignedValue(shortValue) else ShortValue(shortValue)
            }
            ProtoBuf.Annotation.Argument.Value.Type.INT -> {
                val intValue = value.intValue.toInt()
                if (isUnsigned) UnsignedValue(intValue) else IntValue(intValue)
            }
            ProtoBuf.Annotation.Argument.Value.Type.LONG -> {
                val longValue = value.intValue
                if (isUnsigned) UnsignedValue(longValue) else LongValue(longValue)
            }
            ProtoBuf.Annotation.Argument.Value.Type.FLOAT -> PrimitiveValue(value.floatValue)
            ProtoBuf.Annotation.Argument.Value.Type.DOUBLE -> PrimitiveValue(value.doubleValue)
            // Booleans are stored in intValue, and any non-zero value is true.
            ProtoBuf.Annotation.Argument.Value.Type.BOOLEAN -> PrimitiveValue(value.intValue != 0L)
            // Strings are held as indices into the string table and resolved through nameResolver.
            ProtoBuf.Annotation.Argument.Value.Type.STRING -> StringValue(nameResolver.getString(value.stringValue))
            ProtoBuf.Annotation.Argument.Value.Type.CLASS -> KClassValue(
                NameResolverUtilKt.getClassId(nameResolver, value.classId),
                value.arrayDimensionCount
            )
            ProtoBuf.Annotation.Argument.Value.Type.ENUM -> EnumValue(
                NameResolverUtilKt.getClassId(nameResolver, value.classId),
                NameResolverUtilKt.getName(nameResolver, value.enumValueId)
            )
            ProtoBuf.Annotation.Argument.Value.Type.ANNOTATION -> AnnotationValue(deserializeAnnotation(value.annotation, nameResolver))
            ProtoBuf.Annotation.Argument.Value.Type.ARRAY -> {
                // Each element is resolved with Any as its expected type; only the resulting array
                // carries expectedType, which conformsToExpectedType checks per element.
                val elements = value.arrayElementList.map { element ->
                    val anyType = (target as ModuleDescriptor).getBuiltIns().getAnyType()
                    resolveValue(anyType, element, nameResolver)
                }
                TypedArrayValue(elements, expectedType)
            }
            else -> throw IllegalStateException(
                "Unsupported annotation argument type: ${value.type} (expected $expectedType)"
            )
        }
    }

    fun deserializeAnnotation(proto: ProtoBuf.Annotation, nameResolver: NameResolver): AnnotationDescriptorImpl {
        val classId = NameResolverUtilKt.getClassId(nameResolver, proto.id)
        // The class is searched across dependencies, and NotFoundClasses from extra supplies it
        // when missing, so annotationClass is never left unresolved here.
        val annotationClass = FindClassInModuleKt.findNonGenericClassAcrossDependencies(target as ModuleDescriptor, classId, extra as NotFoundClasses)
        var arguments: Map<Name, Any> = emptyMap()
        // Arguments are read only when there are some and the class is not an error class, is an
        // annotation class and has exactly one constructor; otherwise the descriptor has no
        // arguments.
        if (proto.argumentList.size != 0 && !ErrorTypes.isError(annotationClass)) {
            if (DescriptorUtils.isKind(annotationClass, ClassKind.ANNOTATION_CLASS)) {
                val constructor = annotationClass.getConstructors().singleOrNull()
                if (constructor != null) {
                    val parameterByName = (constructor as FunctionDescriptorImpl).getValueParameters()
                        .associateBy { (it as DeclarationDescriptorImpl).name }
                    // An argument whose name matches no constructor parameter is dropped by
                    // mapNotNull.
                    arguments = proto.argumentList.mapNotNull { argument ->
                        val parameter = parameterByName[NameResolverUtilKt.getName(nameResolver, argument.nameId)]
                        if (parameter != null) {
                            val name = NameResolverUtilKt.getName(nameResolver, argument.nameId)
                            val type = (parameter as VariableDescriptorImpl).type
                            val argumentValue = argument.value
                            val constant = resolveValue(type, argumentValue, nameResolver)
                            // A value whose type does not fit the parameter is kept as an
                            // ErrorValue, so the argument is still present under its name.
                            Pair(
                                name,
                                constant.takeIf { conformsToExpectedType(it, type, argumentValue) }
                                    ?: ErrorValue("Unexpected argument value: actual type ${argumentValue.type} != expected type $type")
                            )
                        } else {
                            null
                        }
                    }.toMap()
                }
            }
        }
        return AnnotationDescriptorImpl(annotationClass.getDefaultType(), arguments, SourceElement.NONE)
    }

    /**
     * CLASS values are checked against the class-reference type, ARRAY values recurse element by
     * element, and every other value compares its type from the module with expectedType.
     */
    fun conformsToExpectedType(result: ConstantValue, expectedType: KotlinType, value: ProtoBuf.Annotation.Argument.Value): Boolean {
        val type = value.type
        if (type != ProtoBuf.Annotation.Argument.Value.Type.CLASS) {
            val module = target as ModuleDescriptor
            if (type != ProtoBuf.Annotation.Argument.Value.Type.ARRAY) {
                return result.getType(module) == expectedType
            }
            // A size mismatch, or a result that is not an ArrayValue, throws instead of returning
            // false.
            if (result is ArrayValue && (result.value as List<*>).size == value.arrayElementList.size) {
                val elementType = module.getBuiltIns().getArrayElementType(expectedType)
                val elements = result.value as List<*>
                return elements.indices.all { index ->
                    conformsToExpectedType(
                        elements[index] as ConstantValue,
                        elementType,
                        value.arrayElementList[index] as ProtoBuf.Annotation.Argument.Value
                    )
                }
            }
            throw IllegalStateException(
                "Deserialized ArrayValue should have the same number of elements as the original array value: $result"
            )
        }
        val classDescriptor = expectedType.getConstructor().getDeclarationDescriptor() as? ClassDescriptor
        // A CLASS value fails only when the expected type is a class other than the
        // class-reference class; an expected type with no class descriptor passes.
        if (classDescriptor != null && !KotlinBuiltIns.isConstructedFrom(classDescriptor, StandardNames.FqNames.classReference)) {
            return false
        }
        return true
    }

    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        var reader = body.a
        if (reader == null) {
            val source = body.n()
            val contentType = body.l()
            // When no charset is declared, Charsets.DEFAULT is used.
            val charset = contentType?.charset(Charsets.DEFAULT) ?: Charsets.DEFAULT
            reader = SourceReader(source, charset)
            body.a = reader
        }
        val gson = target as Gson
        val jsonReader = JsonReader(reader)
        jsonReader.strictness = gson.j
        return try {
            val result = (extra as TypeAdapter).read(jsonReader)
            // Anything left after the first value, such as a second top-level value, throws
            // JsonParseFailure.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonParseFailure("JSON document was not fully consumed.", 5)
            }
            result
        } finally {
            // The body is closed in finally, after both a successful read and a failed parse.
            body.close()
        }
    }

    /**
     * Kind 19 stores the upstream Disposable through DisposableRefs.setOnce in the AtomicReference
     * in extra instead of forwarding it; every other kind forwards it to the SingleObserver in
     * target.
     */
    override fun onSubscribe(error: Disposable) {
        when (kind) {
            19 -> {
                DisposableRefs.setOnce(extra as AtomicReference<Disposable>, error)
            }
            23 -> {
                (target as SingleObserver).onSubscribe(error)
            }
            else -> (target as SingleObserver).onSubscribe(error)
        }
    }

    override fun isDenotable(receiver: TypeConstructorMarker): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.isDenotable(receiver)
    }

    override fun asDynamicType(receiver: KotlinTypeMarker): DynamicType? {
        return ClassicTypeSystemContext.DefaultImpls.asDynamicType(receiver)
    }

    override fun hasRecursiveBounds(parameter: TypeParameterDescriptor, getParameter: TypeConstructorMarker?): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.hasRecursiveBounds(parameter, getParameter)
    }

    override fun asArgumentList(receiver: SimpleTypeMarker): TypeArgumentListMarker {
        return ClassicTypeSystemContext.DefaultImpls.asArgumentList(receiver)
    }

    override fun isCommonFinalClassConstructor(receiver: TypeConstructorMarker): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.isCommonFinalClassConstructor(receiver)
    }

    override fun isClassType(receiver: SimpleTypeMarker): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.isClassTypeConstructor(ClassicTypeSystemContext.DefaultImpls.typeConstructor(receiver))
    }

    override fun ensureFlexibleType(type: KotlinTypeMarker) {
        ClassicTypeSystemContext.DefaultImpls.asFlexibleType(type)
    }

    /**
     * Mirrors lowerBoundIfFlexible: a flexible type gives its upper bound, and any other receiver
     * must convert to a simple type or the !! throws.
     */
    override fun upperBoundIfFlexible(receiver: KotlinTypeMarker): SimpleType {
        val flexibleType: FlexibleType? = ClassicTypeSystemContext.DefaultImpls.asFlexibleType(receiver)
        if (flexibleType != null) {
            val result = ClassicTypeSystemContext.DefaultImpls.upperBound(flexibleType)
            if (result != null) {
                return result
            }
        }
        return ClassicTypeSystemContext.DefaultImpls.asSimpleType(receiver)!!
    }

    override fun asFlexibleType(receiver: KotlinTypeMarker): FlexibleType? {
        return ClassicTypeSystemContext.DefaultImpls.asFlexibleType(receiver)
    }

    override fun unwrapType(receiver: KotlinTypeMarker): UnwrappedType {
        return ClassicTypeSystemContext.DefaultImpls.unwrapType(receiver)
    }

    override fun isNothingConstructor(type: TypeConstructorMarker): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.isNothingConstructor(type)
    }

    override fun isCapturedType(receiver: CapturedTypeMarker): Boolean {
        // True only for CapturedType instances, not for other CapturedTypeMarker implementations.
        return receiver is CapturedType
    }

    override fun parametersCount(receiver: TypeConstructorMarker): Int {
        return ClassicTypeSystemContext.DefaultImpls.parametersCount(receiver)
    }

    override fun getProjectionType(receiver: TypeProjection): UnwrappedType {
        return ClassicTypeSystemContext.DefaultImpls.getType(receiver)
    }

    override fun isIntersectionType(constructor: SimpleTypeMarker): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.isIntersection(ClassicTypeSystemContext.DefaultImpls.typeConstructor(constructor))
    }

    override fun isIntegerLiteralTypeConstructor(receiver: TypeConstructorMarker): Boolean {
        return ClassicTypeSystemContext.DefaultImpls.isIntegerLiteralTypeConstructor(receiver)
    }

    override fun foldWith(a: Any?, f: Function1<*, *>): Any? {
        // Passes this instance, the seed and f to i.B; a function that is not a FoldOperation
        // fails the cast.
        return i.B(this, a, f as FoldOperation)
    }
}
