/*
 * Immutable value holder for GATT connection settings. The only constructor sets every field to a
 * fixed default. equals, hashCode and toString each read the same four fields, so equal options
 * also hash alike.
 */
package ble;

import strings.ResourceStrings;

public final class BleGattConnectOptions {

    public final boolean autoConnect;
    public final int bufferSize;
    public final boolean closeOnDisconnect;
    public final Phy phy;

    /**
     * Defaults are no auto-connect, no preferred PHY (null), close on disconnect, and a buffer
     * size of 10.
     */
    public BleGattConnectOptions() {
        this.autoConnect = false;
        this.phy = null;
        this.closeOnDisconnect = true;
        this.bufferSize = 10;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof BleGattConnectOptions)) return false;
        BleGattConnectOptions otherOptions = (BleGattConnectOptions)other;
        if(this.autoConnect != otherOptions.autoConnect) return false;
        // Reference comparison is enough here because Phy is an enum, and two null PHYs compare
        // equal.
        if(this.phy != otherOptions.phy) return false;
        if(this.closeOnDisconnect != otherOptions.closeOnDisconnect) return false;
        if(this.bufferSize != otherOptions.bufferSize) return false;
        return true;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        int phyHash;
        int autoConnectHash = Boolean.hashCode(this.autoConnect);
        Phy phy = this.phy;
        // A null PHY contributes 0, so hashing never dereferences a missing PHY.
        if(phy == null) {
            phyHash = 0;
        }
        else {
            phyHash = phy.hashCode();
        }
        // Fields are combined with the usual multiplier of 31 (0x1F). closeOnDisconnect is folded
        // in through ResourceStrings.mixHash, and the hash of bufferSize is added last.
        return Integer.hashCode(this.bufferSize) + ResourceStrings.mixHash((autoConnectHash * 0x1F + phyHash) * 0x1F, 0x1F, this.closeOnDisconnect);
    }

    @Override  // java.lang.Object
    public final String toString() {
        return "BleGattConnectOptions(autoConnect=" + this.autoConnect + ", phy=" + this.phy + ", closeOnDisconnect=" + this.closeOnDisconnect + ", bufferSize=" + this.bufferSize + ")";
    }
}
