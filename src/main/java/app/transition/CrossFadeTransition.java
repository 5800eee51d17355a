package app.transition;

import android.graphics.drawable.Drawable;

import app.animation.Target;
import app.drawable.CrossFadeDrawable;
import app.request.ErrorRequest;
import app.request.ImageRequest;
import app.request.SuccessRequest;

/** Builds a cross-fade drawable for the result image. */
public final class CrossFadeTransition implements Transition {
    public final Target target;
    public final ImageRequest result;
    public final int durationMillis;
    public final boolean isFirstResource;

    /**
     * Rejects a zero or negative duration after the fields are set, the same rule CrossFadeFactory
     * applies.
     */
    public CrossFadeTransition(Target target, ImageRequest result, int durationMillis, boolean isFirstResource) {
        this.target = target;
        this.result = result;
        this.durationMillis = durationMillis;
        this.isFirstResource = isFirstResource;

        if (durationMillis > 0) return;
        throw new IllegalArgumentException("durationMillis must be > 0.".toString());
    }

    @Override
    public final void run() {
        Target target = this.target;
        // Throws NullPointerException here when target is null.
        target.getClass();
        Drawable drawable = result.getDrawable();
        // The boolean argument is true for any result that is not a SuccessRequest, and for a
        // success that is not memory cacheable.
        CrossFadeDrawable crossFadeDrawable = new CrossFadeDrawable(drawable, result.getOptions().fitMode, durationMillis, !(result instanceof SuccessRequest) || !((SuccessRequest) result).isMemoryCacheable, isFirstResource);
        if (!(result instanceof SuccessRequest)) {
            boolean isError = result instanceof ErrorRequest;
        }
    }
}
