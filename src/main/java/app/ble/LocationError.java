/*
 * Error subclass with one shared INVALID_LOCATION instance holding a fixed message.
 */
package app.ble;

public final class LocationError extends Error {
    public static final LocationError INVALID_LOCATION = new LocationError("Location is not valid!");

    public LocationError(String message) {
        super(message);
    }
}
