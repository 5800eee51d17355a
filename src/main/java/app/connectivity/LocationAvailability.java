/*
 * Two yes/no checks: whether permissions are held and whether location is on.
 */
package app.connectivity;

public interface LocationAvailability {
    boolean hasPermissions();

    boolean isLocationEnabled();
}
