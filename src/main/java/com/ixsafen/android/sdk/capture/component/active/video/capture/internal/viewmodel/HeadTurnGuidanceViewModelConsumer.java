/*
 * Sends RxJava emissions into static handlers of HeadTurnGuidanceViewModelImpl. kind 0 treats each
 * item as a HeadTurnGuidanceViewModel.ViewState for updateViewState, and any other kind treats it
 * as a Long for onTick.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import io.reactivex.rxjava3.functions.Consumer;

public final class HeadTurnGuidanceViewModelConsumer implements Consumer {
    public final int kind;
    public final HeadTurnGuidanceViewModelImpl viewModel;

    public HeadTurnGuidanceViewModelConsumer(HeadTurnGuidanceViewModelImpl headTurnGuidanceViewModelImpl, int i) {
        this.kind = i;
        this.viewModel = headTurnGuidanceViewModelImpl;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                HeadTurnGuidanceViewModelImpl.updateViewState(this.viewModel, (HeadTurnGuidanceViewModel.ViewState) obj);
                return;
            default:
                // The item reaches onTick still boxed; an item that is not a Long throws
                // ClassCastException.
                HeadTurnGuidanceViewModelImpl.onTick(this.viewModel, (Long) obj);
                return;
        }
    }
}
