package app.transition;

import android.graphics.drawable.Drawable;

import coil.target.Target;
import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

/**
 * An implementation of [Transition] that does not animate.
 */
public final class NoTransition implements Transition {
    public final Target target;
    public final ImageResult result;

    public NoTransition(Target target, ImageResult result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public final void run() {
        ImageResult result = this.result;

        // Only SuccessResult and ErrorResult are handled, and any other result type does
        // nothing. The getClass calls throw NullPointerException on a null target.
        if (result instanceof SuccessResult) {
            target.getClass();
            Drawable drawable = ((SuccessResult) result).drawable;
        } else if (result instanceof ErrorResult) {
            result.getClass();
            target.getClass();
        }
    }
}
