/*
 * Pairs a Context with a LocationAvailability; GmsServiceReceiver in kind 0 reads the availability
 * from it.
 */
package app.connectivity;

import android.content.Context;

public final class LocationSettingsHolder {
    public final LocationAvailability availability;
    public final Context context;

    public LocationSettingsHolder(Context context, LocationAvailability locationAvailability) {
        this.context = context;
        this.availability = locationAvailability;
    }
}
