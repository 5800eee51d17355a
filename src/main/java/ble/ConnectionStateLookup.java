package ble;

/**
 * The companion of {@link ConnectionState} (its static Companion field). The app calls nothing on it.
 */
public final class ConnectionStateLookup {

    public ConnectionStateLookup() {
    }
}
