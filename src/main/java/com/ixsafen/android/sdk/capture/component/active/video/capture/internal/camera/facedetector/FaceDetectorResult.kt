package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector

import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF

/**
 * Provide detection result of the face detection algorithm
 *
 * @FaceDetected FaceDetected provide detected data about face (rectangle, angle and dimensions)
 * @FaceNotDetected FaceNotDetected provide status
 * @Error provide information about any error, which can happen during the processing of face detect model
 */
sealed class FaceDetectorResult {
    /**
     * inputRect covers the whole frame (bitmap width and height), so faceRect can be read relative
     * to it.
     */
    data class FaceDetected(
        val inputRect: IxsafenRectF,
        val faceRect: IxsafenRectF,
        val faceAngle: Float
    ) : FaceDetectorResult()

    object FaceNotDetected : FaceDetectorResult()

    /**
     * Errors travel as results, not stream errors; originalException keeps the cause.
     */
    sealed class Error(
        val message: String,
        val originalException: Exception
    ) : FaceDetectorResult() {
        /**
         * Used when ML Kit reports the model unavailable on the device.
         */
        class FaceDetectionUnavailable(message: String, ex: Exception) : Error(message, ex)
        class Other(message: String, ex: Exception) : Error(message, ex)
    }
}
