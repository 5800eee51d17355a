/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which the Maven registry here does not serve.
 * The detector the ID-verification flow holds (FaceDetectorAvcImpl: process(image), close()), under the name the
 * decompiled client factory uses. Running, queueing and closing are the served ML Kit vision base's
 * (MobileVisionBase, vision-common); the work is FaceDetectorTask's.
 */
package facedetection

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.MobileVisionBase
import face.DetectedFace
import java.util.concurrent.Executor

class FaceDetectorClient(task: FaceDetectorTask, executor: Executor) :
    MobileVisionBase<List<DetectedFace>>(task, executor) {

    /** The faces in [image], found on the client's executor. */
    fun process(image: InputImage): Task<List<DetectedFace>> = processBase(image)
}
