/*
 * An RxJava consumer that casts each emitted item to HeadTurnGuidanceViewModel.TrackState and
 * forwards it to a static HeadTurnGuidanceView method, together with the view and view model
 * captured at construction. The kind picks the method: 0 calls handleTrackState and any other
 * value calls applyTrackState.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HeadTurnGuidanceViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class HeadTurnTrackStateConsumer implements Consumer {
    public final int kind;
    public final HeadTurnGuidanceView view;
    public final HeadTurnGuidanceViewModel viewModel;

    public HeadTurnTrackStateConsumer(HeadTurnGuidanceView headTurnGuidanceView, HeadTurnGuidanceViewModel headTurnGuidanceViewModel, int i) {
        this.kind = i;
        this.view = headTurnGuidanceView;
        this.viewModel = headTurnGuidanceViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The unchecked cast means the subscribed stream may emit only TrackState values;
                // any other item throws ClassCastException here.
                HeadTurnGuidanceView.handleTrackState(this.view, this.viewModel,
                        (HeadTurnGuidanceViewModel.TrackState) obj);
                return;
            default:
                // Same arguments as the first branch, so the two targets differ only in what they
                // do with the state.
                HeadTurnGuidanceView.applyTrackState(this.view, this.viewModel,
                        (HeadTurnGuidanceViewModel.TrackState) obj);
                return;
        }
    }
}
