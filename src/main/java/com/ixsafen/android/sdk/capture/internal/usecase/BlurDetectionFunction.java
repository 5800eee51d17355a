/*
 * Wraps an untyped receiver so that it can act either as a Function or as a Predicate. As a
 * Function it asks a NativeDetector whether a DocumentDetectionFrame is blurred. As a Predicate it
 * filters FaceDetected results through a FaceProcessingUseCase. Only one role fits a given
 * receiver, because calling the other casts it to the wrong type and throws ClassCastException.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult;
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector;
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public final class BlurDetectionFunction implements Function, Predicate {
    public final Object receiver;

    public BlurDetectionFunction(Object obj) {
        this.receiver = obj;
    }

    @Override
    public Object apply(Object obj) {
        return ((NativeDetector) this.receiver).isBlurDetected((DocumentDetectionFrame) obj);
    }

    @Override
    public boolean test(Object obj) {
        return FaceProcessingUseCase.filterFaceDetected((FaceProcessingUseCase) this.receiver, (FaceDetectionResult.FaceDetected) obj);
    }
}
