package app.transition;

import android.graphics.drawable.Drawable;

import coil.target.Target;
import coil.drawable.CrossfadeDrawable;
import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

/** Builds a cross-fade drawable for the result image. */
public final class CrossFadeTransition implements Transition {
    public final Target target;
    public final ImageResult result;
    public final int durationMillis;
    public final boolean isFirstResource;

    /**
     * Rejects a zero or negative duration after the fields are set, the same rule CrossFadeFactory
     * applies.
     */
    public CrossFadeTransition(Target target, ImageResult result, int durationMillis, boolean isFirstResource) {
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
        // The boolean argument is true for any result that is not a SuccessResult, and for a
        // success that is not memory cacheable.
        CrossfadeDrawable crossFadeDrawable = new CrossfadeDrawable(drawable, result.getOptions().fitMode, durationMillis, !(result instanceof SuccessResult) || !((SuccessResult) result).isMemoryCacheable, isFirstResource);
        if (!(result instanceof SuccessResult)) {
            boolean isError = result instanceof ErrorResult;
        }
    }
}
