/*
 * Builds a table from RouteSortMode ordinals to switch case numbers 1 to 9, so a switch over a
 * sort mode can branch on a fixed int. Case numbers follow the order of the try blocks below, not
 * the enum's own order. A mode not listed here keeps 0 and matches no case.
 */
package app.route2;

import com.quavatra.android.fluidhub.common.config.RouteSortMode;

public abstract class RouteSortModeSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$android$fluidhub$common$config$RouteSortMode;

    static {
        // The array length follows the enum's size at run time, so every ordinal has a slot. For
        // example, if Duration had ordinal 0, then mapping[0] would become 2.
        int[] mapping = new int[RouteSortMode.values().length];
        // Each entry sits in its own try block, so a constant missing at run time skips only that
        // entry; the rest of the table still fills.
        try {
            mapping[RouteSortMode.TransportService.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[RouteSortMode.Duration.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            mapping[RouteSortMode.ArrivalTime.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            mapping[RouteSortMode.DepartureTime.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            mapping[RouteSortMode.ChangeCount.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            mapping[RouteSortMode.WalkingTime.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            mapping[RouteSortMode.Co2.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            mapping[RouteSortMode.Kcal.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            mapping[RouteSortMode.Price.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        // The public field is assigned only after every entry has been tried.
        $SwitchMap$com$quavatra$android$fluidhub$common$config$RouteSortMode = mapping;
    }
}
