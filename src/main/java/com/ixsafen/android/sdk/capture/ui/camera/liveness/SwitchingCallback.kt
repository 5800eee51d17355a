/*
 * Serves as one object for many callback interfaces, with the integer kind, the receiver and the
 * argument fixed at construction. Each overridden method casts receiver and argument to the types
 * its branch expects and passes them on to a helper, a scope, a stream or a future API. A caller
 * must pair each kind with matching receiver and argument types, or the cast throws
 * ClassCastException when the callback runs. Kinds that no branch names fall through to each
 * method's else branch. Some branches build further callbacks, as kind 17 builds a kind 18
 * instance over the same scope.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness

import androidx.camera.core.impl.CaptureConfig
import app.booking11.CallbackAdapter
import android.content.Context
import android.graphics.ImageFormat
import android.os.SystemClock
import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.impl.MutableTagBundle
import androidx.camera.core.impl.y_2
import androidx.fragment.app.Fragment
import io.sentry.Baggage
import app.booking.ui.BookingUtilsKt
import camera.CameraRuntime
import camera.CaptureSettings
import camera.InitTask
import cancellation.CancelFutureTask
import com.quavatra.android.fluidhub.ui.feature.nearby.location.products.DefaultLocationProductsActivity
import com.google.common.util.concurrent.ListenableFuture
import com.ixsafen.android.sdk.capture.databinding.IxsafenFragmentBulletedMessageBinding
import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult
import com.ixsafen.android.sdk.capture.internal.nfc.data.NfcPassportExtraction
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.MovementType
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanPresenter
import com.ixsafen.android.sdk.capture.ui.welcome.WelcomeFragment
import com.ixsafen.android.sdk.capture.ui.welcome.WelcomePresenter
import com.ixsafen.android.sdk.capture.validation.OnDeviceValidationType
import com.ixsafen.android.sdk.capture.validation.PostCaptureDocumentValidationsManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import device.DeviceManager
import device.DeviceResponse
import device.SoftwareRevision
import diagnostics.Logs
import dsn.DsnParser
import functions.FunctionAdapter
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import futures.ImmediateFuture
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.sentry.SentryTracer
import io.sentry.Scope
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.ITransaction
import io.sentry.a0_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.AnrV2Integration
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.JsonObjectReader
import io.sentry.SentryLevel
import io.sentry.instrumentation.file.a_2
import io.sentry.protocol.User
import io.sentry.protocol.SentryId
import io.sentry.SentryOptions
import io.sentry.vendor.gson.stream.JsonReader
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import lambdas.SharedFunction
import link.DeviceConnection
import listeners.ClickCallback
import listeners.ClickListener
import pairing.ValueCombiner
import quirks.QuirkRegistry
import quirks.RotationQuirk
import reporting.ReportContext
import results.CaptureResultCallback
import session.CaptureSessionBase
import session.CompleterCallback
import app.ui.screens.ComposeScreens
import app.ui.screens.SharedUi
import shared.toInteger
import tasks.ScopeTask
import tracing.TraceContext

/**
 * Shared callback whose behaviour is selected by [kind].
 */
class SwitchingCallback(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function<Any?, Any?>, Consumer<Any?>, ValueCombiner, a0_2, ScopeCallback, Scope.IWithTransaction, a_2, Scope.IWithPropagationContext,
    CallbackToFutureAdapter.Resolver, AsyncFunction, ClickListener, ClickCallback, ImageReaderProxy.OnImageAvailableListener {

    /**
     * Checks the receiver's type before kind. A CaptureSessionBase receiver turns the incoming
     * surface list into a future. Otherwise kind 0 sends a face detection result to the liveness
     * overlay, kind 3 passes the stored validation types along with the incoming array, and every
     * other kind passes the stored map with the incoming map to
     * PostCaptureDocumentValidationsManager.b.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(arg0: Any?): Any? {
        // A capture session receiver resolves the opened surfaces instead of the validation cases.
        if (receiver is CaptureSessionBase) {
            // A null entry in this list is reported as a closed surface, not as a missing value.
            val configuredSurfaces = arg0 as List<*>
            SharedUi.debug("SyncCaptureSessionBase", "[$receiver] getSurface...done")
            // The null check runs before the empty check. So [s0, null] yields a
            // SurfaceClosedException for argument[1], while [] yields the
            // IllegalArgumentException; only a non-empty list with no nulls passes through.
            return if (configuredSurfaces.contains(null)) {
                val index = configuredSurfaces.indexOf(null)
                // The argument list must line up by position with arg0, because the index of the
                // first null picks the template named in the exception.
                val surfaceTemplateList = argument as List<DeferrableSurface>
                val cause: Throwable = DeferrableSurface.SurfaceClosedException("Surface closed", surfaceTemplateList[index])
                ImmediateFuture(cause, 1)
            } else if (configuredSurfaces.isEmpty()) {
                val cause =
                    IllegalArgumentException("Unable to open capture session without surfaces")
                ImmediateFuture(cause, 1)
            } else {
                Futures.immediateFuture(configuredSurfaces)
            }
        }
        return when (kind) {
            0 -> {
                // Only the FaceDetected subtype is accepted here; any other detection result fails
                // this cast.
                arg0 as FaceDetectionResult.FaceDetected
                LivenessOverlayPresenter.o(
                    receiver as LivenessOverlayPresenter,
                    argument as MovementType,
                    arg0,
                )
            }

            3 -> {
                val options = argument as Array<OnDeviceValidationType>
                PostCaptureDocumentValidationsManager.a(
                    receiver as PostCaptureDocumentValidationsManager,
                    options,
                    arg0 as Array<Any?>,
                )
            }

            else -> {
                // Reached for every kind other than 0 and 3, so both stored and incoming values
                // must be maps.
                val checkResults = argument as Map<*, *>
                PostCaptureDocumentValidationsManager.b(
                    receiver as PostCaptureDocumentValidationsManager,
                    checkResults,
                    arg0 as Map<*, *>,
                )
            }
        }
    }

    /**
     * Builds a DeviceResponse for the receiver connection from two byte arrays, with the last
     * field fixed at -1.
     */
    override fun combine(
        arg0: Any?,
        arg1: Any?,
    ): DeviceResponse {
        arg0 as ByteArray
        arg1 as ByteArray
        // An empty first array gives a null code instead of calling toInteger.
        val httpCode =
            if (arg0.isNotEmpty()) arg0.toInteger() else null
        val errorBody = if (arg1.size < 0) {
            Logs.warn("Passed offset that exceeds the length of the byte array - returning null")
            null
        } else {
            // Kotlin's String(ByteArray) decodes as UTF-8, here from a full copy of the second
            // array.
            String(arg1.copyOf())
        }
        val apiError = SoftwareRevision(errorBody!!)
        return with(receiver as DeviceConnection) {
            DeviceResponse(this, httpCode, apiError, -1)
        }
    }

    /**
     * Routes kinds 1, 2, 9, 21 and 22 to their handlers. Any other kind invokes the receiver
     * function with the stored DeviceManager.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun accept(arg: Any?) {
        when (kind) {
            // The stored extraction is passed together with the Long carried by the event.
            1 -> NfcScanPresenter.h(
                receiver as NfcScanPresenter,
                argument as NfcPassportExtraction,
                arg as Long,
            )
            2 -> WelcomeFragment.m(
                receiver as WelcomeFragment,
                argument as IxsafenFragmentBulletedMessageBinding,
                arg as WelcomePresenter.ViewState,
            )
            // Records the ANR hint's timestamp as text in a last_anr_report file under the cache
            // options' directory. FileOutputStream opens without append, so each write replaces
            // the earlier marker.
            9 -> with(receiver as io.sentry.android.core.cache.a_2) {
                val timestamp = arg as AnrV2Integration.AnrV2Hint
                val anrTimestamp = timestamp.d
                val options = argument as SentryAndroidOptions
                options.logger.n(
                    SentryLevel.DEBUG,
                    "Writing last reported ANR marker with timestamp %d",
                    anrTimestamp,
                )
                val cacheOptions = a
                val cacheDirectoryPath = cacheOptions.cacheDirPath
                // With no cache directory the step is only logged and no file is created.
                if (cacheDirectoryPath == null) {
                    cacheOptions.logger.n(
                        SentryLevel.DEBUG,
                        "Cache dir path is null, the ANR marker will not be written",
                    )
                } else {
                    val lastAnrReportFile = File(cacheDirectoryPath, "last_anr_report")
                    // use closes the stream even when the write throws. Any Throwable is logged at
                    // ERROR level and not rethrown, so a failed write does not reach the caller.
                    try {
                        FileOutputStream(lastAnrReportFile)
                            .use {
                                it.write(
                                    anrTimestamp.toString().toByteArray(io.sentry.cache.b_2.m)
                                )
                                it.flush()
                            }
                    } catch (e: Throwable) {
                        cacheOptions.logger.j(SentryLevel.ERROR, "Error writing the ANR marker to the disk", e)
                    }
                }
            }
            // Status 1 hands true and the payload to the stored two-argument function. Status 8
            // calls the optional receiver function only when it is non-null, and every other
            // status does nothing.
            21 -> {
                val response = arg as DeviceResponse
                when (response.status) {
                    1 -> {
                        (argument as Function2<Any?, Any?, Unit>).invoke(
                            true,
                            response.payload
                        )
                    }
                    8 -> {
                        (receiver as Function0<Unit>?)?.invoke()
                    }
                }
            }
            22 -> {
                // The first branch catches statuses 0 and 8. Of the listed set, only 1 and 9 reach
                // the second branch, and every remaining status takes the last.
                val responseStatus = when ((arg as DeviceResponse).status) {
                    0,
                    8,
                    -> 1
                    in intArrayOf(0, 1, 8, 9) -> 2
                    else -> 3
                }
                // Status 0 or 8 reports true to the receiver function. For example, status 9 maps
                // to 2 and reports false, as does any unlisted status such as 4.
                when (responseStatus) {
                    1 -> (receiver as Function1<Boolean, Unit>).invoke(true)
                    2 -> (receiver as Function1<Boolean, Unit>).invoke(false)
                    else -> (receiver as Function1<Boolean, Unit>).invoke(false)
                }
            }
            else -> {
                (receiver as Function1<DeviceManager, Unit>).invoke(argument as DeviceManager)
            }
        }
    }

    /**
     * Calls e() on the stored scope only when the incoming transaction matches one held by the
     * receiver.
     */
    override fun c(event: ITransaction?) {
        when (kind) {
            8 -> {
                // Kinds 8 and 11 compare by identity, while the else branch uses equals on the
                // listener's field g.
                if (event === receiver as SentryTracer) {
                    (argument as IScope).e()
                }
            }
            11 -> {
                if (event === (receiver as io.sentry.android.core.internal.gestures.f_2).e) {
                    with(argument as IScope) {
                        e()
                    }
                }
            }
            else -> {
                val listener = receiver as SentryNavigationListener
                val scope = argument as IScope
                if (event == listener.g) {
                    scope.e()
                }
            }
        }
    }

    /**
     * Runs a single stream operation on the receiver's field a and returns its result as Any.
     */
    override fun call(): Any =
        when (kind) {
            14 -> with(receiver as io.sentry.instrumentation.file.d_2) {
                // Kind 14 returns whatever a.read gives for the stored buffer.
                a.read(argument as ByteArray)
            }
            15 -> with(receiver as io.sentry.instrumentation.file.d_2) {
                val atomicInt = argument as AtomicInteger
                val read = a.read()
                atomicInt.set(read)
                // The value read is stored in the AtomicInteger so the caller can see it, and the
                // return is 1 unless the read gave -1. For example, reading 65 stores 65 and
                // returns 1, while -1 stores -1 and returns 0.
                if (read != -1) 1 else 0
            }
            else -> with(receiver as io.sentry.instrumentation.file.f_2) {
                val array = argument as ByteArray
                a.write((array))
                // Returns the full buffer length, for example 4 for a four-byte array.
                array.size
            }
        }

    /**
     * Fills the trace context's baggage, reusing an existing baggage or creating one with the
     * options' logger.
     */
    override fun d(h: TraceContext) {
        val baggage = h.baggage as Baggage?
        val options = receiver as SentryOptions
        h.baggage = (baggage ?: Baggage(options.logger)).apply {
            // Entries are written only while the baggage is mutable. Since mutable is cleared at
            // the end, a second call on the same baggage keeps the values from the first pass.
            if (mutable) {
                val scope = argument as IScope
                val propagationContext = scope.j()
                val user = scope.user
                val replayId = scope.i()
                put("sentry-trace_id", propagationContext.traceId.toString())
                // The public key comes from parsing the options' DSN.
                put("sentry-public_key", DsnParser(options.dsn, 15).publicKey as String?)
                put("sentry-release", options.release)
                put("sentry-environment", options.environment)
                // The replay id is added only when it differs from SentryId.b.
                if (SentryId.b != replayId) {
                    put("sentry-replay_id", replayId.toString())
                }
                // With no user on the scope the segment is null.
                val segment: String? = user?.let { Baggage.userSegment(it) }
                put("sentry-user_segment", segment)
                // These three keys are set explicitly to null.
                put("sentry-transaction", null)
                put("sentry-sample_rate", null)
                put("sentry-sampled", null)
                mutable = false
            }
        }
    }

    override fun selectLocation() {
        (receiver as DefaultLocationProductsActivity)
            .viewModel.loadProducts(argument as String)
    }

    /**
     * Tries three reads on the reader in order: i0, then d0 if i0 throws, then j0 if d0 throws. An
     * exception from j0 propagates to the caller.
     */
    override fun f(): Any? {
        val jsonObjectReader = argument as JsonObjectReader
        val x: Any? = try {
            (jsonObjectReader.b as JsonReader).i0()
        } catch (e: Exception) {
            try {
                (jsonObjectReader.b as JsonReader).d0()
            } catch (e: Exception) {
                (jsonObjectReader.b as JsonReader).j0()
            }
        }
        return x
    }

    /**
     * Applies a kind-specific action to the given scope.
     */
    @Suppress("UNCHECKED_CAST")
    override fun g(scope: IScope) {
        when (kind) {
            7 -> {
                // Copies the scope's user and i() value into the two AtomicReference holders so
                // the caller can read them once this callback returns.
                val user = scope.user
                (receiver as AtomicReference<User?>).set(user)
                val i = scope.i()
                (argument as AtomicReference<SentryId?>).set(i)
            }
            10 -> with(scope) {
                // Queues a kind 12 ScopeTask carrying this scope and the stored transaction
                // through scope.u.
                u(
                    ScopeTask(
                        12,
                        receiver as io.sentry.android.core.internal.gestures.f_2,
                        this,
                        argument as ITransaction?,
                    )
                )
            }
            12 -> {
                val file = argument as Fragment
                // canonicalName is null for anonymous and local classes, so the simple name is
                // used instead.
                val className = file.javaClass.canonicalName ?: file.javaClass.simpleName
                scope.o(className)
            }
            17 -> {
                // Wraps the options and this scope in a kind 18 callback, passes it to scope.s,
                // and stores the result in the receiver's field b.
                val h = scope.s(
                    SwitchingCallback(
                        kind = 18,
                        receiver = argument as SentryOptions,
                        argument = scope,
                    )
                )
                (receiver as io.sentry.util.g_2).b = h
            }
            else -> {
                with(scope) {
                    // Sets the stored level on the scope before the stored report context is
                    // passed to Sentry.b().v.
                    d(receiver as SentryLevel)
                    Sentry.b().v(argument as ReportContext, io.sentry.t_2())
                }
            }
        }
    }

    /**
     * Ignores the proxy passed in and always forwards the receiver proxy to the stored listener.
     */
    override fun l(n: ImageReaderProxy) {
        val observable = receiver as SafeCloseImageReaderProxy
        (argument as ImageReaderProxy.OnImageAvailableListener).l(observable)
    }

    /**
     * Starts work that resolves the completer and returns a tag string naming that work.
     */
    @Suppress("UNCHECKED_CAST")
    override fun dispatchCapture(i: CallbackToFutureAdapter.Completer): Any {
        when (kind) {
            19 -> {
                with(argument as CaptureConfig.Builder) {
                    // Kind 19 attaches a CompleterCallback to the stored builder through b().
                    val stageInfo = CompleterCallback(i, 0)
                    b(stageInfo)
                    return "submitStillCapture"
                }
            }
            27 -> {
                with(receiver as CameraRuntime) {
                    val executor = cameraExecutor
                    // The start time is taken before submitting, so InitTask receives the moment
                    // of submission on the elapsed-realtime clock.
                    val startRealtime = SystemClock.elapsedRealtime()
                    executor.execute(
                        InitTask(
                            this,
                            argument as Context,
                            executor,
                            i,
                            startRealtime,
                        )
                    )
                    return "CameraX initInternal"
                }
            }
            else -> {
                with(receiver as ImageCapture) {
                    val settings = argument as CaptureSettings
                    // Registers a completer-backed listener on y_3 using the direct executor.
                    val listener = CallbackAdapter(i, 10)
                    y_3.v(listener, BookingUtilsKt.directExecutor())
                    // The lock makes sure concurrent calls create at most one C instance for m.
                    synchronized(m) {
                        if (m.get() == null) {
                            m.set(C())
                        }
                    }
                    SharedUi.debug("ImageCapture", "issueTakePicture")
                    val builders = ArrayList<androidx.camera.core.impl.w_2>()
                    // The path depends on whether z is set. With z set, more than one capture
                    // stage is allowed up to t; without it, only a single stage is.
                    val f: ListenableFuture<*> =
                        if (z != null) {
                            val captureBundle = A(ComposeScreens.defaultCaptureBundle())
                            // With z set, a bundle of two or more stages fails when u is null. It
                            // also fails when there are more stages than t, so with t at 2, three
                            // stages fail.
                            if (u == null && captureBundle.captureStages.size > 1) {
                                val exception =
                                    IllegalArgumentException((
                                            "No CaptureProcessor can be found to process the "
                                                    + "images captured for multiple CaptureStages."))
                                ImmediateFuture(exception, 1)
                            } else if (captureBundle.captureStages.size > t) {
                                val exception =
                                    IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size")
                                ImmediateFuture(exception, 1)
                            } else {
                                z.applyCaptureBundle(captureBundle)
                                val executor = BookingUtilsKt.mainThreadExecutor()
                                val imageListener = CallbackAdapter(settings, 8)
                                // The listener executor and the image listener are set together
                                // under z.lock so no reader sees one updated without the other.
                                synchronized(z.lock) {
                                    z.listenerExecutor = executor
                                    z.imageListener = imageListener
                                }
                                val tag = z.tagBundleKey
                                // Each capture stage gets its own builder, seeded from r, the
                                // surfaces of x.f, C_3 and the JPEG options, then the stage's own
                                // options, an optional tag entry of 0, and B_3.
                                for (captureStage in captureBundle.captureStages as List<y_2>) {
                                    val builder =
                                        CaptureConfig.Builder()
                                    val captureConfig = r
                                    builder.b = captureConfig.c

                                    builder.d(captureConfig.b)
                                    val immutableList = x
                                    builder.a(
                                        Collections.unmodifiableList(
                                            immutableList.f
                                        )
                                    )
                                    builder.c.add(C_3)
                                    // For JPEG output the rotation option is written only when no
                                    // RotationQuirk is registered, while the JPEG quality is
                                    // always written.
                                    if (e.s() == ImageFormat.JPEG) {
                                        ImageCapture.H.javaClass
                                        if (
                                            QuirkRegistry.instance.get(RotationQuirk::class.java) != null) {
                                            androidx.camera.core.impl.w_2.h
                                        } else {
                                            (builder.d as MutableOptionsBundle).e(
                                                androidx.camera.core.impl.w_2.h,
                                                settings.rotationDegrees
                                            )
                                        }
                                        (builder.d as MutableOptionsBundle).e(
                                            androidx.camera.core.impl.w_2.i,
                                            settings.jpegQuality
                                        )
                                    }
                                    // The stage's options are added after the shared options for
                                    // that builder.
                                    builder.d(captureStage.a.b)
                                    if (tag != null) {
                                        (builder.f as MutableTagBundle)
                                            .a
                                            .put(tag, 0)
                                    }
                                    builder.b(B_3)
                                    builders.add(builder.e())
                                }
                                // All builders are submitted together through b().c, and the
                                // result is transformed on the main thread.
                                Futures.transformAsync(
                                    b().c(builders, l, n),
                                    FunctionAdapter(SharedFunction(15), 1),
                                    BookingUtilsKt.mainThreadExecutor(),
                                )
                            }
                        } else {
                            val config = A(ComposeScreens.defaultCaptureBundle())
                            // Without z, any bundle with more than one stage fails before any
                            // builder is made.
                            if (config.captureStages.size > 1) {
                                val exception =
                                    IllegalArgumentException((
                                            "ImageCapture have no CaptureProcess set with "
                                                    + "CaptureBundle size > 1."))
                                ImmediateFuture(exception, 1)
                            } else {
                                // Builds each stage the same way as the branch with z, but adds no
                                // tag entry.
                                for (captureStage in config.captureStages as List<y_2>) {
                                    val builder =
                                        CaptureConfig.Builder()
                                    val captureConfig = r
                                    builder.b = captureConfig.c

                                    builder.d(captureConfig.b)
                                    val immutableList = x
                                    builder.a(
                                        Collections.unmodifiableList(
                                            immutableList.f
                                        )
                                    )
                                    builder.c.add(C_3)
                                    if (e.s() == ImageFormat.JPEG) {
                                        ImageCapture.H.javaClass
                                        if (
                                            QuirkRegistry.instance.get(RotationQuirk::class.java) != null) {
                                            androidx.camera.core.impl.w_2.h
                                        } else {
                                            (builder.d as MutableOptionsBundle).e(
                                                androidx.camera.core.impl.w_2.h,
                                                settings.rotationDegrees
                                            )
                                        }
                                        (builder.d as MutableOptionsBundle).e(
                                            androidx.camera.core.impl.w_2.i,
                                            settings.jpegQuality
                                        )
                                    }
                                    builder.d(captureStage.a.b)
                                    builder.b(B_3)
                                    builders.add(builder.e())
                                }

                                Futures.transformAsync(
                                    b().c(builders, l, n),
                                    FunctionAdapter(SharedFunction(15), 1),
                                    BookingUtilsKt.mainThreadExecutor(),
                                )
                            }
                        }
                    // The outcome of the capture future is reported through CaptureResultCallback
                    // on executor q.
                    Futures.addCallback(
                        f,
                        CaptureResultCallback(this, i, false, 26),
                        q,
                    )
                    // Cancelling the completer cancels the capture future on the main thread.
                    i.addCancellationListener(
                        CancelFutureTask(f, 2),
                        BookingUtilsKt.mainThreadExecutor()
                    )
                    return "takePictureInternal"
                }
            }
        }
    }
}
