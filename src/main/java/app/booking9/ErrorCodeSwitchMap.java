/*
 * Maps each ErrorCode constant's ordinal to a case number from 1 to 5, so a switch over ErrorCode
 * can branch on a plain int. The table is filled once, in the static initializer, when the class
 * is first used.
 */
package app.booking9;

import com.quavatra.biz.api.msc.model.ErrorCode;

public abstract class ErrorCodeSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode;

    static {
        // The array is sized by the constant count, so every ordinal is in range. Constants not
        // listed below keep 0, which matches no case.
        int[] map = new int[ErrorCode.values().length];
        // If a constant is missing at run time, NoSuchFieldError is thrown and swallowed. Its slot
        // stays 0 and the remaining entries still get filled.
        try {
            map[ErrorCode.PRECONDITION_NOT_MET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.TOO_MANY_OPEN_BOOKINGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.NO_PAYMENT_METHODS_FOUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.INSUFFICIENT_FUNDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.USER_BILLING_CLOSED_OR_UNVERIFIED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode = map;
    }
}
