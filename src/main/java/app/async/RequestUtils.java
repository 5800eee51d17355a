/*
 * Helpers for image requests: one decides whether a request's size may be inexact, and one picks
 * the drawable to show from an explicit drawable, a resource ID or a fallback.
 */
package app.async;

import android.graphics.drawable.Drawable;

import app.clock.LiteRuntimeException;
import app.size.ContextSizeProvider;
import app.ui.screens.SharedUi;

import request.ImageRequest;
import request.RequestEvaluator;

public abstract class RequestUtils {
    public static final RequestEvaluator sharedEvaluator = new RequestEvaluator();

    /**
     * EXACT gives false and INEXACT gives true; AUTOMATIC counts as inexact only when the request
     * has no placeholder drawable and its size comes from a ContextSizeProvider.
     */
    public static final boolean isInexactSize(ImageRequest imageRequest) {
        switch (imageRequest.sizeMode) {
            case EXACT:
                return false;
            case INEXACT:
                return true;
            case AUTOMATIC:
                return imageRequest.placeholder.drawable == null && (imageRequest.sizeProvider instanceof ContextSizeProvider);
            default:
                // Reached only by a size mode that none of the cases cover.
                throw new LiteRuntimeException(false);
        }
    }

    /**
     * Precedence runs from the drawable argument, to the resource ID, to drawable2. For example,
     * drawable null with num 0 returns null, not drawable2; drawable null with num null returns
     * drawable2.
     */
    public static final Drawable resolveDrawable(ImageRequest imageRequest, Drawable drawable, Integer num, Drawable drawable2) {
        Drawable drawable3 = drawable;
        if (drawable3 == null) {
            if (num != null) {
                int intValue = num.intValue();

                if (intValue == 0) {
                    drawable3 = null;
                } else {
                    drawable3 = SharedUi.loadDrawable(imageRequest.context, intValue);
                    if (drawable3 == null) {
                        // A nonzero ID that loads no drawable is treated as invalid rather than
                        // silently falling back.
                        throw new IllegalStateException("Invalid resource ID: " + intValue);
                    }
                }

            } else {
                drawable3 = drawable2;
            }
        }
        return drawable3;
    }

}
