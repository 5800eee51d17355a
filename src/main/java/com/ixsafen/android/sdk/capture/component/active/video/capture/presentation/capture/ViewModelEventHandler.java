/*
 * Serves as both an RxJava filter and a subscriber for ActiveVideoCaptureViewModelImpl, sending
 * each value to a static view model method chosen by the selector. test and accept read the same
 * selector through separate tables. An instance meant as a filter therefore still has an accept
 * behavior, and the reverse, and those differ for the same number. Timer ticks, face detector
 * results, face alignments and head-turn guidance states all pass through here.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorResult;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.FaceAlignment;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.FaceAlignmentFeedback;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HeadTurnGuidanceViewModel;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

public final class ViewModelEventHandler implements Predicate, Consumer {
    // Chooses which view model callback or filter is used.
    public final int selector;
    /**
     * Every value this handler receives is passed on together with this view model, so the view
     * model's state changes only through its own static methods.
     */
    public final ActiveVideoCaptureViewModelImpl viewModel;

    public ViewModelEventHandler(ActiveVideoCaptureViewModelImpl activeVideoCaptureViewModelImpl, int i) {
        this.selector = i;
        this.viewModel = activeVideoCaptureViewModelImpl;
    }

    @Override
    public boolean test(Object obj) {
        // Only 2, 4 and 7 have their own filters. Selectors 5, 6 and any unlisted value, including
        // 0, 1 and 3, all test the value as a head-turn guidance view state. Example: selector 3
        // given a Long tick fails with ClassCastException, while selector 2 passes it to the timer
        // tick filter.
        switch (this.selector) {
            case 2:
                return ActiveVideoCaptureViewModelImpl.filterTimerTick(this.viewModel, (Long) obj);
            case 4:
                return ActiveVideoCaptureViewModelImpl.filterFaceNotDetected(this.viewModel, (FaceDetectorResult.FaceNotDetected) obj);
            case 5:
            case 6:
            default:
                return ActiveVideoCaptureViewModelImpl.filterHeadTurnGuidanceViewState(this.viewModel, (HeadTurnGuidanceViewModel.ViewState) obj);
            case 7:
                return ActiveVideoCaptureViewModelImpl.filterFaceAlignment(this.viewModel, (FaceAlignment) obj);
        }
    }

    @Override
    public void accept(Object obj) {
        // Selectors 2, 4, 7 and any unlisted value treat the value as a face detector error.
        // Example: selector 2 filters ticks in test but in accept casts the tick to an error and
        // throws ClassCastException. Timer ticks are handled by selector 3, and face alignments by
        // selectors 8, 9 and 10, which call the alignment handler, updater and tracker.
        switch (this.selector) {
            case 0:
                ActiveVideoCaptureViewModelImpl.onHeadTurnGuidanceViewState(this.viewModel, (HeadTurnGuidanceViewModel.ViewState) obj);
                return;
            case 1:
                ActiveVideoCaptureViewModelImpl.onFaceAlignmentFeedback(this.viewModel, (FaceAlignmentFeedback) obj);
                return;
            case 2:
            case 4:
            default:
                ActiveVideoCaptureViewModelImpl.onFaceDetectorError(this.viewModel, (FaceDetectorResult.Error) obj);
                return;
            case 3:
                ActiveVideoCaptureViewModelImpl.onTimerTick(this.viewModel, (Long) obj);
                return;
            case 5:
                ActiveVideoCaptureViewModelImpl.onFaceNotDetected(this.viewModel, (FaceDetectorResult.FaceNotDetected) obj);
                return;
            case 6:
                ActiveVideoCaptureViewModelImpl.onFaceDetected(this.viewModel, (FaceDetectorResult.FaceDetected) obj);
                return;
            case 8:
                ActiveVideoCaptureViewModelImpl.onFaceAlignment(this.viewModel, (FaceAlignment) obj);
                return;
            case 9:
                ActiveVideoCaptureViewModelImpl.updateFaceAlignment(this.viewModel, (FaceAlignment) obj);
                return;
            case 10:
                ActiveVideoCaptureViewModelImpl.trackFaceAlignment(this.viewModel, (FaceAlignment) obj);
                return;
        }
    }
}
