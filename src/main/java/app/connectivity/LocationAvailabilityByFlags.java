/*
 * Location availability that delegates the permission check and lets two flags override the system
 * location setting.
 */
package app.connectivity;

public final class LocationAvailabilityByFlags implements LocationAvailability {
    public final boolean fallbackEnabled;
    public final boolean forced;
    public final LocationManagerHolder locationManager;
    public final PermissionChecker permissionChecker;

    public LocationAvailabilityByFlags(LocationManagerHolder locationManagerHolder, PermissionChecker permissionChecker, boolean z, boolean z2) {
        this.locationManager = locationManagerHolder;
        this.permissionChecker = permissionChecker;
        this.forced = z;
        this.fallbackEnabled = z2;
    }

    @Override
    public final boolean hasPermissions() {
        return this.permissionChecker.hasAllPermissions();
    }

    @Override
    public final boolean isLocationEnabled() {
        // Either flag short-circuits to true without querying the LocationManager; only when both
        // are false does the system setting decide.
        return (this.forced || this.fallbackEnabled) || this.locationManager.locationManager.isLocationEnabled();
    }
}
