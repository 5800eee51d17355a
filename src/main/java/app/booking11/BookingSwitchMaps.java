/*
 * Builds two lookup tables, filled once in the static block, that turn enum ordinals into small
 * case numbers: one for PriveRexTicketAuthorizationState and one for TravelClass. Each array has
 * one slot per constant, and constants that are not listed stay 0.
 */
package app.booking11;

import com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationState;
import com.quavatra.biz.api.msc.model.TravelClass;

public abstract class BookingSwitchMaps {
  public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$PriveRexTicketAuthorizationState;
  public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$TravelClass;

  static {
    // Each store sits in its own try, so a constant missing at run time raises NoSuchFieldError
    // and only leaves that slot 0 instead of failing class setup. For example, the slot at VALID's
    // ordinal gets 3.
    int[] states = new int[PriveRexTicketAuthorizationState.values().length];
    try {
      states[PriveRexTicketAuthorizationState.FUTURE_AUTOMATIC_VALIDATION.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      states[PriveRexTicketAuthorizationState.FUTURE_MANUAL_VALIDATION.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      states[PriveRexTicketAuthorizationState.VALID.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      states[PriveRexTicketAuthorizationState.EXPIRED.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$quavatra$biz$api$msc$model$PriveRexTicketAuthorizationState = states;
    int[] travelClasses = new int[TravelClass.values().length];
    try {
      travelClasses[TravelClass.FIRST_CLASS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      travelClasses[TravelClass.BUSINESS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      travelClasses[TravelClass.STANDARD.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$quavatra$biz$api$msc$model$TravelClass = travelClasses;
  }
}
