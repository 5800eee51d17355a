package app.bookingcancel;

import com.quavatra.biz.api.msc.model.ErrorCode;

/**
 * Maps ErrorCode ordinals to the cases of the cancel screen: 1 for a cancellation the server refuses
 * (CANCELLATION_NOT_POSSIBLE), which gets its own state; any other code reads 0 and shows the default snackbar.
 */
public abstract class BookingCancelErrorMappings {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode;

    static {
        int[] map = new int[ErrorCode.values().length];
        try {
            map[ErrorCode.CANCELLATION_NOT_POSSIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode = map;
    }
}
