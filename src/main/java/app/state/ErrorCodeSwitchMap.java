/*
 * Maps ErrorCode ordinals to switch case numbers for the four secret errors: already redeemed to
 * 1, expired to 2, invalid to 3, limit exceeded to 4.
 */
package app.state;

import com.quavatra.biz.api.msc.model.ErrorCode;

public abstract class ErrorCodeSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode;

    static {
        // Other codes keep 0; a constant absent at runtime is skipped rather than failing class
        // setup.
        int[] is = new int[ErrorCode.values().length];
        try {
            is[ErrorCode.SECRET_ALREADY_REDEEMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ErrorCode.SECRET_EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ErrorCode.SECRET_INVALID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ErrorCode.SECRET_LIMIT_EXCEEDED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode = is;
    }
}
