/*
 * Forwards clicks to one of two LivenessConfirmationFragment handlers, passing the fragment and
 * the clicked view. The callback id set at construction picks the handler, so one listener class
 * can serve different views by id alone.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import android.view.View;

public final class LivenessConfirmationClickListener implements View.OnClickListener {

    // Selects which LivenessConfirmationFragment click handler is invoked.
    public final int callbackId;
    public final LivenessConfirmationFragment fragment;

    public LivenessConfirmationClickListener(LivenessConfirmationFragment livenessConfirmationFragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = livenessConfirmationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int callbackId = this.callbackId;
        LivenessConfirmationFragment livenessConfirmationFragment = this.fragment;
        switch (callbackId) {
            case 0:
                LivenessConfirmationFragment.k(livenessConfirmationFragment, view);
                return;
            // Every id except 0 lands here, so 1, 2 or -1 all call l.
            default:
                LivenessConfirmationFragment.l(livenessConfirmationFragment, view);
                return;
        }
    }
}
