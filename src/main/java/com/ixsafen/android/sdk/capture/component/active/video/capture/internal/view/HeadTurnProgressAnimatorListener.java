/*
 * Sends ValueAnimator frame updates to one of two progress handlers of a HeadTurnProgressView,
 * chosen by the kind fixed at construction, so one listener class serves both the left and the
 * right animator.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view;

import android.animation.ValueAnimator;

public final class HeadTurnProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final HeadTurnProgressView view;

    /**
     * kind 0 selects the left handler, and every other value, not only 1, selects the right one.
     */
    public HeadTurnProgressAnimatorListener(HeadTurnProgressView headTurnProgressView, int i) {
        this.kind = i;
        this.view = headTurnProgressView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // Passes the animator itself rather than its value, so the handler reads the
                // current animated value on its own.
                HeadTurnProgressView$leftProgressAnimator$2.onProgressUpdate(this.view, valueAnimator);
                return;
            default:
                HeadTurnProgressView$rightProgressAnimator$2.onProgressUpdate(this.view, valueAnimator);
                return;
        }
    }
}
