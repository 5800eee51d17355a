/*
 * Maps each RouteSortMode listed here to a switch case number at class load: TransportService 1,
 * Duration 2, ArrivalTime 3, DepartureTime 4, ChangeCount 5, WalkingTime 6, Co2 7, Kcal 8, Price
 * 9. Code that switches on a RouteSortMode indexes this array by ordinal and branches on the
 * stored number.
 */
package app.nearby.routesort;

import com.quavatra.android.fluidhub.common.config.RouteSortMode;

public abstract class RouteSortModes {
    public static final int[] $SwitchMap$com$quavatra$android$fluidhub$common$config$RouteSortMode;

    static {
        // Sized from values() so each ordinal has a slot; a mode not listed, or one whose
        // NoSuchFieldError is swallowed, keeps 0 and matches no case. For example, if Co2 had
        // ordinal 6, iArr[6] would become 7.
        int[] iArr = new int[RouteSortMode.values().length];
        try {
            iArr[RouteSortMode.TransportService.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RouteSortMode.Duration.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[RouteSortMode.ArrivalTime.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[RouteSortMode.DepartureTime.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[RouteSortMode.ChangeCount.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[RouteSortMode.WalkingTime.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[RouteSortMode.Co2.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[RouteSortMode.Kcal.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[RouteSortMode.Price.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        $SwitchMap$com$quavatra$android$fluidhub$common$config$RouteSortMode = iArr;
    }
}
