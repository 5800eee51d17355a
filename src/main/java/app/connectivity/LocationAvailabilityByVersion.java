/*
 * Location availability that decides whether location is on from the API level and target SDK,
 * using the system call that fits the API level.
 */
package app.connectivity;

import android.location.LocationManager;

public final class LocationAvailabilityByVersion implements LocationAvailability {
    public final int apiLevel;
    public final boolean forceEnabled;
    public final LocationManagerHolder locationManager;
    public final PermissionChecker permissionChecker;
    public final int targetSdk;

    public LocationAvailabilityByVersion(LocationManagerHolder locationManagerHolder, PermissionChecker permissionChecker, int i, int i2, boolean z) {
        this.locationManager = locationManagerHolder;
        this.permissionChecker = permissionChecker;
        this.apiLevel = i;
        this.targetSdk = i2;
        this.forceEnabled = z;
    }

    @Override
    public final boolean hasPermissions() {
        return this.permissionChecker.hasAllPermissions();
    }

    @Override
    public final boolean isLocationEnabled() {
        // forceEnabled wins first; then a target below 29 on an API below 23 counts as enabled.
        // Otherwise API 28 and up asks isLocationEnabled, and older levels accept either the GPS
        // or the network provider. Example: apiLevel 26 with targetSdk 30 skips the first two
        // cases and checks the providers.
        return this.forceEnabled || ((this.targetSdk < 29 && this.apiLevel < 23) || (this.apiLevel >= 28 ? this.locationManager.locationManager.isLocationEnabled() : (this.locationManager.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || this.locationManager.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))));
    }
}
