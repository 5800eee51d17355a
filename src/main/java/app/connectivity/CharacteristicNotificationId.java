/*
 * A Pair of a characteristic UUID and an instance number, used as a key for notifications.
 */
package app.connectivity;

import android.util.Pair;

import java.util.UUID;

public class CharacteristicNotificationId extends Pair {
    public CharacteristicNotificationId(Object obj, Object obj2) {
        super(obj, obj2);
    }

    @Override
    public String toString() {
        // Casts first to UUID and second to Integer, so a pair built with other types throws
        // ClassCastException here.
        return "CharacteristicNotificationId{UUID=" + ((UUID) this.first).toString() + ", instanceId=" + ((Integer) this.second).toString() + '}';
    }
}
