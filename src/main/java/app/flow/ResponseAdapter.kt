/*
 * Groups many unrelated callbacks in one class: OAuth token storage in shared preferences, OkHttp
 * completion into a CompletableFuture, Rx observer forwarding, camera zoom limits, camera
 * configuration failures, processing-node scheduling and text-field mouse selection. Each instance
 * holds one untyped target and an integer kind. Most methods cast target to the type they need, so
 * a method works only on an instance built with a matching target. The constructors fix the
 * pairing: preferences give kind 2, quirks give kind 12, and kind 13 looks up a device quirk.
 * onFailure and onSuccess then branch on kind 4, kind 15 or any other kind.
 */
package app.flow

import android.content.SharedPreferences
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.ReadableConfig
import androidx.camera.core.impl.SessionConfig
import app.map.bridge.CoroutineUtils
import camera.CameraImpl
import camera.CameraState
import camera.PendingCapture
import camera.SurfaceClosedNotifier
import camera.ZoomImpl
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import com.google.gson.Gson
import core.ClosableResource
import core.ProcessingNode
import core.StateError
import de.rheinfabrik.heimdall2.OAuth2AccessToken
import de.rheinfabrik.heimdall2.OAuth2AccessTokenStorage
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import errors.CompositeError
import executors.CameraExecutors
import androidx.camera.core.impl.utils.futures.FutureCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import androidx.compose.ui.text.input.TextFieldValue
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import listeners.ProcessingErrorListener
import logging.Logger
import io.reactivex.rxjava3.core.Observer
import options.OptionsBuilder
import origin.OriginKind
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import prefs.SensitivePreferences
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import quirk.DeviceQuirk
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.Quirks
import reactive.AsyncValue
import results.CallResult
import androidx.compose.ui.text.TextRange
import textfield.SelectionMode
import app.logging.ErrorReporter

/** Shared implementation of several callbacks; [kind] selects which behaviour runs. */
open class ResponseAdapter : OAuth2AccessTokenStorage, Callback, FutureCallback, ZoomImpl, Observer, ReadableConfig {
    /**
     * Read only by onFailure and onSuccess; every other method depends only on the runtime type of
     * target.
     */
    val kind: Int
    /**
     * Cast on each use to the type the called method needs; nothing checks it against kind.
     */
    var target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(sensitiveSharedPreferences: SensitivePreferences) {
        kind = 2
        target = sensitiveSharedPreferences
    }

    constructor(quirks: Quirks) {
        kind = 12
        // Stores the quirk's value rather than the quirk itself, or null when Quirks holds no
        // AeFpsRangeLegacyQuirk.
        val quirk = quirks.get(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
        target = if (quirk == null) null else quirk.value
    }

    constructor(kind: Int) {
        this.kind = kind
        // Only kind 13 gets a target here, the device-wide DeviceQuirk or null; every other kind
        // starts with a null target.
        target = when (kind) {
            13 -> DeviceQuirks.quirks.get(DeviceQuirk::class.java) as DeviceQuirk?
            else -> null
        }
    }

    private fun ignoreError(e: Throwable) {}

    /**
     * Bridges OkHttp success into the CompletableFuture held in target; onCallFailure completes
     * the same future exceptionally.
     */
    override fun onCallResponse(call: Call, response: Response) {
        (target as CompletableFuture<Any?>).complete(response)
    }

    override fun onComplete() {
        (target as Observer).onComplete()
    }

    override fun onSubscribe(disposable: Disposable) {
        (target as Observer).onSubscribe(disposable)
    }

    override fun onCaptureResult(result: TotalCaptureResult) {}

    /**
     * A null item is rejected with a NullPointerException before anything is forwarded. Any
     * non-null item is replaced by CallResult(0), so downstream learns only that a value arrived.
     */
    override fun onNext(value: Any?) {
        if (value == null) {
            throw NullPointerException("response == null")
        }
        (target as Observer).onNext(CallResult(0))
    }

    override fun addRequestOption(builder: OptionsBuilder) {}

    /**
     * Reads the string stored under the OAuth2AccessToken key. A missing key, an exception from
     * the Gson step (sent to ErrorReporter) or a null result all end in AsyncValue.error with
     * MissingTokenException, never in a null value.
     */
    override fun getStoredAccessToken(): AsyncValue<OAuth2AccessToken> {
        val preferences: SharedPreferences = (target as SensitivePreferences).preferences
        var stored: AsyncValue<OAuth2AccessToken>? = null
        val string = preferences.getString("OAuth2AccessToken", null)
        val token: OAuth2AccessToken?
        if (string != null) {
            token = try {
                Gson().d(OAuth2AccessToken::class.java, string) as OAuth2AccessToken?
            } catch (e: Exception) {
                ErrorReporter.report(e)
                null
            }
        } else {
            token = null
        }
        if (token != null) {
            stored = AsyncValue.just(token)
        }
        return stored ?: AsyncValue.error(MissingTokenException())
    }

    override fun hasAccessToken(): AsyncValue<Boolean> {
        // Checks only that the key exists. A stored string that getStoredAccessToken cannot turn
        // into a token still counts as present here.
        return AsyncValue.just((target as SensitivePreferences).preferences.getString("OAuth2AccessToken", null) != null)
    }

    /**
     * Clamps the reported maximum digital zoom to at least 1.0, matching minZoom's fixed 1.0: a
     * missing value or 0.5 both give 1.0, while 4.0 is returned unchanged.
     */
    override fun maxZoom(): Float {
        val maxZoom = (target as CameraCharacteristicsCompat).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) {
            return 1.0f
        }
        if (maxZoom < 1.0f) {
            return 1.0f
        }
        return maxZoom
    }

    override fun minZoom(): Float {
        return 1.0f
    }

    /**
     * Turns an upstream error into a normal result: a non-null error emits CallResult(0) and then
     * onComplete. If e is null or that onNext throws, the thrown error goes to observer.onError
     * and onComplete is skipped. If onError itself throws, the second error passes through
     * CoroutineUtils.throwIfFatal and both then go to RxJavaPlugins as a CompositeError.
     */
    override fun onError(e: Throwable?) {
        val observer = target as Observer
        try {
            if (e == null) {
                throw NullPointerException("error == null")
            }
            observer.onNext(CallResult(0))
        } catch (callbackError: Throwable) {
            try {
                observer.onError(callbackError)
            } catch (errorError: Throwable) {
                CoroutineUtils.throwIfFatal(errorError)
                RxJavaPlugins.onError(CompositeError(callbackError, errorError))
            }
            return
        }
        observer.onComplete()
    }

    override fun onFailure(e: Throwable) {
        when (kind) {
            // Handles a camera configuration failure. A closed surface is routed to the session
            // config that owns it, and a cancellation is only logged. Any other failure gives an
            // OPENED camera StateError(4, e) and logs access and timeout errors.
            4 -> {
                val isSurfaceClosed = e is DeferrableSurface.SurfaceClosedException
                var closedConfig: SessionConfig? = null
                if (isSurfaceClosed) {
                    val camera = target as CameraImpl
                    val surface = (e as DeferrableSurface.SurfaceClosedException).a
                    // Stops at the first attached config whose list a contains the closed surface;
                    // if none does, the failure is dropped without a log.
                    for (config in camera.attachState.attachedConfigs() as Collection<SessionConfig>) {
                        if (Collections.unmodifiableList(config.a).contains(surface)) {
                            closedConfig = config
                            break
                        }
                    }
                    if (closedConfig != null) {
                        val owner = target as CameraImpl
                        val executor = CameraExecutors.mainThreadExecutor()
                        val errorListeners = closedConfig.e
                        // Only the first entry of e is notified, and the notification is posted to
                        // the main-thread executor; with an empty list nothing is posted.
                        if (!errorListeners.isEmpty()) {
                            val errorListener = errorListeners[0] as SessionConfig.ErrorListener
                            owner.debugLog("Posting surface closed", Throwable())
                            executor.execute(SurfaceClosedNotifier(errorListener, closedConfig))
                            return
                        }
                    }
                    return
                }
                if (e is CancellationException) {
                    (target as CameraImpl).debugLog("Unable to configure camera cancelled", null)
                } else {
                    val currentState = (target as CameraImpl).state
                    val opened = CameraState.OPENED
                    // Only a camera in the OPENED state receives the error; in any other state the
                    // failure is just logged below, and exception types other than access and
                    // timeout are not logged at all.
                    if (currentState == opened) {
                        (target as CameraImpl).setState(opened, StateError(4, e), true)
                    }
                    if (e is CameraAccessException) {
                        (target as CameraImpl).debugLog("Unable to configure camera due to " + e.message, null)
                    } else if (e is TimeoutException) {
                        Logger.warn(
                            "Camera2CameraImpl",
                            "Unable to configure camera " + (target as CameraImpl).cameraInfo.cameraId + ", timeout!"
                        )
                    }
                }
                return
            }
            // Kind 15 closes the target resource on any failure; its onSuccess is a no-op.
            15 -> {
                (target as ClosableResource).close()
                return
            }
            else -> return
        }
    }

    /**
     * For kinds other than 4 and 15, this runs the node's pending capture. Under the node lock it
     * returns if the node is closed; otherwise it marks the node processing and copies the
     * capture, error listener and executor. The processor then runs outside the lock.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            4 -> return
            15 -> return
            else -> {
                val lock = (target as ProcessingNode).lock
                val node: ProcessingNode
                val pending: PendingCapture
                val errorListener: ProcessingErrorListener?
                val errorExecutor: Executor?
                synchronized(lock) {
                    node = target as ProcessingNode
                    if (node.isClosed) {
                        return
                    }
                    node.isProcessing = true
                    pending = node.pendingCapture
                    errorListener = node.errorListener
                    errorExecutor = node.errorExecutor
                }
                try {
                    // If process throws, the node's current pending capture is failed under the
                    // lock, and the error is posted only when both listener and executor were set.
                    // Either way isProcessing is reset afterwards.
                    node.processor.process(pending)
                } catch (e: Exception) {
                    synchronized((target as ProcessingNode).lock) {
                        (target as ProcessingNode).pendingCapture.fail()
                        if (errorListener != null && errorExecutor != null) {
                            errorExecutor.execute(io.sentry.cache.e_2(22, errorListener, e))
                        }
                    }
                }
                val finishedNode: ProcessingNode
                synchronized((target as ProcessingNode).lock) {
                    finishedNode = target as ProcessingNode
                    finishedNode.isProcessing = false
                }
                // Runs outside the lock, after isProcessing is false, so the next capture starts
                // only once this one is marked done.
                finishedNode.processNext()
                return
            }
        }
    }

    override fun p(): androidx.camera.core.impl.A_2 {
        return target as androidx.camera.core.impl.A_2
    }

    override fun resetZoom() {}

    /**
     * Extends an existing mouse selection to downPosition without moving the drag anchor. Returns
     * false and changes nothing when the field is disabled, its text is empty or it has no layout.
     */
    open fun onExtend(downPosition: Long, adjustment: SelectionAdjustment): Boolean {
        val state = target as StateHolder
        if (state.isEnabled() && state.currentValue().annotatedString.text.length != 0) {
            val fieldState = state.fieldState
            if (fieldState != null && fieldState.layoutResult() != null) {
                updateMouseSelection(state.currentValue(), downPosition, false, adjustment)
                return true
            }
        }
        return false
    }

    override fun removeAccessToken() {
        (target as SensitivePreferences).preferences.edit().remove("OAuth2AccessToken").apply()
    }

    override fun storeAccessToken(token: OAuth2AccessToken) {
        // Stores the token as Gson JSON under the same key that getStoredAccessToken,
        // hasAccessToken and removeAccessToken use; apply() writes asynchronously.
        val json = Gson().toJson(token)
        val preferences = target as SensitivePreferences
        preferences.preferences.edit().putString("OAuth2AccessToken", json).apply()
    }

    open fun onDragDone() {}

    /**
     * Starts a mouse selection. Under the same checks as onExtend, it requests focus, anchors the
     * drag at downPosition, resets previousRawDragOffset to -1 and enters selection mode. It then
     * selects with isStartOfSelection true.
     */
    open fun onStart(downPosition: Long, adjustment: SelectionAdjustment): Boolean {
        val state = target as StateHolder
        if (state.isEnabled() && state.currentValue().annotatedString.text.length != 0) {
            val fieldState = state.fieldState
            if (fieldState != null && fieldState.layoutResult() != null) {
                state.focusRequester?.requestFocus()
                state.dragBeginPosition = downPosition
                state.previousRawDragOffset = -1
                state.enterSelectionMode(true)
                updateMouseSelection(state.currentValue(), state.dragBeginPosition, true, adjustment)
                return true
            }
        }
        return false
    }

    /**
     * Resolves a reflected class to a descriptor. A nested class first resolves its declaring
     * class recursively, then looks up its own name in that descriptor's inner-classes scope. A
     * top-level class is looked up in the Java scope of the first package fragment for its parent
     * package. Any missing step gives null.
     */
    open fun resolveClass(javaClass: ReflectJavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName()
        val originKind: OriginKind? = OriginKind.SOURCE
        var result: ClassDescriptor? = null
        if (originKind == null) {
            return null
        }
        val declaringClass = javaClass.type.declaringClass
        val outerClass = if (declaringClass != null) ReflectJavaClass(declaringClass) else null
        if (outerClass != null) {
            val outerDescriptor = resolveClass(outerClass)
            val innerScope = outerDescriptor?.innerClassesScope()
            val classifier = innerScope?.contributedClassifier(javaClass.name(), NoLookupLocation.FROM_JAVA_LOADER)
            return if (classifier is ClassDescriptor) classifier else result
        }
        val parent = fqName.parent()
        val fragment = (target as PackageFragmentProvider).packageFragments(parent).firstOrNull() as LazyJavaPackageFragment?
        if (fragment != null) {
            val scope = fragment.packageScope.javaScope
            result = scope.findClassifier(javaClass.name(), javaClass)
        }
        return result
    }

    override fun onCallFailure(call: Call, t: Throwable) {
        (target as CompletableFuture<Any?>).completeExceptionally(t)
    }

    /**
     * Applies a mouse selection and sets the handle mode from the resulting range: a collapsed
     * range such as (5,5) gives Cursor, while (2,7) gives Selection.
     */
    open fun updateMouseSelection(
        value: TextFieldValue,
        currentPosition: Long,
        isStartOfSelection: Boolean,
        adjustment: SelectionAdjustment
    ) {
        val handleState = if (TextRange.isCollapsed(
                (target as StateHolder).updateSelection(
                    value,
                    currentPosition,
                    isStartOfSelection = isStartOfSelection,
                    isStartHandle = false,
                    adjustment = adjustment,
                    isTouchBasedSelection = false
                )
            )
        ) SelectionMode.Cursor else SelectionMode.Selection
        (target as StateHolder).setHandleState(handleState)
    }
}
