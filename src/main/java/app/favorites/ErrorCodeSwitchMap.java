/*
 * Builds a table from ErrorCode ordinals to case numbers 1 to 6 for six time-window errors,
 * leaving 0 for every other code.
 */
package app.favorites;

import com.quavatra.biz.api.msc.model.ErrorCode;

public abstract class ErrorCodeSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode;

    static {
        // Sized by values().length, so every ordinal has a slot and unlisted codes stay 0.
        int[] iArr = new int[ErrorCode.values().length];
        // A constant missing from ErrorCode at run time raises NoSuchFieldError; catching it keeps
        // the other entries and leaves that slot 0.
        try {
            iArr[ErrorCode.FROM_TIME_IN_PAST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ErrorCode.FROM_TIME_TOO_EARLY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ErrorCode.FROM_TIME_TOO_LATE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ErrorCode.TO_TIME_TOO_EARLY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ErrorCode.TO_TIME_TOO_LATE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ErrorCode.TO_TIME_BEFORE_FROM_TIME.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode = iArr;
    }
}
