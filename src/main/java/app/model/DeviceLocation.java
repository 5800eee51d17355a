/*
 * Immutable value holding latitude, longitude and altitude. The constructor also builds a LatLng2
 * from the first two. Equality, hashing and toString use only the three doubles.
 */
package app.model;

public final class DeviceLocation {
    public final double latitude;
    public final double longitude;
    public final double altitude;
    /**
     * Derived once in the constructor from latitude and longitude, so it always agrees with them.
     * It plays no part in equals or hashCode.
     */
    public final LatLng2 latLng;

    public DeviceLocation(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.latLng = new LatLng2(latitude, longitude);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceLocation)) {
            return false;
        }
        DeviceLocation o = (DeviceLocation) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with the Double.hashCode values used below.
        if (Double.compare(this.latitude, o.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, o.longitude) != 0) {
            return false;
        }
        return Double.compare(this.altitude, o.altitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds latitude, then longitude, then altitude with multiplier 31, in the same field
        // order that equals checks.
        return Double.hashCode(altitude) + ((Double.hashCode(longitude) + (Double.hashCode(latitude) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DeviceLocation(latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude + ")";
    }
}
