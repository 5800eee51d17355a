/*
 * Maps enum ordinals to switch case numbers: MOLLIE in UserAccount.Psp and
 * USER_BILLING_CLOSED_OR_UNVERIFIED in ErrorCode each get 1, and every other constant stays 0.
 */
package app.billing;

import com.quavatra.biz.api.msc.model.ErrorCode;
import com.quavatra.biz.api.msc.model.UserAccount;

/**
 * Switch tables for {@link UserAccount.Psp} and {@link ErrorCode} constants.
 */
public abstract class BillingErrorMapping {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$UserAccount$Psp;
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode;

    static {
        // Each array is sized by its enum's values() length, so every ordinal has a slot even when
        // the slot is left unset.
        int[] is = new int[UserAccount.Psp.values().length];
        try {
            is[UserAccount.Psp.MOLLIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$UserAccount$Psp = is;
        int[] is1 = new int[ErrorCode.values().length];
        try {
            is1[ErrorCode.USER_BILLING_CLOSED_OR_UNVERIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode = is1;
    }
}
