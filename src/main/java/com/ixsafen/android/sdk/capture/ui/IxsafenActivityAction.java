/*
 * Packages one of six deferred IxsafenActivity operations as a Runnable, so it can be posted or
 * scheduled and later run against the captured activity. The id chosen at construction picks the
 * operation: 0 to 4 name specific ones, and any other value runs the cleanup step.
 */
package com.ixsafen.android.sdk.capture.ui;

public final class IxsafenActivityAction implements Runnable {
    public final int id;
    public final IxsafenActivity activity;

    public IxsafenActivityAction(IxsafenActivity ixsafenActivity, int i) {
        this.id = i;
        this.activity = ixsafenActivity;
    }

    @Override
    public final void run() {
        // Each branch returns at once, so exactly one operation runs per call.
        switch (this.id) {
            case 0:
                IxsafenActivity.runPendingNavigation(this.activity);
                return;
            case 1:
                IxsafenActivity.runPendingFinish(this.activity);
                return;
            case 2:
                IxsafenActivity.runPendingRestart(this.activity);
                return;
            case 3:
                IxsafenActivity.runPendingResume(this.activity);
                return;
            case 4:
                IxsafenActivity.runPendingUpdate(this.activity);
                return;
            default:
                IxsafenActivity.runPendingCleanup(this.activity);
                return;
        }
    }
}
