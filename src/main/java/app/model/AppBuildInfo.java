package app.model;

/**
 * Build metadata whose fields are all fixed values. Every instance therefore equals every other
 * one, and all instances share the same hash code and string form.
 */
public final class AppBuildInfo {

    /** The version name of this build ("6.174.2+416": release, then the build after the '+'). */
    public final String getVersionName() {
        return "6.174.2+416";
    }

    /** The version code of this build (the one its toString names). */
    public final int getVersionCode() {
        return 77402416;
    }

    /** The application id of this build; the version service knows the app by it. */
    public final String getApplicationId() {
        return "com.example.android.mobility.moves";
    }

    /** The custom URL scheme of the app's deep links (the manifest's intent filters use it). */
    public final String getDeepLinkScheme() {
        return "com.quavatra.android.fluidgo.moves";
    }

    /** The backend environment the app was built for ("live"; the lock SDK runs against LIVE only for it). */
    public final String getEnvironment() {
        return "live";
    }

    /** The flavor the app was built for. */
    public final String getFlavor() {
        return "moves";
    }

    /**
     * Whether the booking detail of a booking of {@code productType} opens in the new (compose) detail screen
     * (see ScreenHelpers.isNewBookingDetail).
     */
    public final boolean isNewBookingDetailEnabled(com.quavatra.biz.api.msc.model.ProductType productType) {
        return app.ui.support.ScreenHelpers.isNewBookingDetail(productType);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof AppBuildInfo)) {
            return false;
        }
        ((AppBuildInfo) other).getClass();
        if (!"moves".equals("moves")) return false;
        if (!"live".equals("live")) return false;
        if (!"6.174.2+416".equals("6.174.2+416")) return false;
        if (!"com.example.android.mobility.moves".equals("com.example.android.mobility.moves")) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int i = (((Integer.hashCode(77402416) + 1346568918) * 31 + 268553640) * 31 - 1528645309) * 31;
        return Boolean.hashCode(false) + i;
    }

    @Override
    public final String toString() {
        return "AppBuildInfo(flavor=" + "moves" + ", environment=" + "live" + ", versionCode=" + 77402416 + ", versionName=" + "6.174.2+416" + ", applicationId=" + "com.example.android.mobility.moves" + ", debuggable=" + false + ")";
    }
}
