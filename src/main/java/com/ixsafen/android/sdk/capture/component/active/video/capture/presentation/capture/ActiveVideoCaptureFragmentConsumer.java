/*
 * Forwards each value from an RxJava stream to one of three static callbacks on
 * ActiveVideoCaptureFragment. The callback is picked by the selector set at construction, so one
 * class can serve several subscriptions of the same fragment.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.FaceAlignmentFeedback;

import io.reactivex.rxjava3.functions.Consumer;

public final class ActiveVideoCaptureFragmentConsumer implements Consumer {
    // Chooses which fragment callback receives the value.
    public final int selector;
    public final ActiveVideoCaptureFragment fragment;

    public ActiveVideoCaptureFragmentConsumer(ActiveVideoCaptureFragment activeVideoCaptureFragment, int i) {
        this.selector = i;
        this.fragment = activeVideoCaptureFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Any selector other than 0 or 1 treats the value as a view state. A value of the wrong
        // type for the chosen branch throws ClassCastException.
        switch (this.selector) {
            case 0:
                ActiveVideoCaptureFragment.onFaceAlignmentFeedback(this.fragment, (FaceAlignmentFeedback) obj);
                return;
            case 1:
                ActiveVideoCaptureFragment.onFaceAlignmentFeedbackForAccessibility(this.fragment, (FaceAlignmentFeedback) obj);
                return;
            default:
                ActiveVideoCaptureFragment.onViewStateChanged(this.fragment, (ActiveVideoCaptureViewModel.ViewState) obj);
                return;
        }
    }
}
