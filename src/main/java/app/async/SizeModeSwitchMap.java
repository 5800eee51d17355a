/*
 * Maps each MatchMode ordinal to a case number from 1 to 3, EXACT, INEXACT and AUTOMATIC in that
 * order, for switch statements.
 */
package app.async;

import app.size.MatchMode;

// Ordinal lookup table for switches over MatchMode.
public abstract class SizeModeSwitchMap {
    public static final int[] $SwitchMap$app$size$MatchMode;

    static {
        // Constants left unassigned keep 0, and a constant missing at run time is skipped through
        // the caught NoSuchFieldError.
        int[] modes = new int[MatchMode.values().length];
        try {
            modes[MatchMode.EXACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[MatchMode.INEXACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[MatchMode.AUTOMATIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$size$MatchMode = modes;
    }
}
