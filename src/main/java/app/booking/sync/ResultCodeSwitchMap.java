/*
 * Builds a lookup table from LookupStatus ordinal to case number: SUCCESS to 1,
 * ERROR_LOCATION_ID_NO_LONGER_VALID to 2, ERROR_OTHER to 3; unlisted constants and ones missing at
 * run time read 0.
 */
package app.booking.sync;

import app.ui.model.LookupStatus;

public abstract class ResultCodeSwitchMap {
    public static final int[] $SwitchMap$app$ui$model$ResultCode;

    static {
        int[] iArr = new int[LookupStatus.values().length];
        try {
            iArr[LookupStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LookupStatus.ERROR_LOCATION_ID_NO_LONGER_VALID.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[LookupStatus.ERROR_OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$ui$model$ResultCode = iArr;
    }
}
