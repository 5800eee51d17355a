/*
 * Singleton created when the class initialises. Its currentValue asks
 * SdkCompat.getExtensionVersionCurrent on every call and does not cache the result.
 */
package app.settings.value;

import app.analytics2.SdkCompat;

public final class SettingsHolder {

    public static final SettingsHolder INSTANCE;

    static {
        SettingsHolder settingsHolder = new SettingsHolder();
        INSTANCE = settingsHolder;
    }

    // Method to retrieve the current value
    public final int currentValue() {
        return SdkCompat.getExtensionVersionCurrent();
    }
}
