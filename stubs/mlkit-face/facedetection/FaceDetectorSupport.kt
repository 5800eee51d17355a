/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which the Maven registry here does not serve.
 * Facts about the detector that the decompiled client factory records in its creation event.
 */
package facedetection

import com.google.android.gms.internal.mlkit_vision_face.zzka
import com.google.mlkit.vision.face.FaceDetectorOptions

object FaceDetectorSupport {
    /**
     * Whether the detector is the one bundled with the app ("thick") rather than the Play services module ("thin").
     * The stand-in's detector runs in the app's own process on the platform face finder, as a bundled one does.
     */
    @JvmStatic
    fun isThick(): Boolean = true

    /** The options as events record them. */
    @JvmStatic
    fun toProto(options: FaceDetectorOptions): zzka = zzka(options.performanceMode, options.landmarkMode)
}
