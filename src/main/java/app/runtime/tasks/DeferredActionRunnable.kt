/*
 * Executes one deferred action chosen by actionId, taking its inputs from four untyped fields that
 * each branch casts to the types it needs. Ids 0 through 7 each have their own branch, and every
 * other id falls to the image-capture error branch. A caller must pair each id with fields of
 * matching types, or the cast throws ClassCastException when run() executes. The branches cover
 * transport event scheduling, TextureView surface release, camera and activity calls, window
 * callback restoration, replay pixel capture, capture-session surface cleanup and taking a
 * picture.
 */
package app.runtime.tasks

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import Yd.b_2
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import android.graphics.Bitmap
import android.os.Handler
import android.view.PixelCopy
import android.view.Surface
import android.view.View
import android.view.Window
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Logger
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.view.y_2
import androidx.fragment.app.Fragment
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.ixsafen.android.sdk.capture.flow.FlowStepDirection
import com.ixsafen.android.sdk.capture.internal.camera.IxsafenCamera
import com.ixsafen.android.sdk.capture.internal.camera.camerax.CameraX
import com.ixsafen.android.sdk.capture.internal.camera.camerax.`CameraXTakePictureUseCase$invoke$1`
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity
import io.sentry.android.replay.n_2
import io.sentry.SentryLevel
import java.util.Arrays
import java.util.concurrent.Executor
import s.U_2
import s.p_2
import app.shared.util.S_2

/** Runs one of several deferred actions, selected by [actionId], on the captured values. */
class DeferredActionRunnable(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val payload: Any?,
    @JvmField val actionId: Int,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (actionId) {
            0 -> {
                // If no backend is found for the context's a value, a warning is logged. Otherwise
                // the backend's a result for the event goes to the guard's A, wrapped in b_2 with
                // owner and job. Any Exception from the lookup or the scheduling is only logged,
                // so this branch never propagates it out of run().
                val job = argument as TransportContext
                val event = payload as EventInternal
                val owner = receiver as DefaultScheduler
                val logger = DefaultScheduler.f
                try {
                    val transport = owner.c.a(job.a)
                    if (transport == null) {
                        val message = "Transport backend '${job.a}' is not registered"
                        logger.warning(message)
                        IllegalArgumentException(message)
                    } else {
                        val self = transport as TransportBackend
                        val encoded = self.a(event)
                        (owner.e as SynchronizationGuard).A(
                            b_2(0, owner, job, encoded)
                        )
                    }
                } catch (exception: Exception) {
                    logger.warning("Error scheduling event " + exception.message)
                }
            }
            1 -> {
                val owner = receiver as y_2
                Logger.d("TextureViewImpl", "Safe to release surface.")
                val frameAvailableListener = owner.l
                // The listener is invoked and then cleared before the surface is released, so a
                // second run cannot fire it again.
                if (frameAvailableListener != null) {
                    frameAvailableListener.a()
                    owner.l = null
                }
                (argument as Surface).release()
                // Reference checks clear g and h only while they still hold the captured objects,
                // so newer values assigned since this runnable was built are kept.
                if (owner.g === extra) {
                    owner.g = null
                }
                if (owner.h === payload) {
                    owner.h = null
                }
            }
            2 -> {
                CameraX.g(
                    receiver as CameraX,
                    argument as B.b_2<*>,
                    extra as IxsafenCamera.CameraFacing,
                    payload as (Any?) -> Unit,
                )
            }
            3 -> {
                IxsafenActivity.D(
                    receiver as IxsafenActivity,
                    argument as FlowStepDirection,
                    extra as Fragment,
                    payload as String,
                )
            }
            4 -> {
                val activeWindow = receiver as Window
                // If the decor view does not exist yet, the branch returns without restoring the
                // callback or adding the listener.
                val decorView = activeWindow.peekDecorView() ?: return
                val oldCallback = argument as Window.Callback?
                activeWindow.callback = oldCallback
                // The previous callback is put back before the draw listener is attached, and the
                // listener wraps the extra Runnable together with the decor view.
                decorView.viewTreeObserver.addOnDrawListener(
                    io.sentry.android.core.internal.util.e_2(
                        decorView,
                        extra as Runnable
                    )
                )
            }
            5 -> {
                val window = argument as Window
                val view = payload as View
                val owner = receiver as io.sentry.android.replay.o_2
                val bitmap = extra as Bitmap
                try {
                    // d0 is reset before the copy is requested. n_2 receives the bitmap and the
                    // view, and PixelCopy delivers the result on the Handler taken from owner.c.b.
                    owner.d0.set(false)
                    PixelCopy.request(
                        window,
                        bitmap,
                        n_2(owner, bitmap, view),
                        owner.c.b as Handler
                    )
                } catch (e: Throwable) {
                    owner.b.getLogger().j(
                        SentryLevel.WARNING,
                        "Failed to capture replay recording",
                        e
                    )
                    // When request throws, no callback receives the bitmap, so it is recycled here
                    // after the warning is logged.
                    bitmap.recycle()
                }
            }
            6 -> {
                val source = receiver as p_2
                val session = argument as U_2
                // The session leaves h0 before o(session) is called, and surface.a() runs before
                // the surface's e value is combined with that future. The payload Runnable is then
                // passed to c with the direct executor.
                source.h0.remove(session)
                val currentFuture = source.o(session)
                val surface = extra as DeferrableSurface
                surface.a()
                val listOfFutures = B.f_2.h(Arrays.asList(currentFuture, B.f_2.f(surface.e)))
                listOfFutures.c(
                    payload as Runnable,
                    CameraXExecutors.directExecutor()
                )
            }
            7 -> {
                val useCase = receiver as ImageCapture
                useCase.F(
                    argument as fk.j_2,
                    extra as Executor,
                    payload as `CameraXTakePictureUseCase$invoke$1`,
                )
            }
            else -> {
                val errorCallback = (receiver as androidx.camera.core.f_2).f as androidx.camera.core.b_2
                // Only S_2.FILE_IO_FAILED maps to code 1 (ImageCapture.ERROR_FILE_IO), and every
                // other value becomes 0 (ERROR_UNKNOWN).
                val errorCode = when (argument as S_2) {
                    S_2.FILE_IO_FAILED -> 1
                    else -> 0
                }
                val imageCaptureException = ImageCaptureException(
                    errorCode,
                    extra as String,
                    payload as Throwable?,
                )
                // extra becomes the exception message and payload its optional cause before
                // onError is called.
                errorCallback.a.onError(imageCaptureException)
            }
        }
    }
}
