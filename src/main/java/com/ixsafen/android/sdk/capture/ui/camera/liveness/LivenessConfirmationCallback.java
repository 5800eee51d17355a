/*
 * Serves LivenessConfirmationPresenter's reactive subscriptions as both a Consumer and a Function.
 * accept sends each value to a presenter handler chosen by the callback id, after casting it to
 * the type that handler takes. apply ignores the id and always maps a Long through d.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import com.ixsafen.api.client.data.LiveVideoUpload;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class LivenessConfirmationCallback implements Consumer, Function {

    // Selects which LivenessConfirmationPresenter handler is invoked.
    public final int callbackId;
    /**
     * Handed as the first argument to every handler, and shared by both methods.
     */
    public final LivenessConfirmationPresenter presenter;

    public LivenessConfirmationCallback(LivenessConfirmationPresenter livenessConfirmationPresenter, int callbackId) {
        this.callbackId = callbackId;
        this.presenter = livenessConfirmationPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        int callbackId = this.callbackId;
        LivenessConfirmationPresenter livenessConfirmationPresenter = this.presenter;
        // There is no case for id 1, so it, like any unlisted id, reaches j with the value cast to
        // Throwable.
        switch (callbackId) {
            case 0:
                LivenessConfirmationPresenter.i(livenessConfirmationPresenter, (Throwable) obj);
                return;
            case 2:
                LivenessConfirmationPresenter.b(livenessConfirmationPresenter, (Pair) obj);
                return;
            case 3:
                LivenessConfirmationPresenter.g(livenessConfirmationPresenter, (LiveVideoUpload) obj);
                return;
            default:
                LivenessConfirmationPresenter.j(livenessConfirmationPresenter, (Throwable) obj);
                return;
        }
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        // An input that is not a Long makes this cast throw ClassCastException.
        return LivenessConfirmationPresenter.d(this.presenter, (Long) obj);
    }
}
