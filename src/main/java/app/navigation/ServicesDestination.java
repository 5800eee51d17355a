/*
 * Defines the services navigation destination as one shared instance, SERVICES, whose label is
 * fetched through AppHelpers once, when the class initializes.
 */
package app.navigation;

import app.availability3.AppHelpers;


public final class ServicesDestination extends IconColors {
    public static final ServicesDestination SERVICES = new ServicesDestination("services", 2131165886, 2131165887, AppHelpers.getStringResource(2131888556));

    @Override
    public final String toString() {
        return "Services";
    }

    @Override
    public final int hashCode() {
        return 1751295093;
    }

    /**
     * Equality is by type alone, which agrees with the constant hashCode, so any two
     * ServicesDestination objects compare equal whatever fields they hold.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServicesDestination)) {
            return false;
        }
        return true;
    }

    public ServicesDestination(String route, int iconRes, int selectedIconRes, String label) {
        super(route, iconRes, selectedIconRes, label);
    }
}
