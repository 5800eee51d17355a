/*
 * Builds, once at class load, a table from each ErrorCode constant's ordinal to a case number from
 * 1 to 21, so a switch can branch on an int instead of the enum. Both public fields share the same
 * array. Static initialisers run in textual order, so cases must stay declared after the static
 * block; placed before it, cases would read null.
 */
package app.errors;

import com.quavatra.biz.api.msc.model.ErrorCode;

public abstract class ErrorCodeMapping {
  public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode;

  static {
    // Sized by the enum's constant count at run time, so every ordinal fits; any ordinal not
    // listed below keeps 0, which matches no case number.
    int[] is = new int[ErrorCode.values().length];
    // Each assignment has its own try, so a constant absent from the ErrorCode class on the
    // classpath throws NoSuchFieldError, which is swallowed; its slot stays 0 and the remaining
    // entries are still filled.
    try {
      is[ErrorCode.INVALID_CREDENTIALS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.USER_UNKNOWN.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.CREDENTIALS_MISSING.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.USER_CLOSED.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.USER_DEACTIVATED.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.EMAIL_UNCONFIRMED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.USER_PROFILE_DATA_INCOMPLETE.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.INTERNAL_ERROR.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.EXTERNAL_SERVICE_OUTAGE.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.SERVICE_BUSY.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.BILLING_ACCOUNT_NOT_FOUND.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.INVALID_IDENTIFIER.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.EMAIL_CANNOT_BE_CHANGED.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.STATE_PRECONDITION_UNFULFILLED.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.USER_MANAGEMENT_NOT_ENABLED.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.BILLING_NOT_ENABLED.ordinal()] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.BOOKING_NOT_ENABLED.ordinal()] = 17;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.FOOTPATH_NOT_SUPPORTED.ordinal()] = 18;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.VERIFICATION_CODE_INVALID.ordinal()] = 19;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.USER_UPDATE_NOT_ALLOWED.ordinal()] = 20;
    } catch (NoSuchFieldError e) {}
    try {
      is[ErrorCode.DISCONTINUE_PAYMENT_METHOD_NOT_POSSIBLE.ordinal()] = 21;
    } catch (NoSuchFieldError e) {}
    // Example: if INVALID_CREDENTIALS has ordinal 0, is[0] holds 1, and a switch over this table
    // reaches case 1 for that constant.
    $SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode = is;
  }

  /** The same table under the name ErrorHandler reads. */
  public static final int[] cases = $SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode;
}
