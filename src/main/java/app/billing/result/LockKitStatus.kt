/*
 * Ride card state wrapping a LockKitStep; equality and hash come from that step alone, so equal
 * steps give equal states.
 */
package app.billing.result

class LockKitStatus(val type: LockKitStep) : RideCardState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LockKitStatus) return false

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
