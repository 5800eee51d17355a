package ble;

/**
 * The companion of {@link Property} (its static Companion field). The app calls nothing on it.
 */
public final class PropertyLookup {

    public PropertyLookup() {
    }
}
