/*
 * TSP result state wrapping a LockKitStep, equal to another instance exactly when the steps are
 * equal; the hash is the step's hash.
 */
package app.billing.result

class TspLockKitType(val type: LockKitStep) : TspResultState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TspLockKitType) return false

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
