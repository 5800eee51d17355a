package ble;

/**
 * The companion of {@link GattStatus} (its static Companion field). The app calls nothing on it.
 */
public final class GattStatusCompanion {

    public GattStatusCompanion() {
    }
}
