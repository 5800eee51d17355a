/*
 * An RxJava consumer that hands each emitted state to a static render method, picked by kind. With
 * kind 0 the stored layout is cast to HeadTurnAnimView and the item to
 * AVCGuidanceVideoViewModel.GuidanceVideoViewState; with any other kind they are cast to
 * HeadTurnGuidanceView and HeadTurnGuidanceViewModel.ViewState.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view;

import android.widget.FrameLayout;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.AVCGuidanceVideoViewModel;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HeadTurnGuidanceViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class HeadTurnViewStateConsumer implements Consumer {
    public final int kind;
    public final FrameLayout target;

    /**
     * kind and frameLayout must match: the target is cast only at the first emission, so a
     * mismatched pair fails then with ClassCastException, not here.
     */
    public HeadTurnViewStateConsumer(FrameLayout frameLayout, int i) {
        this.kind = i;
        this.target = frameLayout;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                HeadTurnAnimView.renderGuidanceVideo((HeadTurnAnimView) this.target,
                        (AVCGuidanceVideoViewModel.GuidanceVideoViewState) obj);
                return;
            default:
                HeadTurnGuidanceView.renderViewState((HeadTurnGuidanceView) this.target,
                        (HeadTurnGuidanceViewModel.ViewState) obj);
                return;
        }
    }
}
