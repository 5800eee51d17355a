/*
 * Bundles many unrelated single-method callbacks into one class, so one type can be passed
 * wherever any of the implemented interfaces is expected. The kind given at construction selects
 * the behavior inside each kind-dependent method. Any kind a method does not list falls into that
 * method's else branch, so an instance built for one interface still does something when called
 * through another. Several methods ignore kind entirely: the easing, the separator, the registrar
 * processor, the predicate, the deferred handler and the surface provider. No state is shared
 * between calls beyond the fixed kind.
 */
package app.adapters

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.SurfaceTexture
import android.util.Base64
import android.util.Size
import android.view.Surface
import androidx.compose.animation.core.Easing
import app.priority.PriorityMapping
import androidx.camera.core.Preview
import color.TransferFunction
import com.quavatra.android.fluidhub.ui.main.MainActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.model.AVCUploadResponse
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository.ActiveVideoCaptureRepositoryImpl
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.IxsafenCameraControllerImpl
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HeadTurnGuidanceViewModel
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.ActiveVideoCaptureViewModelImpl
import com.ixsafen.android.sdk.capture.component.document.DocumentAnalysisResults
import com.ixsafen.android.sdk.capture.component.document.internal.DocumentCaptureViewInternal
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCapturePresenter
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCaptureResult
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCaptureState
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.OverlayViewLayoutIdResult
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.DocumentOverlayImageEventProcessor
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.OnCameraFrameViewEventProcessor
import com.ixsafen.android.sdk.capture.detector.face.FaceOnDocumentDetectorGoogle
import com.ixsafen.android.sdk.capture.internal.util.ImageResult
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import formatting.SeparatorFormatter
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.ArrayList
import kotlin.Pair
import markup.FormatScope
import persistence.StoreFunction
import androidx.core.splashscreen.SplashScreen
import surface.SurfaceRequest
import com.google.android.datatransport.runtime.TransportContext

/**
 * kind is fixed for the instance's lifetime and is exposed as a plain Java field through JvmField;
 * a caller that needs a particular behavior must construct the adapter with the matching number.
 */
class SwitchingAdapter(@JvmField val kind: Int) : Preview.SurfaceProvider, Easing, Function<Any?, Any?>,
    BiFunction<Any?, Any?, Any?>, TransferFunction, SplashScreen.KeepOnScreenCondition, SeparatorFormatter,
    LibraryVersionComponent.VersionExtractor<Context>, ComponentRegistrarProcessor,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, StoreFunction<Any?, Any?>, Consumer<Any?>,
    Predicate<Any?> {

    /**
     * Kind 3 hands both values to DocumentCapturePresenter.a, kind 27 pairs analysis results with
     * an image result, and every other kind pairs overlay metrics with a detection frame. The
     * unchecked casts throw ClassCastException if the inputs do not match the chosen kind.
     */
    override fun apply(o: Any?, o1: Any?): Any? {
        return when (kind) {
            3 -> DocumentCapturePresenter.a(o as DocumentCaptureState, o1 as DocumentCaptureResult)
            27 -> Pair(o as DocumentAnalysisResults, o1 as ImageResult)
            else -> Pair(o as OverlayMetrics, o1 as DocumentDetectionFrame)
        }
    }

    override fun accept(o: Any?) {
        // The cast runs before the branch, so a non-throwable argument fails for every kind; kind
        // 20 goes to the camera controller, kind 22 to DocumentCaptureViewInternal.b, and all
        // other kinds to DocumentCaptureViewInternal.a.
        val e = o as Throwable
        when (kind) {
            20 -> IxsafenCameraControllerImpl.b(e)
            22 -> DocumentCaptureViewInternal.b(e)
            else -> DocumentCaptureViewInternal.a(e)
        }
    }

    /**
     * The expected input type depends on kind; the else branch expects an array and passes it to
     * FaceOnDocumentDetectorGoogle.b.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            2 -> ActiveVideoCaptureRepositoryImpl.a(o as AVCUploadResponse)
            9 -> {
                // Kind 9 reads each transport context that has at least one event; the join on
                // e.context_id together with distinct collapses a context with many events into
                // one row, so three events under one context still yield a single
                // TransportContext.
                val cursor = (o as SQLiteDatabase)
                    .rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                val list: ArrayList<Any?>
                // The cursor is closed in finally, so it is released even if decoding or building
                // throws partway through the rows.
                try {
                    list = ArrayList()
                    while (cursor.moveToNext()) {
                        val builder = TransportContext.builder()
                        // Column indexes follow the SELECT order: 1 is backend_name, 2 is
                        // priority, 3 is extras; column 0 (_id) is not read here.
                        builder.setBackendName(cursor.getString(1))
                        builder.priority = PriorityMapping.valueOf(cursor.getInt(2))
                        val extras = cursor.getString(3)
                        // A null extras column stays null; otherwise the stored text is
                        // Base64-decoded with flags 0, which is Base64.DEFAULT.
                        builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                        list.add(builder.build())
                    }
                } finally {
                    cursor.close()
                }
                // The list is empty, never null, when no context has events.
                list
            }
            // Kind 10 only reports whether the cursor has any rows; it neither moves nor closes
            // the cursor.
            10 -> (o as Cursor).count > 0
            19 -> (o as MessagingClientEventExtension).toByteArray()
            24 -> OverlayViewLayoutIdResult(o as Int)
            25 -> DocumentOverlayImageEventProcessor.c(o as Long)
            26 -> OnCameraFrameViewEventProcessor.j(o as Pair<*, *>)
            else -> FaceOnDocumentDetectorGoogle.b(o as Array<Any?>)
        }
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        // A detached texture backs the surface handed to the request.
        val texture = SurfaceTexture(0)
        // The buffer size is set from the request's resolution before the Surface is created, so
        // frames are sized to what the request asked for.
        texture.setDefaultBufferSize((request.resolution as Size).width, (request.resolution as Size).height)
        texture.detachFromGLContext()
        val surface = Surface(texture)
        // The SurfaceReleaser is given both the surface and the texture as the completion
        // callback, and the direct executor runs it on whichever thread delivers the result.
        request.provideSurface(surface, CameraXExecutors.directExecutor(), SurfaceReleaser(surface, texture))
    }

    /**
     * Identity easing: an input of 0.3 returns 0.3.
     */
    override fun transform(f: Float): Float {
        return f
    }

    /**
     * Kind 5 and kind 6 are inverse curves, each a power law above a threshold and a straight line
     * below it; any other kind returns d unchanged.
     */
    override fun transfer(d: Double): Double {
        // Both curves work on the magnitude and keep the sign of the input.
        when (kind) {
            5 -> {
                var d1: Double
                if (d < 0.0) {
                    d1 = -d
                } else {
                    d1 = d
                }
                val d2: Double
                // Kind 5 example: 0.00155 is below the threshold, so it is divided by 0.0774,
                // giving about 0.02. At or above the threshold the magnitude is raised to 0.4167,
                // offset and rescaled.
                if (d1 >= 0.0031308049535603718) {
                    d1 = Math.pow(d1, 0.4166666666666667) - 0.05213270142180095
                    d2 = 0.9478672985781991
                } else {
                    d2 = 0.07739938080495357
                }
                return Math.copySign(d1 / d2, d)
            }
            6 -> {
                val d1: Double
                if (d < 0.0) {
                    d1 = -d
                } else {
                    d1 = d
                }
                return Math.copySign(
                    if (d1 >= 0.04045) Math.pow(0.9478672985781991 * d1 + 0.05213270142180095, 2.4)
                    else d1 * 0.07739938080495357,
                    d
                )
            }
            else -> return d
        }
    }

    override fun separatorFor(scope: FormatScope, list: List<*>): CharSequence {
        // Always a single space, whatever the scope or list contents.
        return " "
    }

    override fun extract(o: Context): String {
        // Kinds 11, 12 and 13 pick FirebaseCommonRegistrar c, b and d; every other kind uses a.
        return when (kind) {
            11 -> FirebaseCommonRegistrar.c(o)
            12 -> FirebaseCommonRegistrar.b(o)
            13 -> FirebaseCommonRegistrar.d(o)
            else -> FirebaseCommonRegistrar.a(o)
        }
    }

    override fun shouldKeepOnScreen(): Boolean {
        MainActivity.stateFlag
        // Always false, so the splash screen is never held; the stateFlag read does not change the
        // result.
        return false
    }

    override fun handle(provider: Provider<Any?>) {}

    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        // Returns the registrar's components as they are, without filtering or reordering.
        return registrar.components
    }

    override fun test(o: Any?): Boolean {
        // Casts to the head-turn view state whatever the kind, so any other input throws
        // ClassCastException.
        return ActiveVideoCaptureViewModelImpl.j(o as HeadTurnGuidanceViewModel.ViewState)
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 17 continues the task with FcmBroadcastProcessor.d and every other kind with c.
        return when (kind) {
            17 -> FcmBroadcastProcessor.d(task)
            else -> FcmBroadcastProcessor.c(task)
        }
    }
}
