/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which the Maven registry here does not serve.
 * What the decompiled client factory (createFaceDetector in app/ui/screens/ComposeScreens.kt) gets from ML Kit's
 * context: one detector task per distinct options (detectors) and the default executor (executorSelector).
 * FaceDetectorRegistrar registers it with the served ML Kit context.
 */
package facedetection

import com.google.firebase.inject.Provider
import com.google.mlkit.common.sdkinternal.LazyInstanceMap
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.util.concurrent.Executor

class FaceDetectorFactory(val executorSelector: ExecutorChoice) {

    /** Tasks by options, made on first request and shared after. */
    val detectors: LazyInstanceMap<FaceDetectorOptions, FaceDetectorTask> =
        object : LazyInstanceMap<FaceDetectorOptions, FaceDetectorTask>() {
            override fun create(options: FaceDetectorOptions): FaceDetectorTask = FaceDetectorTask(options)
        }

    /** The executor for detectors whose options name none. */
    class ExecutorChoice(val defaultExecutor: Provider<Executor>)
}
