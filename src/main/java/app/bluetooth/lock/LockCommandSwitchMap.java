/*
 * Translates LockAction ordinals into switch cases. LOCK gives 1, UNLOCK gives 2 and every other
 * action gives 0. Each assignment is guarded separately, so one missing constant still leaves the
 * other in place.
 */
package app.bluetooth.lock;

import app.ui.model.LockAction;

public abstract class LockCommandSwitchMap {
    public static final int[] $SwitchMap$locking$LockCommandAction;

    static {
        int[] iArr = new int[LockAction.values().length];
        try {
            iArr[LockAction.LOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LockAction.UNLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$locking$LockCommandAction = iArr;
    }
}
