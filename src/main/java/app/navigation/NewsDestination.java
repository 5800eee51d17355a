/*
 * Defines the news navigation destination as one shared instance, NEWS, whose label is fetched
 * through AppHelpers once, when the class initializes.
 */
package app.navigation;


import app.availability3.AppHelpers;

public final class NewsDestination extends IconColors {
    public static final NewsDestination NEWS = new NewsDestination("news", 2131166070, 2131166071, AppHelpers.getStringResource(2131888554));

    @Override
    public final String toString() {
        return "News";
    }

    @Override
    public final int hashCode() {
        return 394576490;
    }

    /**
     * Equality is by type alone, which agrees with the constant hashCode, so any two
     * NewsDestination objects compare equal whatever fields they hold.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewsDestination)) {
            return false;
        }
        return true;
    }

    public NewsDestination(String route, int iconRes, int selectedIconRes, String label) {
        super(route, iconRes, selectedIconRes, label);
    }
}
