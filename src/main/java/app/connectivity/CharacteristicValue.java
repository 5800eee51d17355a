/*
 * Pairs a characteristic-like object with a byte array. Equality and hashing use the array
 * contents rather than its identity, so values holding equal bytes match.
 */
package app.connectivity;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.Arrays;
import java.util.UUID;

public final class CharacteristicValue {
    public final Object first;
    public final byte[] second;

    public CharacteristicValue(Object obj, byte[] bArr) {
        this.first = obj;
        this.second = bArr;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CharacteristicValue)) {
            return false;
        }
        CharacteristicValue other2 = (CharacteristicValue) other;
        // Checks the bytes first, then calls equals on the other value's first, which throws
        // NullPointerException if that first is null.
        return Arrays.equals(other2.second, this.second) && other2.first.equals(this.first);
    }

    @Override
    public final int hashCode() {
        // XOR of the two hashes; a null first throws NullPointerException.
        return this.first.hashCode() ^ Arrays.hashCode(this.second);
    }

    @Override
    public final String toString() {
        // Characteristics, descriptors and UUIDs are shown by their UUID; any other object shows
        // only its simple class name, not its contents.
        Object obj = this.first;
        if (obj instanceof BluetoothGattCharacteristic) {
            obj = "BluetoothGattCharacteristic(" + ((BluetoothGattCharacteristic) obj).getUuid().toString() + ")";
        } else if (obj instanceof BluetoothGattDescriptor) {
            obj = "BluetoothGattDescriptor(" + ((BluetoothGattDescriptor) obj).getUuid().toString() + ")";
        } else if (obj instanceof UUID) {
            obj = "UUID(" + obj.toString() + ")";
        } else {
            obj = obj.getClass().getSimpleName();
        }
        return CharacteristicValue.class.getSimpleName() + "[first=" + obj + ", second=" + Arrays.toString(this.second) + "]";
    }
}
