/*
 * Builds a switch lookup table indexed by AuthErrorCode ordinal that maps the five listed
 * constants to cases 1 through 5; every other slot stays 0. Each assignment has its own try block,
 * so a constant missing at run time, which raises NoSuchFieldError, leaves only that slot at 0.
 */
package app.auth.flow;

import app.account.AuthErrorCode;

// Ordinal lookup table used by switch statements over registration errors.
public abstract class RegistrationErrorMapping {
    public static final int[] $SwitchMap$signup$RegistrationErrorType;

    static {
        int[] errors = new int[AuthErrorCode.values().length];
        try {
            errors[AuthErrorCode.INVALID_EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            errors[AuthErrorCode.WEAK_PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            errors[AuthErrorCode.UNSPECIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            errors[AuthErrorCode.REGISTRATION_CODE_INVALID.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            errors[AuthErrorCode.EMAIL_CONFIRMATION_FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$signup$RegistrationErrorType = errors;
    }
}
