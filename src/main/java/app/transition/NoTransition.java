package app.transition;

import android.graphics.drawable.Drawable;

import app.animation.Target;
import app.request.ErrorRequest;
import app.request.ImageRequest;
import app.request.SuccessRequest;

/**
 * An implementation of [Transition] that does not animate.
 */
public final class NoTransition implements Transition {
    public final Target target;
    public final ImageRequest result;

    public NoTransition(Target target, ImageRequest result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public final void run() {
        ImageRequest result = this.result;

        // Only SuccessRequest and ErrorRequest are handled, and any other result type does
        // nothing. The getClass calls throw NullPointerException on a null target.
        if (result instanceof SuccessRequest) {
            target.getClass();
            Drawable drawable = ((SuccessRequest) result).drawable;
        } else if (result instanceof ErrorRequest) {
            result.getClass();
            target.getClass();
        }
    }
}
