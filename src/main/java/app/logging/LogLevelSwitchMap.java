/*
 * Maps each LogLevel ordinal to a case number, DEBUG 1 through FATAL 5, so a switch can branch on
 * a small int table.
 */
package app.logging;

// Ordinal lookup table for switches over LogLevel.
public abstract class LogLevelSwitchMap {
    public static final int[] $SwitchMap$v4$LogLevel;

    static {
        int[] is = new int[LogLevel.values().length];
        // Each write has its own try, so a constant missing at run time leaves its slot at 0 and
        // initialization continues.
        try {
            is[LogLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogLevel.INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogLevel.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogLevel.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogLevel.FATAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$v4$LogLevel = is;
    }
}
