/*
 * Defines the home navigation destination as one shared instance, HOME, whose label is fetched
 * through AppHelpers once, when the class initializes.
 */
package app.navigation;


import app.availability3.AppHelpers;

public final class HomeDestination extends IconColors {
    public static final HomeDestination HOME = new HomeDestination("home", 2131165876, 2131165877, AppHelpers.getStringResource(2131888552));

    @Override
    public final String toString() {
        return "Home";
    }

    @Override
    public final int hashCode() {
        return 394407030;
    }

    /**
     * Equality is by type alone, which agrees with the constant hashCode, so any two
     * HomeDestination objects compare equal whatever fields they hold.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeDestination)) {
            return false;
        }
        return true;
    }

    public HomeDestination(String route, int iconRes, int selectedIconRes, String label) {
        super(route, iconRes, selectedIconRes, label);
    }
}
