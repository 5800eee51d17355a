/*
 * Builds a table from WalkSpeed ordinals to switch case numbers: SLOW maps to 1, FAST maps to 2,
 * and any other speed stays 0. A constant missing at run time is skipped.
 */
package app.route2;

import app.msc.service.WalkSpeed;

public abstract class SpeedModeSwitchMap {
    public static final int[] $SwitchMap$app$msc$service$SpeedMode;

    static {
        int[] mapping = new int[WalkSpeed.values().length];
        try {
            mapping[WalkSpeed.SLOW.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[WalkSpeed.FAST.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$msc$service$SpeedMode = mapping;
    }
}
