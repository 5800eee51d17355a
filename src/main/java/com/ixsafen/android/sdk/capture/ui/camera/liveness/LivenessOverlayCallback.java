/*
 * Lets LivenessOverlayPresenter use one object in three reactive roles: FlowableTransformer,
 * Consumer and Function. The transformer's apply ignores the callback id and hands the whole
 * ReactiveFlowable to k. accept and the Function's apply branch on the id fixed at construction.
 * Each branch casts the value to the type its presenter handler takes, so an instance's id must
 * match the kind of stream it is attached to, or the cast throws.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult;

import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

import org.reactivestreams.Publisher;

import reactive.ReactiveFlowable;

public final class LivenessOverlayCallback implements Consumer, FlowableTransformer, Function {

    // Selects which LivenessOverlayPresenter handler is invoked.
    public final int callbackId;
    public final LivenessOverlayPresenter presenter;

    public LivenessOverlayCallback(LivenessOverlayPresenter livenessOverlayPresenter, int callbackId) {
        this.callbackId = callbackId;
        this.presenter = livenessOverlayPresenter;
    }

    @Override // io.reactivex.rxjava3.core.FlowableTransformer
    public Publisher apply(ReactiveFlowable reactiveFlowable) {
        // The result of k becomes the transformed Publisher; callbackId plays no part here.
        return LivenessOverlayPresenter.k(this.presenter, reactiveFlowable);
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        int callbackId = this.callbackId;
        LivenessOverlayPresenter livenessOverlayPresenter = this.presenter;
        switch (callbackId) {
            case 0:
                LivenessOverlayPresenter.c(livenessOverlayPresenter, (Boolean) obj);
                return;
            case 1:
                LivenessOverlayPresenter.a(livenessOverlayPresenter, (Throwable) obj);
                return;
            case 4:
                LivenessOverlayPresenter.f(livenessOverlayPresenter, (FaceDetectionResult.Error) obj);
                return;
            case 5:
                LivenessOverlayPresenter.e(livenessOverlayPresenter, (Throwable) obj);
                return;
            case 6:
                LivenessOverlayPresenter.g(livenessOverlayPresenter, (Pair) obj);
                return;
            case 7:
                LivenessOverlayPresenter.j(livenessOverlayPresenter, (Pair) obj);
                return;
            case 8:
                LivenessOverlayPresenter.n(livenessOverlayPresenter, (Throwable) obj);
                return;
            // Ids 2 and 3 have no case in accept, so they, like any unlisted id, cast the value to
            // Boolean and call m.
            default:
                LivenessOverlayPresenter.m(livenessOverlayPresenter, (Boolean) obj);
                return;
        }
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        switch (this.callbackId) {
            case 3:
                return LivenessOverlayPresenter.l(this.presenter, (Pair) obj);
            // Every id except 3 maps a Boolean through d, so an id-3 instance is the only one that
            // accepts a Pair here.
            default:
                return LivenessOverlayPresenter.d(this.presenter, (Boolean) obj);
        }
    }
}
