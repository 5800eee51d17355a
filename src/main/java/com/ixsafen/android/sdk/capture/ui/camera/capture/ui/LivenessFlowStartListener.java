/*
 * Maps the closing of an error dialog shown by LivenessFlowStartActivity to one of three
 * follow-ups on that activity. Id 0 goes back, id 1 finishes, and any other id restarts the flow.
 * The choice is fixed when the listener is built, so each dialog needs the instance for the
 * outcome it should trigger.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui;

import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature;

public final class LivenessFlowStartListener implements ErrorDialogFeature.Listener {
    public final int id;
    public final LivenessFlowStartActivity livenessFlowStartActivity;

    public LivenessFlowStartListener(LivenessFlowStartActivity activity, int id) {
        this.id = id;
        this.livenessFlowStartActivity = activity;
    }

    @Override
    public final void onErrorDialogClose() {
        switch (this.id) {
            case 0:
                LivenessFlowStartActivity.goBack(this.livenessFlowStartActivity);
                return;
            case 1:
                LivenessFlowStartActivity.finishFromActivity(this.livenessFlowStartActivity);
                return;
            default:
                LivenessFlowStartActivity.restartFlowAction(this.livenessFlowStartActivity);
                return;
        }
    }
}
