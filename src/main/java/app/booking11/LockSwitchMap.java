/*
 * Maps LockAction ordinals to case numbers, LOCK to 1 and UNLOCK to 2; any other slot stays 0, as
 * does one whose constant is missing at run time.
 */
package app.booking11;

import app.rental.LockAction;

public abstract class LockSwitchMap {
  public static final int[] $SwitchMap$lock$LockAction;

  static {
    int[] actions = new int[LockAction.values().length];
    try {
      actions[LockAction.LOCK.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      actions[LockAction.UNLOCK.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$lock$LockAction = actions;
  }
}
