package app.ui.event;

import com.quavatra.android.fluidhub.common.config.ScreenType;

/**
 * Open the screen for the given type.
 */
public final class OpenScreen extends UiEvent {
    /**
     * Null when built with defaultMask bit 1 set.
     */
    public final ScreenType screenType;
    public final boolean replace;

    public OpenScreen(ScreenType screenType, boolean replace) {
        this.screenType = screenType;
        this.replace = replace;
    }

    // Bits of defaultMask select the defaults for screenType (1, null) and replace (2, false).
    public OpenScreen(ScreenType screenType, boolean replace, int defaultMask) {
        // Example: mask 2 keeps screenType but forces replace to false; mask 3 gives null and
        // false.
        this((defaultMask & 1) != 0 ? null : screenType, (defaultMask & 2) != 0 ? false : replace);
    }

    public final boolean isReplace() {
        return replace;
    }

    public final ScreenType getScreenType() {
        return screenType;
    }
}
