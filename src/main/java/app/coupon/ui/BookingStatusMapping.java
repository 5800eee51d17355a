/*
 * Maps RequestStatus ordinals to switch case numbers: PENDING to 1, ACCEPTED to 2, CANCELLED to 3.
 * Any other constant stays 0.
 */
package app.coupon.ui;

import app.booking.summary.RequestStatus;

/**
 * Switch table for {@link BookingStatus} constants.
 */
public abstract class BookingStatusMapping {
    public static final int[] $SwitchMap$app$coupon$model$BookingStatus;

    static {
        int[] is = new int[RequestStatus.values().length];
        try {
            // A separate try for each constant keeps one missing constant from blocking the rest.
            is[RequestStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RequestStatus.ACCEPTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RequestStatus.CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coupon$model$BookingStatus = is;
    }
}
