/*
 * Maps ValueType ordinals to switch case numbers: TEXTUAL to 1 and DATE to 2, with every other
 * constant left at 0, so code using the table can branch on them.
 */
package app.coupon.ui;

import app.booking.summary.ValueType;

/**
 * Switch table for {@link ContentType} constants.
 */
public abstract class ErrorStatusMapping {
    public static final int[] $SwitchMap$app$coupon$model$ContentType;

    static {
        int[] is = new int[ValueType.values().length];
        try {
            is[ValueType.TEXTUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ValueType.DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coupon$model$ContentType = is;
    }
}
