/*
 * Builds two switch lookup tables indexed by enum ordinal. One maps AuthError constants to case
 * numbers and the other maps ErrorCode constants, starting at 1; any constant not listed keeps the
 * default 0. Each assignment sits in its own try block, so a constant missing at run time raises
 * NoSuchFieldError and leaves only that slot at 0 instead of aborting class initialisation.
 */
package app.account3;

import com.quavatra.biz.api.msc.model.ErrorCode;
import app.auth.result.AuthError;

// Ordinal lookup tables used by switch statements over the error enums.
public abstract class AuthErrorMapping {
    public static final int[] $SwitchMap$login$LoginErrorType;
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode;

    static {
        int[] loginErrors = new int[AuthError.values().length];
        try {
            loginErrors[AuthError.INVALID_CREDENTIALS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$login$LoginErrorType = loginErrors;
        int[] errorCodes = new int[ErrorCode.values().length];
        try {
            errorCodes[ErrorCode.INVALID_CREDENTIALS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            errorCodes[ErrorCode.USER_ALREADY_EXISTS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            errorCodes[ErrorCode.REGISTRATION_CODE_INVALID.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            errorCodes[ErrorCode.EMAIL_UNCONFIRMED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode = errorCodes;
    }
}
