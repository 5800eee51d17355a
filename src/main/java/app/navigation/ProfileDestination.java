/*
 * Defines the profile navigation destination as one shared instance, PROFILE, whose label is
 * fetched through AppHelpers once, when the class initializes.
 */
package app.navigation;


import app.availability3.AppHelpers;

public final class ProfileDestination extends IconColors {
    public static final ProfileDestination PROFILE = new ProfileDestination("profile", 2131165881, 2131165882, AppHelpers.getStringResource(2131888555));

    @Override
    public final String toString() {
        return "Profile";
    }

    @Override
    public final int hashCode() {
        return 1642239666;
    }

    /**
     * Equality is by type alone, which agrees with the constant hashCode, so any two
     * ProfileDestination objects compare equal whatever fields they hold.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileDestination)) {
            return false;
        }
        return true;
    }

    public ProfileDestination(String route, int iconRes, int selectedIconRes, String label) {
        super(route, iconRes, selectedIconRes, label);
    }
}
