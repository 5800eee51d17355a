/*
 * Defines the nearby navigation destination as one shared instance, NEARBY, whose label is fetched
 * through AppHelpers once, when the class initializes.
 */
package app.navigation;


import app.availability3.AppHelpers;

public final class NearbyDestination extends IconColors {
    public static final NearbyDestination NEARBY = new NearbyDestination("nearby", 2131165884, 2131165885, AppHelpers.getStringResource(2131888553));

    @Override
    public final String toString() {
        return "Nearby";
    }

    @Override
    public final int hashCode() {
        return 1230231638;
    }

    /**
     * Equality is by type alone, which agrees with the constant hashCode, so any two
     * NearbyDestination objects compare equal whatever fields they hold.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NearbyDestination)) {
            return false;
        }
        return true;
    }

    public NearbyDestination(String route, int iconRes, int selectedIconRes, String label) {
        super(route, iconRes, selectedIconRes, label);
    }
}
