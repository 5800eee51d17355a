/*
 * Builds, once at class load, a table from ScreenType ordinals to switch case numbers: Home 1,
 * Nearby 2, News 3, Profile 4, Services 5.
 */
package app.navigation;

import com.quavatra.android.fluidhub.common.config.ScreenType;

// Maps enum ordinals to the case numbers of a switch statement.
public abstract class ScreenTypeSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$android$fluidhub$common$config$ScreenType;

    static {
        // Sized to the run-time enum, so any constant left unmapped keeps 0, which a switch takes
        // as its default; each separate try lets a missing constant skip only its own entry.
        int[] map = new int[ScreenType.values().length];
        try {
            map[ScreenType.Home.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScreenType.Nearby.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScreenType.News.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScreenType.Profile.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScreenType.Services.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$android$fluidhub$common$config$ScreenType = map;
    }
}
