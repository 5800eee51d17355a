/*
 * Consumer that hands LivenessIntroPresenter either a File or a Throwable, depending on the
 * callback id. This lets the success side and the error side of a subscription share one class.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

public final class LivenessIntroCallback implements Consumer {

    // Selects which LivenessIntroPresenter handler is invoked.
    public final int callbackId;
    public final LivenessIntroPresenter presenter;

    public LivenessIntroCallback(LivenessIntroPresenter livenessIntroPresenter, int callbackId) {
        this.callbackId = callbackId;
        this.presenter = livenessIntroPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int callbackId = this.callbackId;
        LivenessIntroPresenter livenessIntroPresenter = this.presenter;
        switch (callbackId) {
            case 0:
                LivenessIntroPresenter.a(livenessIntroPresenter, (File) obj);
                return;
            // Any id but 0 casts the value to Throwable, so such an instance fed a File throws
            // ClassCastException.
            default:
                LivenessIntroPresenter.b(livenessIntroPresenter, (Throwable) obj);
                return;
        }
    }
}
