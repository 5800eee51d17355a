/*
 * Holds the LocationManager that the availability classes read through its public field; the
 * ContentResolver argument is not stored.
 */
package app.connectivity;

import android.content.ContentResolver;
import android.location.LocationManager;

public final class LocationManagerHolder {
    public final LocationManager locationManager;

    public LocationManagerHolder(ContentResolver contentResolver, LocationManager locationManager) {
        this.locationManager = locationManager;
    }
}
