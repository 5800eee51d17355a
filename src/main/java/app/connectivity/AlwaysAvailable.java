/*
 * A LocationAvailability that reports both checks as passing without asking the system.
 */
package app.connectivity;

public final class AlwaysAvailable implements LocationAvailability {
    @Override
    public final boolean hasPermissions() {
        return true;
    }

    @Override
    public final boolean isLocationEnabled() {
        return true;
    }
}
