/*
 * Connects DocumentLivenessFlow to timer ticks and to the close event of the error dialog. accept
 * receives Long values: ids 1 and 2 send them to the countdown-tick and timeout handlers, and
 * every other id sends them to the delay handler. onErrorDialogClose ignores the id, so any
 * instance can serve as the dialog listener.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow;

import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature;

import io.reactivex.rxjava3.functions.Consumer;

public final class DocumentLivenessFlowListener implements ErrorDialogFeature.Listener, Consumer {
    public final int id;
    public final DocumentLivenessFlow flow;

    public DocumentLivenessFlowListener(DocumentLivenessFlow documentLivenessFlow, int id) {
        this.id = id;
        this.flow = documentLivenessFlow;
    }

    @Override
    public void accept(Object obj) {
        switch (this.id) {
            case 1:
                DocumentLivenessFlow.onCountdownTick(this.flow, (Long) obj);
                return;
            case 2:
                DocumentLivenessFlow.onTimeoutElapsed(this.flow, (Long) obj);
                return;
            default:
                DocumentLivenessFlow.onDelayElapsed(this.flow, (Long) obj);
                return;
        }
    }

    @Override
    public void onErrorDialogClose() {
        DocumentLivenessFlow.onErrorDialogClosed(this.flow);
    }
}
