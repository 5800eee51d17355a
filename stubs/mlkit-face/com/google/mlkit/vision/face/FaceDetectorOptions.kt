/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which the Maven registry here does not serve.
 * The options of a face detector, as the ID-verification flow builds them (FaceDetectorAvcImpl: FaceDetectorOptions(1, 1))
 * and the decompiled client factory reads them (createFaceDetector in app/ui/screens/ComposeScreens.kt).
 * Equal options share one detector task (FaceDetectorFactory.detectors).
 */
package com.google.mlkit.vision.face

import java.util.concurrent.Executor

data class FaceDetectorOptions @JvmOverloads constructor(
    /** Speed against accuracy; the stand-in's platform detector has one speed and records the value only. */
    val performanceMode: Int,
    /** Which facial landmarks to report; the stand-in reports none and records the value only. */
    val landmarkMode: Int,
    /** Where detection runs; null for the default worker. */
    val executor: Executor? = null,
) {
    /** The executor under the name the decompiled client factory reads. */
    val g: Executor? get() = executor
}
