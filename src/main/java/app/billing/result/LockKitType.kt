/*
 * Bluetooth status wrapping a LockKitStep; two instances are equal when their steps are equal, and
 * the hash is the step's hash.
 */
package app.billing.result

class LockKitType(val type: LockKitStep) : BluetoothStatus() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LockKitType) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "LockKit(type=$type)"
    }
}
