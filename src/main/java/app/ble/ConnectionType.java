/*
 * Lists the cellular and WiFi connection kinds, each holding a private display label.
 */
package app.ble;

//! Network Connection type

public enum ConnectionType {
    CELLULAR("Cellular"),
    WIFI("WiFi");

    private final String displayName;
    ConnectionType(String name) {
        this.displayName = name;
    }

}
