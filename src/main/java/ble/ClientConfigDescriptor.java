/*
 * Holds the UUID of the Client Characteristic Configuration Descriptor, parsed from its string
 * form once when the class loads.
 */
package ble;

import java.util.UUID;

public abstract class ClientConfigDescriptor {

    /*
     * Client Characteristic Configuration Descriptor UUID
     */
    public static final UUID CCCD_UUID;

    static {
        CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    }
}
