/*
 * Maps ErrorKind ordinals to switch case numbers: ERROR to 1 and CANCELLED to 2, with every other
 * constant left at 0, so code using the table can branch on them.
 */
package app.coupon.ui;

import app.booking.summary.ErrorKind;

/**
 * Switch table for {@link FailureType} constants.
 */
public abstract class CancelStatusMapping {
    public static final int[] $SwitchMap$app$coupon$model$FailureType;

    static {
        int[] is = new int[ErrorKind.values().length];
        try {
            is[ErrorKind.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ErrorKind.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coupon$model$FailureType = is;
    }
}
