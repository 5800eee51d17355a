/*
 * Switch lookup table from LogLevel ordinal to case number, 1 to 4 in declaration order: DEBUG 1,
 * INFO 2, ERROR 3, OFF 4.
 */
package app.ble;

public abstract class LogLevelMapping {
    public static final int[] $SwitchMap$app$ble$LogLevel;

    static {
        int[] levels = new int[LogLevel.values().length];
        levels[LogLevel.DEBUG.ordinal()] = 1;
        levels[LogLevel.INFO.ordinal()] = 2;
        levels[LogLevel.ERROR.ordinal()] = 3;
        levels[LogLevel.OFF.ordinal()] = 4;
        $SwitchMap$app$ble$LogLevel = levels;
    }
}
