package app.prefs.guest;

import android.content.SharedPreferences;

public final class GuestModePrefs {
    public final SharedPreferences preferences;

    public GuestModePrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // Method to determine if guest mode is enabled
    public final boolean isGuestModeEnabled() {
        // Reads false when the key was never written, so guest mode is off by default.
        return preferences.getBoolean("pref_guest_mode_enabled", false);
    }
}
