/*
 * A characteristic notification id (UUID plus instance number) together with the payload bytes it
 * carried. Equality and hashing add the payload contents to the pair comparison.
 */
package app.connectivity;

import java.util.Arrays;
import java.util.UUID;

public final class CharacteristicChangedEvent extends CharacteristicNotificationId {
    public final byte[] data;

    public CharacteristicChangedEvent(UUID uuid, Integer num, byte[] data) {
        super(uuid, num);
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CharacteristicChangedEvent)) {
            // When compared with a plain CharacteristicNotificationId, only the UUID and instance
            // id are checked and the data is ignored.
            return (obj instanceof CharacteristicNotificationId) && super.equals(obj);
        } else if (!super.equals(obj)) {
            return false;
        } else {
            // Arrays.equals compares the contents, so two events holding different arrays with the
            // same bytes are equal.
            return Arrays.equals(this.data, ((CharacteristicChangedEvent) obj).data);
        }
    }

    @Override
    public final int hashCode() {
        // Combines as pair hash × 31 plus the content hash of the data; for example, pair hash 2
        // and data hash 5 give 67.
        return Arrays.hashCode(this.data) + (super.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CharacteristicChangedEvent{UUID=" + ((UUID) this.first).toString() + ", instanceId=" + ((Integer) this.second).toString() + ", data=" + Arrays.toString(this.data) + '}';
    }
}
