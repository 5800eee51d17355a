/*
 * Adapts a RectangleDetectorGoogle to the Executor interface, so code that expects an Executor
 * runs tasks through one of the detector's two static dispatch methods, chosen by kind.
 */
package com.ixsafen.android.sdk.capture.detector.rectangle;

import java.util.concurrent.Executor;

public final class RectangleDetectorExecutor implements Executor {
    public final int kind;
    public final RectangleDetectorGoogle detector;

    public RectangleDetectorExecutor(RectangleDetectorGoogle detector, int kind) {
        this.kind = kind;
        this.detector = detector;
    }

    // kind selects which of the detector's two dispatch paths runs the task.
    @Override
    public final void execute(Runnable runnable) {
        // Only 0 selects executeOnMainThread; any other value, including negative ones, goes to
        // executeOnBackgroundThread.
        switch (this.kind) {
            case 0: {
                RectangleDetectorGoogle.executeOnMainThread(this.detector, runnable);
                break;
            }
            default: {
                RectangleDetectorGoogle.executeOnBackgroundThread(this.detector, runnable);
                break;
            }
        }
    }
}
