/*
 * Maps the two results of a guidance video fetch onto the view model: an instance with kind 0 acts
 * as the success consumer and receives the File, and an instance with any other kind acts as the
 * error consumer and receives the Throwable.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

public final class AVCGuidanceVideoResultConsumer implements Consumer {
    public final int kind;
    public final AVCGuidanceVideoViewModelImpl viewModel;

    public AVCGuidanceVideoResultConsumer(AVCGuidanceVideoViewModelImpl aVCGuidanceVideoViewModelImpl, int i) {
        this.kind = i;
        this.viewModel = aVCGuidanceVideoViewModelImpl;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.onFetchVideoSuccess((File) obj);
                return;
            default:
                // Failures reach the view model as a normal call, so the view model decides what
                // to do with a fetch error.
                this.viewModel.onFetchVideoError((Throwable) obj);
                return;
        }
    }
}
