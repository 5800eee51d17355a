/*
 * Runs bitmaps through an ML Kit face detector one at a time and publishes a FaceDetectorResult
 * for each one on a shared observable. process pushes frames into a subject. resultObservable
 * moves them to the computation scheduler, and concatMapSingle waits for each detection to finish
 * before it starts the next. Failures become Error results emitted as values. isReady is true
 * after subscription and false while a frame is in flight or after dispose.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector

import com.google.mlkit.common.MlKitException
import face.DetectedFace
import facedetection.createFaceDetector
import app.repository.ListUtils

import android.graphics.Bitmap

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import com.ixsafen.android.sdk.capture.utils.isMLKitModelUnavailableException

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.atomic.AtomicBoolean

internal class FaceDetectorAvcImpl(schedulersProvider: SchedulersProvider) : FaceDetectorAvc {

    /**
     * Built on first use, so the detector is created only when a frame is detected or close is
     * called.
     */
    private val detector by lazy {
        createFaceDetector(
            FaceDetectorOptions(
                1,
                1
            )
        )
    }
    private val imageSubject = PublishSubject.create<Bitmap>()
    private val isReadyAtomic = AtomicBoolean(false)

    /**
     * share makes every subscriber use one detection pipeline; the dispose and subscribe hooks
     * come after it, so they run for each subscriber.
     */
    override val resultObservable: Observable<*> =
        imageSubject
            .observeOn(schedulersProvider.computation)
            .concatMapSingle { bitmap -> detect(bitmap) }
            .share()
            .doOnDispose { isReadyAtomic.set(false) }
            .doOnSubscribe { isReadyAtomic.set(true) }

    @Synchronized
    private fun detect(bitmap: Bitmap): Single<FaceDetectorResult> {
        // Marks the detector busy from the moment a frame is taken until emitOnSuccess delivers
        // its result.
        isReadyAtomic.set(false)
        return Single.create { emitter ->
            val image = InputImage.fromBitmap(bitmap, 0)
            val inputRect = IxsafenRectF(bitmap.width, bitmap.height)

            // If the subscriber has already gone, detection is skipped but the bitmap is still
            // recycled.
            if (!emitter.isDisposed) {
                detector
                    .process(image)
                    .addOnSuccessListener { faces -> handleOnSuccess(faces, inputRect, emitter) }
                    .addOnFailureListener { error -> handleOnFailure(error, emitter) }
                    .addOnCompleteListener { bitmap.recycle() }
            } else {
                bitmap.recycle()
            }
        }
    }

    private fun emitOnSuccess(emitter: SingleEmitter<FaceDetectorResult>, data: FaceDetectorResult) {
        // A result for a disposed emitter is dropped, and readiness stays false.
        if (!emitter.isDisposed) {
            emitter.onSuccess(data)
            isReadyAtomic.set(true)
        }
    }

    private fun handleOnFailure(error: Exception, emitter: SingleEmitter<FaceDetectorResult>) {
        // -1 when the failure is not a MlKitException.
        val errorCode = (error as? MlKitException)?.errorCode ?: -1
        val message: String
        val errorResult = when {
            error.isMLKitModelUnavailableException() -> {
                message = "Face Detection Model is not available on the device. Error code: $errorCode"
                FaceDetectorResult.Error.FaceDetectionUnavailable(message, error)
            }
            else -> {
                message = "${error.message ?: ""}Error code: $errorCode"
                FaceDetectorResult.Error.Other(message, error)
            }
        }
        // The error is delivered as a value, not through onError, so concatMapSingle and the
        // shared stream keep running.
        emitOnSuccess(emitter, errorResult)
        Timber.e(message)
    }

    private fun handleOnSuccess(
        result: List<DetectedFace>,
        inputRect: IxsafenRectF,
        emitter: SingleEmitter<FaceDetectorResult>
    ) {
        // With several faces, only the one ListUtils.largestFace returns is reported; an empty
        // list gives FaceNotDetected.
        if (result.isNotEmpty()) {
            val face = ListUtils.largestFace(result)
            emitOnSuccess(
                emitter,
                FaceDetectorResult.FaceDetected(
                    inputRect = inputRect,
                    faceRect = IxsafenRectF.toIxsafenRectF(face.boundingBox),
                    faceAngle = face.angle
                )
            )
        } else {
            emitOnSuccess(emitter, FaceDetectorResult.FaceNotDetected)
        }
    }

    override fun close() {
        detector.close()
    }

    override val isReady: Boolean
        get() = isReadyAtomic.get()

    override fun process(bitmap: Bitmap) {
        // Frames pushed while nothing is subscribed are dropped by the PublishSubject; while a
        // detection runs, later frames are queued in order.
        imageSubject.onNext(bitmap)
    }
}
