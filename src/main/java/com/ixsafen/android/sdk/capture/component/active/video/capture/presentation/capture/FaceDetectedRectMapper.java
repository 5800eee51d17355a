/*
 * Maps each face-detected result from an RxJava stream through the view model, together with a
 * fixed rectangle captured at construction. Selector 0 applies the view model's transform step;
 * any other value applies its map step.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorResult;
import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF;

import io.reactivex.rxjava3.functions.Function;

public final class FaceDetectedRectMapper implements Function {
    // Chooses which view model mapping is applied.
    public final int selector;
    public final ActiveVideoCaptureViewModelImpl viewModel;
    public final IxsafenRectF rect;

    public FaceDetectedRectMapper(ActiveVideoCaptureViewModelImpl activeVideoCaptureViewModelImpl, IxsafenRectF ixsafenRectF, int i) {
        this.selector = i;
        this.viewModel = activeVideoCaptureViewModelImpl;
        this.rect = ixsafenRectF;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.selector;
        // The cast happens before the switch, so every selector requires a FaceDetected input. Any
        // other input fails here with ClassCastException, whichever branch would have run.
        FaceDetectorResult.FaceDetected faceDetected = (FaceDetectorResult.FaceDetected) obj;
        switch (i) {
            case 0:
                return ActiveVideoCaptureViewModelImpl.transformFaceDetected(this.viewModel, this.rect, faceDetected);
            default:
                return ActiveVideoCaptureViewModelImpl.mapFaceDetected(this.viewModel, this.rect, faceDetected);
        }
    }
}
