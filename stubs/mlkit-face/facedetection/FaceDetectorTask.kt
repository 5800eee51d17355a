/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which the Maven registry here does not serve.
 * The detection work behind one set of options, under the name the decompiled client factory uses
 * (createFaceDetector in app/ui/screens/ComposeScreens.kt). ML Kit's model is not available: the stand-in hands the
 * frame to the platform's face finder (android.media.FaceDetector), which gives each face's eye midpoint, eye
 * distance and pose; the box is drawn around the eyes from those. The platform may report a pose of 0.
 */
package facedetection

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.media.FaceDetector
import com.google.mlkit.common.MlKitException
import com.google.mlkit.common.sdkinternal.MLTask
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetectorOptions
import face.DetectedFace

class FaceDetectorTask(val options: FaceDetectorOptions) : MLTask<List<DetectedFace>, InputImage>() {
    /** The platform finder for the last frame size; frames of a video keep one size, so it is reused. */
    private var finder: FaceDetector? = null
    private var finderWidth = 0
    private var finderHeight = 0

    override fun load() {
        // The platform finder needs no model; it is made for the first frame's size in run().
    }

    override fun release() {
        finder = null
    }

    override fun run(input: InputImage): List<DetectedFace> {
        val source = input.bitmapInternal
            ?: throw MlKitException("This face detector reads bitmap input only", MlKitException.INVALID_ARGUMENT)
        val frame = upright(source, input.rotationDegrees) ?: return emptyList()
        try {
            val found = arrayOfNulls<FaceDetector.Face>(MAX_FACES)
            val count = finderFor(frame.width, frame.height).findFaces(frame, found)
            return (0 until count).mapNotNull { found[it]?.let(::toDetectedFace) }
        } finally {
            frame.recycle()
        }
    }

    private fun finderFor(width: Int, height: Int): FaceDetector {
        val current = finder
        if (current != null && finderWidth == width && finderHeight == height) return current
        return FaceDetector(width, height, MAX_FACES).also {
            finder = it
            finderWidth = width
            finderHeight = height
        }
    }

    /** A copy of [source] turned upright, in RGB 565 and of even width, as the platform finder needs; null if empty. */
    private fun upright(source: Bitmap, rotationDegrees: Int): Bitmap? {
        val rotated = if (rotationDegrees % 360 != 0) {
            Bitmap.createBitmap(source, 0, 0, source.width, source.height, Matrix().apply { postRotate(rotationDegrees.toFloat()) }, true)
        } else {
            source
        }
        val width = rotated.width and 1.inv()
        if (width == 0 || rotated.height == 0) {
            if (rotated !== source) rotated.recycle()
            return null
        }
        val frame = Bitmap.createBitmap(width, rotated.height, Bitmap.Config.RGB_565)
        Canvas(frame).drawBitmap(rotated, 0f, 0f, null)
        if (rotated !== source) rotated.recycle()
        return frame
    }

    private fun toDetectedFace(face: FaceDetector.Face): DetectedFace {
        val mid = PointF()
        face.getMidPoint(mid)
        val eyes = face.eyesDistance()
        // A face spans about two eye distances across, from a little above the eyes to below the mouth.
        val box = Rect(
            (mid.x - SIDE * eyes).toInt(),
            (mid.y - ABOVE_EYES * eyes).toInt(),
            (mid.x + SIDE * eyes).toInt(),
            (mid.y + BELOW_EYES * eyes).toInt(),
        )
        return DetectedFace(box, face.pose(FaceDetector.Face.EULER_Y))
    }

    companion object {
        private const val MAX_FACES = 5
        private const val SIDE = 1.1f
        private const val ABOVE_EYES = 1.1f
        private const val BELOW_EYES = 1.7f
    }
}
