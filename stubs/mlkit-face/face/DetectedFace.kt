/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which the Maven registry here does not serve.
 * One face the detector found, under the name the ID-verification flow uses (FaceDetectorAvcImpl: face.DetectedFace).
 */
package face

import android.graphics.Rect

class DetectedFace(
    /** The face's box in the input image's pixels. */
    val boundingBox: Rect,
    /** The head's turn about the vertical axis (yaw), in degrees. */
    val angle: Float,
)
