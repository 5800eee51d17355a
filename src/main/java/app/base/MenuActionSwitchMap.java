/*
 * Builds a lookup table from MenuAction ordinal to case number: TOC to 1, LOGOUT to 2,
 * MANAGE_ACCOUNT to 3; other constants read 0, and one missing at run time is skipped with its
 * slot left 0.
 */
package app.base;

import app.compose.MenuAction;

public abstract class MenuActionSwitchMap {
    public static final int[] $SwitchMap$app$menu$MenuAction;

    static {
        int[] iArr = new int[MenuAction.values().length];
        try {
            iArr[MenuAction.TOC.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MenuAction.LOGOUT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MenuAction.MANAGE_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$menu$MenuAction = iArr;
    }
}
